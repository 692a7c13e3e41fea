/*
 * Records resource ids for background, text color, text size and image source from a view's
 * inflation attributes into the view's BaseViewAttr record. Later, when the screen or UI mode
 * configuration changes, it applies those recorded ids again. parserAttrIds fills a field only
 * while it is still zero, so ids already recorded are kept. onConfigurationChanged compares the
 * current screen and UI mode strings with those stored in the record's Config, posts one runnable
 * per active category to the view, then stores the new strings, so a repeat call under the same
 * configuration changes nothing.
 */
package com.torviria.resmap.attr;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.FontSizeLimitUtils;
import com.baidu.TorviRiaLog;
import com.baidu.VRomVersion;
import com.baidu.ViewUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.R;
import com.torviria.resmap.bridge.ResourcesBridge;

import java.util.Objects;

public class ConfigAttrParser implements BaseAttrParser<View> {

    public static final String TAG = "ConfigAttrParser";

    private void parserImageViewAttr(View apply, TypedArray a, BaseViewAttr baseViewAttr) {
        AppMethodBeat.i(59551);
        if (!(apply instanceof ImageView) || !(baseViewAttr instanceof ImageViewAttr)) {
            AppMethodBeat.o(59551);
            return;
        }
        // getResourceId falls back to 0 when the attribute is absent or is not a resource
        // reference, so inline literal values are never recorded.
        int srcId = a.getResourceId(R.styleable.ViewAttr_android_src, 0);
        if (ParserUtil.isValidResId(srcId)) {
            ImageViewAttr imageViewAttr = (ImageViewAttr) baseViewAttr;
            if (imageViewAttr.getSrc() == 0) {
                imageViewAttr.setSrc(srcId);
            }
        }
        AppMethodBeat.o(59551);
    }

    /**
     * Applies the same fill-only-if-zero rule as the image case, separately for textColor and
     * textSize, so one can be recorded while the other keeps an earlier id.
     */
    private void parserTextViewAttr(View apply, TypedArray a, BaseViewAttr baseViewAttr) {
        AppMethodBeat.i(59543);
        if (!(apply instanceof TextView) || !(baseViewAttr instanceof TextViewAttr)) {
            AppMethodBeat.o(59543);
            return;
        }
        int textColorId = a.getResourceId(R.styleable.ViewAttr_android_textColor, 0);
        if (ParserUtil.isValidResId(textColorId)) {
            TextViewAttr textViewAttr = (TextViewAttr) baseViewAttr;
            if (textViewAttr.getTextColor() == 0) {
                textViewAttr.setTextColor(textColorId);
            }
        }
        // The size is stored as a resource id, not pixels; onTextSizeChanged resolves it against
        // the Resources current at that time.
        int textSizeId = a.getResourceId(R.styleable.ViewAttr_android_textSize, 0);
        if (ParserUtil.isValidResId(textSizeId)) {
            TextViewAttr textViewAttr = (TextViewAttr) baseViewAttr;
            if (textViewAttr.getTextSize() == 0) {
                textViewAttr.setTextSize(textSizeId);
            }
        }

        AppMethodBeat.o(59543);
    }


    /**
     * The ViewAttr index constants read in this class are positions within this styleable array.
     */
    @Override
    public int[] getStyleableAttr() {
        return R.styleable.ViewAttr;
    }

    @Override
    public void parserAttrIds(View apply, TypedArray a, ResourcesBridge resourcesBridge) {
        AppMethodBeat.i(59538);
        // Views without an attached attribute record are skipped entirely; nothing is recorded for
        // them.
        BaseViewAttr baseViewAttr = ParserUtil.getBaseViewAttr(apply);
        if (baseViewAttr == null) {
            AppMethodBeat.o(59538);
            return;
        }
        int bgId = a.getResourceId(R.styleable.ViewAttr_android_background, 0);
        if (ParserUtil.isValidResId(bgId) && baseViewAttr.getBackground() == 0) {
            baseViewAttr.setBackground(bgId);
        }

        // Each helper checks both the view type and the record type itself, so both can be called
        // for any view.
        parserTextViewAttr(apply, a, baseViewAttr);
        parserImageViewAttr(apply, a, baseViewAttr);
        AppMethodBeat.o(59538);
    }

