/*
 * Builds the text spoken for an input candidate and turns hover events into synthetic touches for
 * accessibility. Both text builders return null for an invisible CoreString, and otherwise work on
 * a copy so the caller's object is not changed. getCandidateText picks the phrase from the
 * candidate's kind and index, and getTextForMode from a mode number; both draw fixed phrases from
 * the AccessibilityHelper by index. The dispatch helpers copy the incoming MotionEvent, change its
 * action or position, send it to the view and recycle the copy. switchHoverOwner moves a hover
 * delegate to another helper, detaching the old one first.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.pub.CoreString;

public class CandidateHelper {
    /**
     * Returns a new pooled event with the same contents; the caller owns it and must recycle it.
     */
    public static MotionEvent copyEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(92645);
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        AppMethodBeat.o(92645);
        return obtain;
    }

    /**
     * Checks run in a fixed order and the first match wins: modes 8 and 15, then the candidate's
     * kind flags, then its index. When no branch sets a value, the result is null. One example is
     * a cloud candidate whose service is missing or whose type is not 2 or 3.
     */
    public static String getCandidateText(AccessibilityHelper accessibilityHelper, int i, CoreString coreString) {
        AppMethodBeat.i(92714);
        if (!coreString.isVisible()) {
            AppMethodBeat.o(92714);
            return null;
        }
        CoreString coreString2 = new CoreString();
        coreString2.copy(coreString);
        String str = null;
        // Mode 8 is handled in the final else: the phrase at index 8 followed by the raw value.
        if (i != 8) {
            if (i == 15) {
                str = accessibilityHelper.getStringFor(2, coreString2.value);
                if (TextUtils.isEmpty(str)) {
                    str = accessibilityHelper.getValueAt(13);
                }
            } else if (coreString2.isYan() || coreString2.isYanLX()) {
                if (coreString2.hasFlag((short) 128)) {
                    str = accessibilityHelper.getValueAt(6);
                } else {
                    str = accessibilityHelper.getValueAt(5) + ImeGlobal.cachedLanguage;
                }
            } else if (coreString2.isCsFastInput()) {
                str = coreString2.value;
            } else if (coreString2.hasFlag((short) 4)) {
                str = accessibilityHelper.getValueAt(8) + coreString2.value;
            } else if (coreString2.hasFlag((short) 8)) {
                str = accessibilityHelper.getValueAt(8) + ImeGlobal.cachedLanguage;
            } else if (coreString2.isContractAssociate()) {
                str = accessibilityHelper.getValueAt(10);
            } else if (coreString2.isCloudType()) {
                CloudOutputService cloudOutputService = coreString2.cloudOutputService;
                if (cloudOutputService != null) {
                    int i2 = cloudOutputService.type;
                    if (i2 == 2 || i2 == 3) {
                        str = coreString2.cloudOutputService.word;
                    }
                }
            } else {
                // Index -27 speaks the current operating icon's label, and -20 and -19 read the
                // value as it is. Index -10 and every other negative index map to fixed phrases.
                // Zero or more goes to the platform's candidate info.
                int i3 = coreString2.index;
                if (i3 == -27) {
                    str = accessibilityHelper.getValueAt(9) + OperatingIconCache.getBean().getLabel();
                } else if (i3 != -20) {
                    if (i3 != -19) {
                        if (i3 == -10) {
                            str = accessibilityHelper.getValueAt(10);
                        } else if (i3 < 0) {
                            str = accessibilityHelper.getValueAt(12);
                        } else {
                            String str2 = null;
                            if (!TextUtils.isEmpty(coreString2.value)) {
                                str2 = IptCoreManager.getPlatformEnv().getCandInfo(coreString2.index);
                            }
                            // interleave each character with its "|"-separated annotation
                            if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(coreString2.value)) {
                                // Example: value "ab" with info "x|y|z" gives min(3, 2) = 2 pairs,
                                // so the text is "ab，x" + sep + "a，y" + sep + "b", where sep is
                                // the phrase at index 11. Extra annotations or extra characters
                                // are dropped.
                                String[] split = str2.split("\\|");
                                StringBuilder sb = new StringBuilder(coreString2.value);
                                int min = Math.min(split.length, coreString2.value.length());
                                for (int i4 = 0; i4 < min; i4++) {
                                    sb.append("，");
                                    sb.append(split[i4]);
                                    sb.append(accessibilityHelper.getValueAt(11));
                                    sb.append(coreString2.value.substring(i4, i4 + 1));
                                }
                                str = sb.toString();
                            }
                            // Falls back first to the helper's translation and then to the raw
                            // value, so a candidate with a non-empty value never ends up empty
                            // here.
                            if (TextUtils.isEmpty(str)) {
                                str = accessibilityHelper.translate(coreString2.value);
                            }
                            if (TextUtils.isEmpty(str)) {
                                str = coreString2.value;
                            }
                        }
                    } else {
                        str = coreString2.value;
                    }
                } else {
                    str = coreString2.value;
                }
            }
        } else {
            str = accessibilityHelper.getValueAt(8) + coreString2.value;
        }
        AppMethodBeat.o(92714);
        return str;
    }

    /**
     * Turns a hover exit inside the view into a tap: a DOWN and then an UP from one copy at the
     * same spot. Points on the edges count as inside. Points outside, and any other action, return
     * false and send nothing.
     */
    public static boolean dispatchTapOnHoverExit(View view, MotionEvent motionEvent) {
        AppMethodBeat.i(92655);
        if (motionEvent.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            if (motionEvent.getY() < 0.0f || motionEvent.getY() > view.getHeight() || motionEvent.getX() < 0.0f || motionEvent.getX() > view.getWidth()) {
                AppMethodBeat.o(92655);
                return false;
            }
            MotionEvent copyEvent = copyEvent(motionEvent);
            // 0 and 1 are ACTION_DOWN and ACTION_UP; using one copy for both keeps their time and
            // position identical.
            copyEvent.setAction(0);
            view.dispatchTouchEvent(copyEvent);
            copyEvent.setAction(1);
            view.dispatchTouchEvent(copyEvent);
            copyEvent.recycle();
            AppMethodBeat.o(92655);
            return true;
        }
        AppMethodBeat.o(92655);
        return false;
    }

    /**
     * Sends a copy of the event with the given action at height f2. f is used only in the bounds
     * check, and the copy keeps the original event's x.
     */
    public static boolean dispatchTouchAt(View view, float f, float f2, MotionEvent motionEvent, int i) {
        AppMethodBeat.i(92662);
        if (f2 < 0.0f || f < 0.0f || f > view.getWidth()) {
            AppMethodBeat.o(92662);
            return false;
        }
        // below the view: shift back by the service insets and status bar height when that stays positive
        if (f2 > view.getHeight()) {
            ImeService imeService = ImeGlobal.imeService;
            if (imeService != null) {
                // Example: height 200, f2 500, insets 150 and status bar 50 give 300, which is
                // used; if the result were zero or less, f2 would stay 500.
                float adjustedY = f2 - imeService.getInsets() - ImeGlobal.statusBarHeight;
                if (adjustedY > 0.0f) {
                    f2 = adjustedY;
                }
            }
        }
        MotionEvent copyEvent = copyEvent(motionEvent);
        copyEvent.setLocation(motionEvent.getX(), f2);
        copyEvent.setAction(i);
        view.dispatchTouchEvent(copyEvent);
        copyEvent.recycle();
        AppMethodBeat.o(92662);
        return true;
    }

    /**
     * Does nothing when there is no delegate or the helper already owns it. Otherwise the old
     * helper is detached before the new one attaches. The delegate's listener is set even when the
     * new helper is null, which leaves the delegate without a listener.
     */
    public static void switchHoverOwner(HoverDelegate hoverDelegate, AccessibilityHelper accessibilityHelper, View.OnHoverListener onHoverListener) {
        AccessibilityHelper accessibilityHelper2;
        AppMethodBeat.i(92668);
        if (hoverDelegate == null) {
            AppMethodBeat.o(92668);
        } else if (hoverDelegate.getHoverListener() == accessibilityHelper) {
            AppMethodBeat.o(92668);
        } else {
            accessibilityHelper2 = hoverDelegate.getHoverListener();
            if (accessibilityHelper2 != null) {
                accessibilityHelper2.detachView();
            }
            if (accessibilityHelper != null) {
                accessibilityHelper.attachView(hoverDelegate, onHoverListener);
            }
            hoverDelegate.setListener(accessibilityHelper);
            AppMethodBeat.o(92668);
        }
    }

    /**
     * Modes 1, 2 and 14 ask for string kinds 1, 0 and 3. Mode 3 asks for kind 2 and falls back to
     * phrase 13, which modes 5 and 15 use directly. Modes 4 and 6 to 13 speak the raw value, and
     * any other mode uses the translation.
     */
    public static String getTextForMode(AccessibilityHelper accessibilityHelper, int i, CoreString coreString) {
        String translate;
        AppMethodBeat.i(92732);
        if (!coreString.isVisible()) {
            AppMethodBeat.o(92732);
            return null;
        }
        CoreString coreString2 = new CoreString();
        coreString2.copy(coreString);
        String str = "";
        switch (i) {
            case 1:
                str = accessibilityHelper.getStringFor(1, coreString2.value);
                if (!TextUtils.isEmpty(str)) {
                    translate = appendSpecialSuffix(str, coreString2);
                    break;
                } else {
                    // When the lookup is empty the translation is used instead, still passed
                    // through appendSpecialSuffix.
                    translate = appendSpecialSuffix(accessibilityHelper.translate(coreString2.value), coreString2);
                    break;
                }
            case 2:
                str = accessibilityHelper.getStringFor(0, coreString2.value);
                if (!TextUtils.isEmpty(str)) {
                    translate = appendSpecialSuffix(str, coreString2);
                    break;
                } else {
                    translate = appendSpecialSuffix(accessibilityHelper.translate(coreString2.value), coreString2);
                    break;
                }
            case 3:
                str = accessibilityHelper.getStringFor(2, coreString2.value);
                if (TextUtils.isEmpty(str)) {
                    translate = accessibilityHelper.getValueAt(13);
                    break;
                }
                translate = str;
                break;
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                translate = coreString2.value;
                break;
            case 5:
            case 15:
                translate = accessibilityHelper.getValueAt(13);
                break;
            case 14:
                str = accessibilityHelper.getStringFor(3, coreString2.value);
                // Unlike modes 1 and 2, an empty lookup here is not replaced by the translation,
                // so only the special-character suffix can fill it.
                translate = appendSpecialSuffix(str, coreString2);
                break;
            default:
                translate = appendSpecialSuffix(accessibilityHelper.translate(coreString2.value), coreString2);
                break;
        }
        AppMethodBeat.o(92732);
        return translate;
    }

    /**
     * Changes the text only when it is empty and StringUtils6 flags the candidate value; then the
     * value plus a fixed suffix is returned. Otherwise str comes back as given, which may be null.
     */
    public static String appendSpecialSuffix(String str, CoreString coreString) {
        AppMethodBeat.i(92737);
        if (TextUtils.isEmpty(str) && StringUtils6.isInvalidFileName(coreString.value)) {
            str = coreString.value + "特殊字符";
        }
        AppMethodBeat.o(92737);
        return str;
    }
}
