/*
 * Builds and shows an about dialog whose message lists the input method code and version, an
 * optional WT code, a derived user ID, a type tag, the CD code and optional CZ5DN counters,
 * followed by texts from R.array.user_experience_text with the last one in a smaller font. The
 * dialog is stored in the shared AppContext.alertDialog with this object as its dismiss listener,
 * so any dismissal runs dismissDialogs. That method also dismisses the DialogInterface given
 * through setDialogInterface. The positive button copies the CD code, toasting only on the first
 * copy after each showInfoDialog. onClick logs statistics events and, when tracking is enabled,
 * closes the dialogs and installs a callback on ImeUserExperienceActivity.
 */
package com.baidu.input.pref;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.ClipboardUtil;
import com.baidu.DeviceInfo;
import com.baidu.DensityUtils;
import com.baidu.DialogUtil;
import com.baidu.FlagUtils;
import com.baidu.Md5Utils;
import com.baidu.StatisticsLogger;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input.common.utils.ToastUtil;
import com.baidu.input.dialog.compose.ComposeDialogBuilder;
import com.baidu.input_vivo.R;
import com.baidu.simeji.common.util.DensityUtil;

import java.util.Locale;

/**
 * 设置页关于对话框
 */
public class PrefAboutDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    public Context context;

    /**
     * Reset by showInfoDialog and set by copyCdCode, so the copy toast appears once each time the
     * dialog is shown.
     */
    public boolean copyToastShown;

    public DialogInterface dialogInterface;

    public String[] texts;

    /**
     * The highlighted line is drawn at this size minus 3, so 11 sp converted to pixels.
     */
    public int baseTextSize = 14;

    /**
     * Indices into texts: title 2 and hint 3 close the message block, while content 6 and
     * highlight 7 form the spanned body; statCode 15 is logged as the string "15".
     */
    public byte titleIndex = 2, hintIndex = 3, contentIndex = 6,
            highlightIndex = 7, statCode = 15;

    /**
     * constructor
     */
    public PrefAboutDialog(Context newcontext) {
        AppMethodBeat.i(95414);
        copyToastShown = false;
        context = newcontext;
        texts = context.getResources()
                .getStringArray(R.array.user_experience_text);
        AppMethodBeat.o(95414);
    }

    public final void copyCdCode() {
        AppMethodBeat.i(95549);
        String cd = DeviceInfo.getCdCode();
        // The clipboard receives the code on every click; only the toast is limited.
        ClipboardUtil.copy(context, cd);
        if (!copyToastShown) {
            copyToastShown = true;
            CharSequence text = context.getResources().getText(R.string.cd_copy_success);
            ToastUtil.show(ToastUtil.BDToast.create(context).setDuration(0).setGravity(17)
                    .setXOffset(0).setYOffset(0).setText(text).build(), 0);
        }
        AppMethodBeat.o(95549);
    }

    public final void dismissDialogs() {
        AppMethodBeat.i(95434);
        if (null != AppContext.alertDialog) {
            AppContext.alertDialog.dismiss();
        }
        // Clearing the static reference makes a second call skip the alert dialog and drops the
        // reference to the closed dialog.
        AppContext.alertDialog = null;
        if (null != dialogInterface) {
            dialogInterface.dismiss();
        }

        AppMethodBeat.o(95434);
    }

    public final String getDeviceCode() {
        AppMethodBeat.i(95611);
        String androidId = DensityUtils.getDeviceId(context);
        StringBuilder sb = new StringBuilder();
        // The device ID is concatenated with itself and a fixed suffix before hashing; a null hash
        // yields twelve zeros.
        String md5 = Md5Utils.md5(androidId + androidId + "_exampleapp2010");
        if (null == md5) {
            AppMethodBeat.o(95611);
            return "000000000000";
        }
        char[] tmp = md5.toCharArray();
        // Keeps the first 12 hex characters and maps letters to digits: 'a' (97) minus 47 is '2',
        // 'f' becomes '7', and 'A' (65) minus 15 is also '2', so the result contains only digits.
        for (int i = 0; i < 12; ++i) {
            char aChar = tmp[i];
            if (aChar >= 'a' && aChar <= 'f') {
                sb.append((char) (aChar - 47));
            } else if (aChar >= 'A' && aChar <= 'F') {
                sb.append((char) (aChar - 15));
            } else {
                sb.append(aChar);
            }
        }
        String result = sb.toString();
        AppMethodBeat.o(95611);
        return result;
    }

    public final String getUserId() {
        AppMethodBeat.i(95572);
        if (DensityUtils.brandInfo[0] == null) {
            AppMethodBeat.o(95572);
            return "";
        }
        // Locale.US keeps the upper-casing independent of the device language.
        String brand = DensityUtils.brandInfo[0].toUpperCase(Locale.US);
        if (brand.length() == 0) {
            AppMethodBeat.o(95572);
            return "";
        }
        char[] tmp = brand.toCharArray();
        StringBuilder sb = new StringBuilder();
        // Letters A to Z shift 12 places with wrap-around, digits shift 5 with wrap-around, other
        // characters pass unchanged, and inserting at 0 reverses the order: "AB1" becomes M, N and
        // 6, read back as "6NM"; 'P' (80) plus 12 is 92, which wraps to 'B'.
        for (char anTmp : tmp) {
            int id = anTmp;
            if (id > 64 && id < 91) {
                id += 12;
                if (id >= 91) {
                    id = id - 91 + 65;
                }
            }
            if (id > 47 && id < 58) {
                id += 5;
                if (id >= 58) {
                    id = id - 58 + 48;
                }
            }
            sb.insert(0, (char) id);
        }
        // The final ID is the 12-digit device code followed by the transformed brand.
        brand = getDeviceCode() + sb.toString();
        AppMethodBeat.o(95572);
        return brand;
    }

    public final String getTypeTag() {
        AppMethodBeat.i(95629);
        // Always produces "10000".
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append("1");
        sb.append("0");
        sb.append("0");
        sb.append("0");
        sb.append("0");
        String result = sb.toString();
        AppMethodBeat.o(95629);
        return result;
    }

    /**
     * These static accessors let the anonymous callbacks below reach this instance's fields and
     * methods.
     */
    public static String[] getTexts(PrefAboutDialog dog) {
        return dog.texts;
    }

    public static byte getHintIndex(PrefAboutDialog dog) {
        return dog.hintIndex;
    }

    public static void copyCdCodeFrom(PrefAboutDialog dog) {
        AppMethodBeat.i(95644);
        dog.copyCdCode();
        AppMethodBeat.o(95644);
    }

    /**
     * onClick
     */
    @Override
    public void onClick(View v) {
        AppMethodBeat.i(95450);
        // With tracking enabled, the hint text is logged only later through the callback's b
        // method; without it, the text is logged immediately.
        if (AppCore.isTrackingEnabled()) {
            dismissDialogs();
            StatisticsLogger.logEvent(context,
                    (byte) 37, "" + statCode);

            // Stored in a static field, so it replaces any callback set earlier and keeps a
            // reference to this dialog object.
            ImeUserExperienceActivity.m = new ImeUserExperienceActivity.e() {

                @Override
                public void b(byte aType) {
                    AppMethodBeat.i(79374);
                    StatisticsLogger.logEvent(context,
                            (byte) 30,
                            getTexts(PrefAboutDialog.this)[getHintIndex(PrefAboutDialog.this)]);
                    AppMethodBeat.o(79374);
                }

                @Override
                public void a(byte type) {
                }
            };
        } else {
            StatisticsLogger.logEvent(context,
                    (byte) 30, texts[hintIndex]);
        }

        AppMethodBeat.o(95450);
    }

    /**
     * onDismiss
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AppMethodBeat.i(95423);
        // Runs on every dismissal of the alert dialog, because showInfoDialog registers this
        // object as its dismiss listener.
        dismissDialogs();
        AppMethodBeat.o(95423);
    }

    /**
     * showInfoDialog
     */
    public void showInfoDialog() {
        AppMethodBeat.i(95528);
        // Reset here so that the first copy after each showing displays the toast again.
        copyToastShown = false;

        String cd = DeviceInfo.getCdCode();
        StringBuffer message = new StringBuffer();
        message.append("IC:");
        message.append(AppCore.getInstance().getImeCode());
        message.append("-");
        message.append(AppCore.getInstance().getImeVersion());
        // The WT line is added only when AppCore.hasWt() is true.
        if (AppCore.hasWt()) {
            message.append('\n').append("WT:");
            message.append(AppCore.getInstance().getWtCode());
        }

        message.append('\n');
        message.append("ID:" + getUserId());
        message.append('\n');
        message.append("TP:" + getTypeTag() + "-" + AppContext.pluginType);
        message.append('\n');
        message.append("CD:" + cd);
        message.append('\n');// CD
        long czA = AppCore.getInstance().getCzA();
        long czB = AppCore.getInstance().getCzB();
        // The CZ5DN line appears when either counter is non-zero; its last field is 1 when
        // FlagUtils.isEnabled() and 0 otherwise.
        if (czA != 0 || czB != 0) {
            int flagZ = FlagUtils.isEnabled() ? 1 : 0;
            message.append("CZ5DN:" + czA + "-" + czB + "-" + flagZ);
            message.append('\n');// CZ
        }
        // The message ends with the title and hint texts, with no trailing newline.
        message.append(texts[titleIndex]).append('\n')
                .append(texts[hintIndex]);

        int textSize = baseTextSize - 3;
        int fontSize = DensityUtil.sp2px(context, textSize);
        String content = texts[contentIndex];
        String spanStr = "\n" + texts[highlightIndex];
        content += spanStr;
        Spannable span = new SpannableString(content);

        // indexOf returns the first match, which is the appended text unless the content text
        // already contains the same newline and highlight sequence earlier.
        int index = content.indexOf(spanStr);
        int length = spanStr.length();
        // AbsoluteSizeSpan with one int argument takes pixels, which is why sp2px converts the
        // size above; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        span.setSpan(new AbsoluteSizeSpan(fontSize), index, index + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ComposeDialogBuilder builder = new ComposeDialogBuilder(context,
                -1);
        builder.setTitle(R.string.app_name);
        // setMessage2 receives the code lines and setMessage receives the spanned user experience
        // text.
        builder.setMessage2(message).setMessage(span);
        builder.setPositiveButton(R.string.click_copy_cd_code,
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog, int which) {
                        AppMethodBeat.i(138291);
                        copyCdCodeFrom(PrefAboutDialog.this);
                        AppMethodBeat.o(138291);
                    }
                });
        builder.setNegativeButton(R.string.bt_cancel,
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog, int which) {
                    }
                });
        // Kept in the static AppContext.alertDialog so dismissDialogs can reach it; touching
        // outside and the back key both cancel it, and setOnDismissListener(this) sends every
        // dismissal to onDismiss.
        AppContext.alertDialog = builder.create();
        AppContext.alertDialog.setCanceledOnTouchOutside(true);
        AppContext.alertDialog.setCancelable(true);
        AppContext.alertDialog.setOnDismissListener(this);
        DialogUtil.showDialog(AppContext.alertDialog);
        AppMethodBeat.o(95528);
    }

    /**
     * setDialogInterface
     */
    public void setDialogInterface(DialogInterface dialog) {
        // Must be called before dismissDialogs can close this second dialog; with none set, only
        // the alert dialog is dismissed.
        dialogInterface = dialog;
    }

}