    /**
     * Resolves the recorded width and height ids to pixels and writes them into the view's
     * LayoutParams in place, then always resets minimum width and height. A min id rejected by
     * getDimen becomes 0. The early return needs at least one of width or height to pass the id
     * check, so a record holding only min sizes is not applied.
     */
    public static void onSizeChanged(View apply, BaseViewAttr baseViewAttr) {
        AppMethodBeat.i(59531);
        Resources resources = apply.getResources();
        if (!isValidResId(baseViewAttr.getWidth(), baseViewAttr.getHeight())) {
            AppMethodBeat.o(59531);
            return;
        }
        ViewGroup.LayoutParams layoutParams = apply.getLayoutParams();
        if (layoutParams != null) {
            // A zero id leaves that dimension of the LayoutParams as it was.
            if (baseViewAttr.getWidth() != 0) {
                int width = getDimen(resources, baseViewAttr.getWidth());
                // With fitSymbol the pixel size goes through getSizeByFontLimit with the record's
                // font limit; otherwise the resource value is used unchanged.
                int fitWidth = baseViewAttr.isFitSymbol() ? getSizeByFontLimit(apply.getContext(), width, baseViewAttr.getFontLimit()) : width;
                layoutParams.width = fitWidth;
            }
            if (baseViewAttr.getHeight() != 0) {
                int height = getDimen(resources, baseViewAttr.getHeight());
                int fitHeight = baseViewAttr.isFitSymbol() ? getSizeByFontLimit(apply.getContext(), height, baseViewAttr.getFontLimit()) : height;
                layoutParams.height = fitHeight;
            }
        }
        apply.setMinimumWidth(getDimen(resources, baseViewAttr.getMinWidth()));
        apply.setMinimumHeight(getDimen(resources, baseViewAttr.getMinHeight()));
        // The LayoutParams object was changed in place, so a layout pass has to be requested for
        // the new sizes to take effect.
        apply.requestLayout();
        TorviRiaLog.logInfo(TAG, "onSizeChanged(), [config-changed] view:" + apply);
        AppMethodBeat.o(59531);
    }

    /**
     * Handles only views whose LayoutParams carry margins. An enabled edge id sets all four sides.
     * Otherwise, if any side id is valid, all four sides are recomputed, and a side whose id fails
     * the check becomes 0 through getDimen rather than keeping its old margin.
     */
    public static void onMarginChanged(View apply, BaseViewAttr baseViewAttr) {
        AppMethodBeat.i(59477);
        Resources resources = apply.getResources();
        ViewGroup.LayoutParams layoutParams = apply.getLayoutParams();
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            AppMethodBeat.o(59477);
            return;
        }
        int left, top, right, bottom;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        left = marginLayoutParams.leftMargin;
        right = marginLayoutParams.rightMargin;
        top = marginLayoutParams.topMargin;
        bottom = marginLayoutParams.bottomMargin;

        ParserUtil.EdgeParam edgeParam = baseViewAttr.getMargins();
        if (edgeParam.useEdge && ParserUtil.isValidResId(edgeParam.edge)) {
            left = right = top = bottom = getDimen(resources, edgeParam.edge);
        } else if (isValidResId(edgeParam.left, edgeParam.right, edgeParam.top, edgeParam.bottom, edgeParam.start, edgeParam.end)) {
            top = getDimen(resources, edgeParam.top);
            bottom = getDimen(resources, edgeParam.bottom);
            // With fitRtl the horizontal pair comes from the start/end ids; for example, a start
            // id resolving to 16px and no end id gives left 16 and right 0.
            if (edgeParam.fitRtl) {
                left = getDimen(resources, edgeParam.start);
                right = getDimen(resources, edgeParam.end);
            } else {
                left = getDimen(resources, edgeParam.left);
                right = getDimen(resources, edgeParam.right);
            }
        }

        // Returns without requesting layout when the resolved values equal the current ones. With
        // fitRtl the comparison uses the relative start/end margins, matching the setters used
        // below.
        if (marginLayoutParams.topMargin == top && marginLayoutParams.bottomMargin == bottom) {
            boolean isNotChange;
            if (edgeParam.fitRtl) {
                isNotChange = marginLayoutParams.getMarginStart() == left && marginLayoutParams.getMarginEnd() == right;
            } else {
                isNotChange = marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right;
            }
            if (isNotChange) {
                AppMethodBeat.o(59477);
                return;
            }
        }
        marginLayoutParams.topMargin = top;
        marginLayoutParams.bottomMargin = bottom;

        if (edgeParam.fitRtl) {
            // These write relative margins, which the layout resolves against the view's layout
            // direction, unlike the plain left/right fields in the other branch.
            marginLayoutParams.setMarginStart(left);
            marginLayoutParams.setMarginEnd(right);
        } else {
            marginLayoutParams.leftMargin = left;
            marginLayoutParams.rightMargin = right;
        }

        apply.requestLayout();
        TorviRiaLog.logInfo(TAG, "onMarginChanged(), [config-changed] view:" + apply);
        AppMethodBeat.o(59477);
    }

    /**
     * Unlike margins, a side whose id fails the check keeps the view's current padding. For
     * example, with a top id resolving to 8px, no other ids and a current padding of 4 on every
     * side, the result is top 8 and 4 elsewhere. When no id is valid at all, nothing is set or
     * logged.
     */
    public static void onPaddingChanged(View apply, BaseViewAttr baseViewAttr) {
        AppMethodBeat.i(59435);
        Resources resources = apply.getResources();

        ParserUtil.EdgeParam edgeParam = baseViewAttr.getPaddings();
        if (edgeParam.useEdge && ParserUtil.isValidResId(edgeParam.edge)) {
            int paddingAll = getDimen(resources, edgeParam.edge);
            apply.setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
        } else if (isValidResId(edgeParam.left, edgeParam.right, edgeParam.top, edgeParam.bottom, edgeParam.start, edgeParam.end)) {
            int top, right, bottom, left;
            top = apply.getPaddingTop();
            if (isValidResId(edgeParam.top)) {
                top = getDimen(resources, edgeParam.top);
            }
            bottom = apply.getPaddingBottom();
            if (isValidResId(edgeParam.bottom)) {
                bottom = getDimen(resources, edgeParam.bottom);
            }

            // With fitRtl, left and right come from the start/end ids and the current start/end
            // padding, otherwise from the left/right ids; fitRtl also picks the setter.
            left = edgeParam.fitRtl ? apply.getPaddingStart() : apply.getPaddingLeft();
            int leftId = edgeParam.fitRtl ? edgeParam.start : edgeParam.left;
            if (isValidResId(leftId)) {
                left = getDimen(resources, leftId);
            }
            right = edgeParam.fitRtl ? apply.getPaddingEnd() : apply.getPaddingRight();
            int rightId = edgeParam.fitRtl ? edgeParam.end : edgeParam.right;
            if (isValidResId(rightId)) {
                right = getDimen(resources, rightId);
            }

            // setPaddingRelative treats left as start and right as end, so under a right-to-left
            // layout they land on the mirrored sides.
            if (edgeParam.fitRtl) {
                apply.setPaddingRelative(left, top, right, bottom);
            } else {
                apply.setPadding(left, top, right, bottom);
            }
            TorviRiaLog.logInfo(TAG, "onPaddingChanged(), [config-changed] view:" + apply);
        }
        AppMethodBeat.o(59435);
    }

    /**
     * The recorded id is resolved to whole pixels by getDimensionPixelSize and applied with
     * COMPLEX_UNIT_PX, so the TextView does not scale the value a second time.
     */
    public static void onTextSizeChanged(TextView apply, BaseViewAttr baseViewAttr) {
        AppMethodBeat.i(59503);
        if (!(baseViewAttr instanceof TextViewAttr)) {
            AppMethodBeat.o(59503);
            return;
        }

        TextViewAttr textViewAttr = (TextViewAttr) baseViewAttr;
        Resources resources = apply.getResources();
        if (ParserUtil.isValidResId(textViewAttr.getTextSize())) {
            apply.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(textViewAttr.getTextSize()));
            TorviRiaLog.logInfo(TAG, "onTextSizeChanged(), [config-changed] view:" + apply);
        }
        AppMethodBeat.o(59503);
    }

    /**
     * When the global theme flag is set and a global color id is recorded, that color takes
     * precedence. Otherwise the normal color id is used, and with neither the current color stays.
     */
    public static void onTextColorChanged(TextView apply, BaseViewAttr baseViewAttr) {
        AppMethodBeat.i(59492);
        if (!(baseViewAttr instanceof TextViewAttr)) {
            AppMethodBeat.o(59492);
            return;
        }

        TextViewAttr textViewAttr = (TextViewAttr) baseViewAttr;
        Resources resources = apply.getResources();

        if (ViewAttrConstant.isGlobalTheme && ParserUtil.isValidResId(textViewAttr.getGlobalTextColor())) {
            apply.setTextColor(resources.getColor(textViewAttr.getGlobalTextColor()));
            TorviRiaLog.logInfo(TAG, "onTextColorChanged(), global [config-changed] view:" + apply);
        } else if (ParserUtil.isValidResId(textViewAttr.getTextColor())) {
            apply.setTextColor(resources.getColor(textViewAttr.getTextColor()));
            TorviRiaLog.logInfo(TAG, "onTextColorChanged(), [config-changed] view:" + apply);
        }
        // Re-apply the system color to views that support it

        if (apply instanceof VThemeIconUtils.ISystemColorRom14 && VRomVersion.isOverseas() && VThemeIconUtils.isSystemColorEnabled(apply.getContext())) {
            VThemeIconUtils.a(apply.getContext(), VThemeIconUtils.isSystemColorEnabled(apply.getContext()), (VThemeIconUtils.ISystemColorRom14) apply);
        }

        AppMethodBeat.o(59492);
    }

    /**
     * setImageResource loads the id again through the view's current resources, so the resource is
     * resolved against the new configuration.
     */
    public static void onImageViewChanged(ImageView apply, BaseViewAttr baseViewAttr) {
        AppMethodBeat.i(59509);
        if (!(baseViewAttr instanceof ImageViewAttr)) {
            AppMethodBeat.o(59509);
            return;
        }

        ImageViewAttr imageViewAttr = (ImageViewAttr) baseViewAttr;
        if (ParserUtil.isValidResId(imageViewAttr.getSrc())) {
            apply.setImageResource(imageViewAttr.getSrc());
            TorviRiaLog.logInfo(TAG, "onImageViewChanged(), [config-changed] view:" + apply);
        }
        AppMethodBeat.o(59509);
    }

    /**
     * Uses the same precedence as text color: a recorded global background wins only while the
     * global theme flag is set.
     */
    public static void onBackgroundChanged(View apply, BaseViewAttr baseViewAttr) {
        AppMethodBeat.i(59516);
        Resources resources = apply.getResources();
        if (ViewAttrConstant.isGlobalTheme && ParserUtil.isValidResId(baseViewAttr.getGlobalBackground())) {
            apply.setBackground(resources.getDrawable(baseViewAttr.getGlobalBackground()));
            TorviRiaLog.logInfo(TAG, "onBackgroundChanged(), global [config-changed] view:" + apply);
        } else if (ParserUtil.isValidResId(baseViewAttr.getBackground())) {
            apply.setBackground(resources.getDrawable(baseViewAttr.getBackground()));
            TorviRiaLog.logInfo(TAG, "onBackgroundChanged(), [config-changed] view:" + apply);
        }
        // IUpdateBlur views are notified even when no background id was applied.
        if (apply instanceof IUpdateBlur) {
            ((IUpdateBlur) apply).updateBlur();
        }
        AppMethodBeat.o(59516);
    }


    /**
     * Returns 0 for ids rejected by ParserUtil.isValidResId, and callers use this 0 as their "no
     * value" result. Valid ids are rounded to whole pixels by getDimensionPixelSize.
     */
    public static int getDimen(Resources resources, int id) {
        AppMethodBeat.i(59368);
        int dimension = 0;
        if (ParserUtil.isValidResId(id)) {
            dimension = resources.getDimensionPixelSize(id);
        }
        AppMethodBeat.o(59368);
        return dimension;
    }

    /**
     * True when any one of the ids passes the check, not all of them; an empty argument list
     * returns false.
     */
    public static boolean isValidResId(int... ids) {
        AppMethodBeat.i(59365);
        for (int id : ids) {
            if (ParserUtil.isValidResId(id)) {
                AppMethodBeat.o(59365);
                return true;
            }
        }
        AppMethodBeat.o(59365);
        return false;
    }

    /**
     * Applies sizes to the group first, then recurses into child groups and applies to leaf
     * children, visiting each view of the tree once, depth-first.
     */
    public static void applyViewGroup(ViewGroup viewGroup) {
        AppMethodBeat.i(59379);
        int childCount = viewGroup.getChildCount();
        onApplySubView(viewGroup);
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                applyViewGroup((ViewGroup) childAt);
            } else {
                onApplySubView(childAt);
            }
        }
        AppMethodBeat.o(59379);
    }

    public static void onApplyView(View view) {
        AppMethodBeat.i(59371);
        if (view instanceof ViewGroup) {
            applyViewGroup((ViewGroup) view);
        } else {
            onApplySubView(view);
        }
        AppMethodBeat.o(59371);
    }

    /**
     * Reapplies only sizes, and only when the record's size mode is active. Unlike
     * onConfigurationChanged it runs immediately and ignores the stored screen info.
     */
    public static void onApplySubView(View view) {
        AppMethodBeat.i(59381);
        BaseViewAttr baseViewAttr = ParserUtil.getBaseViewAttr(view);
        if (baseViewAttr != null && ViewAttrConstant.isActive(baseViewAttr.getSizeActiveMode())) {
            onSizeChanged(view, baseViewAttr);
        }
        AppMethodBeat.o(59381);
    }

    /**
     * Checks both the screen half and the theme half.
     */
    public static void onConfigurationChanged(View view) {
        AppMethodBeat.i(59385);
        onConfigurationChanged(view, true, true);
        AppMethodBeat.o(59385);
    }

    /**
     * byScreen and byTheme gate the two halves independently. The stored Config strings are
     * updated at once, while the updates themselves are posted to the view and run later on the UI
     * thread. A second call before they run already sees the new strings and posts nothing.
     */
    public static void onConfigurationChanged(final View view, boolean byTheme, boolean byScreen) {
        AppMethodBeat.i(59413);
        final BaseViewAttr baseViewAttr = ParserUtil.getBaseViewAttr(view);
        if (baseViewAttr == null) {
            AppMethodBeat.o(59413);
            return;
        }
        String nowScreenInfo = BaseViewAttr.Config.getScreenInfo(view);
        // Objects.equals treats two nulls as equal and a null against a non-null string as a
        // change.
        if (byScreen && !Objects.equals(nowScreenInfo, baseViewAttr.getConfig().getScreen())) {
            if (ViewAttrConstant.isActive(baseViewAttr.getSizeActiveMode())) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(58247);
                        onSizeChanged(view, baseViewAttr);
                        AppMethodBeat.o(58247);
                    }
                });
            }
            if (ViewAttrConstant.isActive(baseViewAttr.getPaddingActiveMode())) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(60123);
                        onPaddingChanged(view, baseViewAttr);
                        AppMethodBeat.o(60123);
                    }
                });
            }

            if (ViewAttrConstant.isActive(baseViewAttr.getMarginActiveMode())) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(58280);
                        onMarginChanged(view, baseViewAttr);
                        AppMethodBeat.o(58280);
                    }
                });
            }

            if (baseViewAttr instanceof TextViewAttr && view instanceof TextView && ViewAttrConstant.isActive(((TextViewAttr) baseViewAttr).getTextSizeActiveMode())) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(59718);
                        onTextSizeChanged((TextView) view, baseViewAttr);
                        AppMethodBeat.o(59718);
                    }
                });
            }
            // Stored once any screen change is detected, whether or not any category was active.
            baseViewAttr.getConfig().setScreen(nowScreenInfo);
        }
        String nowThemeInfo = BaseViewAttr.Config.getUiModeInfo(view);
        // With byTheme false the UI mode string is not updated, so a later call with byTheme true
        // still sees the old value and applies the theme changes.
        if (!byTheme || Objects.equals(nowThemeInfo, baseViewAttr.getConfig().getUiMode())) {
            AppMethodBeat.o(59413);
            return;
        }

        if (ViewAttrConstant.isActive(baseViewAttr.getBackgroundActiveMode())) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(59806);
                    onBackgroundChanged(view, baseViewAttr);
                    AppMethodBeat.o(59806);
                }
            });
        }

        // Text color and image source are exclusive branches chosen by view type, while the
        // background case above applies to any view.
        if (view instanceof TextView) {
            if (baseViewAttr instanceof TextViewAttr && ViewAttrConstant.isActive(((TextViewAttr) baseViewAttr).getTextColorActiveMode())) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(59731);
                        onTextColorChanged((TextView) view, baseViewAttr);
                        AppMethodBeat.o(59731);
                    }
                });
            }
        } else if (view instanceof ImageView) {
            if (baseViewAttr instanceof ImageViewAttr && ViewAttrConstant.isActive(((ImageViewAttr) baseViewAttr).getSrcActiveMode())) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(58406);
                        onImageViewChanged((ImageView) view, baseViewAttr);
                        AppMethodBeat.o(58406);
                    }
                });
            }
        }
        baseViewAttr.getConfig().setUiMode(nowThemeInfo);
        AppMethodBeat.o(59413);
    }

    /**
     * Limits the size only when a context is given, VRomVersion reports version 16 or above, and
     * ViewUtils reports a font version above 1. Otherwise sizePx is returned unchanged. The
     * limited float from FontSizeLimitUtils is truncated to int.
     */
    public static int getSizeByFontLimit(Context context, int sizePx, int fontLimit) {
        AppMethodBeat.i(59558);
        if (context != null && VRomVersion.isAboveVersion16(context) && ViewUtils.getFontVersion() > 1) {
            int textSize = (int) FontSizeLimitUtils.getLimitedTextSize(context, sizePx, fontLimit);
            AppMethodBeat.o(59558);
            return textSize;
        } else {
            AppMethodBeat.o(59558);
            return sizePx;
        }
    }
}
