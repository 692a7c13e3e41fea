/*
 * Shows a diagnostic dialog with cache, device-code and switch details, followed by two lines of
 * resource text. The secondary message is built as a span with a smaller second line. The copy
 * button puts the formatted device id on the clipboard and shows a toast once per show. The
 * created dialog is stored in the static AppConfig3.currentDialog, and dismissing it clears that
 * reference through onDismiss. The view click handler dismisses and opens another screen, or opens
 * it directly, depending on the skin. The ID line combines a hash-derived 12-character code with a
 * rotated, reversed form of the stored user info.
 */
package com.baidu;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeUserExperienceActivity;
import com.baidu.input_vivo.R;
import com.baidu.simeji.common.util.DensityUtil;

import java.util.Locale;

public class UserExperienceDialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    public Context context;
    public int textSizeSp = 14;
    /**
     * Loaded once in the constructor. Every index field below must fall within this array.
     */
    public String[] texts;
    public DialogInterface dialogInterface;

    public byte firstTextIndex = 2;
    public byte secondTextIndex = 3;

    /**
     * Chooses the first line of the secondary message, which keeps normal size.
     */
    public byte highlightStartIndex = 6;

    /**
     * Chooses the second line of the secondary message, which is shrunk by the span in show.
     */
    public byte highlightEndIndex = 7;

    /**
     * Passed to the type-37 navigation as a decimal string, for example "15".
     */
    public byte logCode = 15;

    /**
     * Limits the toast to the first copy after each show. Later presses still copy but stay
     * silent.
     */
    public boolean copied = false;

    public UserExperienceDialog(Context context) {
        AppMethodBeat.i(104456);
        this.context = context;
        texts = context.getResources().getStringArray(R.array.user_experience_text);
        AppMethodBeat.o(104456);
    }

    public final void copyCodeToClipboard() {
        AppMethodBeat.i(104529);
        // Copies on every press, whatever the copied flag says.
        ClipboardUtils.copyText(context, DeviceIdFormatter.formatDeviceId());
        if (!copied) {
            copied = true;
            CharSequence text = context.getResources().getText(R.string.cd_copy_success);
            ToastUtil.SystemToast.Builder newBuilder = ToastUtil.SystemToast.newBuilder(context);
            newBuilder.setDuration(0);
            // 17 is Gravity.CENTER, so the toast is centred on screen.
            newBuilder.setGravity(17);
            newBuilder.setXOffset(0);
            newBuilder.setYOffset(0);
            newBuilder.setText(text);
            ToastUtil.showOnUiThread(newBuilder.build(), 0);
        }
        AppMethodBeat.o(104529);
    }

    public void show() {
        AppMethodBeat.i(104518);
        // Reset here so the first copy in each new dialog shows the toast again.
        copied = false;
        String formatDeviceId = DeviceIdFormatter.formatDeviceId();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("IC:");
        stringBuffer.append(ImeGlobal.getCacheManager().getPageCache());
        stringBuffer.append("-");
        stringBuffer.append(ImeGlobal.getCacheManager().getIcVersion());
        // The WT line appears only when the cache reports ready.
        if (ImeGlobal.isCacheReady()) {
            stringBuffer.append('\n');
            stringBuffer.append("WT:");
            stringBuffer.append(ImeGlobal.getCacheManager().getWtInfo());
        }
        stringBuffer.append('\n');
        stringBuffer.append("ID:" + buildDeviceId());
        stringBuffer.append('\n');
        // The TP code is always "10000", followed by the current key code.
        stringBuffer.append("TP:" + buildTpCode() + "-" + AppConfig3.keyCode);
        stringBuffer.append('\n');
        stringBuffer.append("CD:" + formatDeviceId);
        stringBuffer.append('\n');
        long s = ImeGlobal.getCacheManager().getCz5dnFirst();
        long o = ImeGlobal.getCacheManager().getCz5dnSecond();
        // The CZ5DN line is skipped when both counters are zero. Its last field is 1 when the
        // switch is on and 0 otherwise.
        if (s != 0 || o != 0) {
            stringBuffer.append("CZ5DN:" + s + "-" + o + "-" + (Cz5dnSwitch.isOn() ? 1 : 0));
            stringBuffer.append('\n');
        }
        // No newline follows the last text, so the message ends without a trailing line break.
        stringBuffer.append(texts[firstTextIndex]).append('\n').append(texts[secondTextIndex]);
        // Three sp below the base size, which is 11sp at the default of 14.
        int sp2px = DensityUtil.sp2px(context, textSizeSp - 3);
        String str = texts[highlightStartIndex];
        String str2 = "\n" + texts[highlightEndIndex];
        String sb = new StringBuilder(str).append(str2).toString();
        Spannable spannableString = new SpannableString(sb);
        int indexOf = sb.indexOf(str2);
        // The span covers the newline and the second line only. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end is not shrunk.
        spannableString.setSpan(new AbsoluteSizeSpan(sp2px), indexOf, str2.length() + indexOf, 33);
        DialogBuilder dialogBuilder = new DialogBuilder(context, -1);
        dialogBuilder.setTitleRes(com.qq.e.R.string.app_name);
        dialogBuilder.setMessageText(stringBuffer);
        dialogBuilder.setMessage(spannableString);
        dialogBuilder.setNegativeButton(R.string.click_copy_cd_code, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
                AppMethodBeat.i(148702);
                UserExperienceDialog.copyCodeFromDialog(UserExperienceDialog.this);
                AppMethodBeat.o(148702);
            }
        });
        // The listener does nothing, and closing is left to the dialog. The dismiss listener set
        // below then clears the static reference.
        dialogBuilder.setPositiveButton(com.baidu.input_vivo.R.string.bt_cancel, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        // The dialog is kept in the static AppConfig3.currentDialog so dismissDialog() can close
        // it. A later show() replaces it.
        AppConfig3.currentDialog = dialogBuilder.create();
        AppConfig3.currentDialog.setCanceledOnTouchOutside(true);
        AppConfig3.currentDialog.setCancelable(true);
        // Ties the dialog's dismissal to dismissDialog, so AppConfig3.currentDialog does not keep
        // pointing at a closed dialog.
        AppConfig3.currentDialog.setOnDismissListener(this);
        DialogHelper.showDialog(AppConfig3.currentDialog);
        AppMethodBeat.o(104518);
    }

    public static void copyCodeFromDialog(UserExperienceDialog userExperienceDialog) {
        AppMethodBeat.i(104603);
        userExperienceDialog.copyCodeToClipboard();
        AppMethodBeat.o(104603);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppMethodBeat.i(104478);
        // With a non-default skin, the dialog is closed and the type-37 screen opens first. The
        // static callback then opens the type-30 screen with the second text line only when the
        // user confirms. Otherwise the type-30 screen opens at once.
        if (ImeGlobal.isSkinNotDefault()) {
            dismissDialog();
            ActivityRouter2.navigate(this.context, (byte) 37, "" + ((int) this.logCode));
            ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                @Override // com.baidu.input.ImeUserExperienceActivity.ExperienceCallback
                public void onCancel(byte b) {
                }

                @Override // com.baidu.input.ImeUserExperienceActivity.ExperienceCallback
                public void onConfirm(byte b) {
                    AppMethodBeat.i(87126);
                    ActivityRouter2.navigate(UserExperienceDialog.this.context, (byte) 30, UserExperienceDialog.this.texts[UserExperienceDialog.this.secondTextIndex]);
                    AppMethodBeat.o(87126);
                }
            };
        } else {
            ActivityRouter2.navigate(this.context, (byte) 30, this.texts[this.secondTextIndex]);
        }
        AppMethodBeat.o(104478);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface2) {
        AppMethodBeat.i(104462);
        dismissDialog();
        AppMethodBeat.o(104462);
    }

    public void setDialog(DialogInterface dialogInterface2) {
        this.dialogInterface = dialogInterface2;
    }

    /**
     * Closes the static dialog and the separately supplied dialogInterface. Clearing the static
     * reference means a repeat call does not dismiss the same dialog again.
     */
    public final void dismissDialog() {
        AppMethodBeat.i(104469);
        if (AppConfig3.currentDialog != null) {
            AppConfig3.currentDialog.dismiss();
        }
        AppConfig3.currentDialog = null;
        if (this.dialogInterface != null) {
            this.dialogInterface.dismiss();
        }
        AppMethodBeat.o(104469);
    }

    public final String buildCodeString() {
        AppMethodBeat.i(104590);
        String deviceId = AppInitializer.getDeviceId(this.context);
        // Hashes the device id written twice and followed by a fixed suffix.
        String a = Md5Util2.md5(deviceId + deviceId + "_SALT_PLACEHOLDER");
        if (a == null) {
            AppMethodBeat.o(104590);
            // Returns twelve zeros when hashing fails, which matches the length of a normal code.
            return "000000000000";
        }
        StringBuilder sb = new StringBuilder();
        char[] charArray = a.toCharArray();
        // map hex letters onto digit-range characters
        for (int i = 0; i < 12; i++) {
            if (charArray[i] >= 'a' && charArray[i] <= 'f') {
                sb.append((char) (charArray[i] - 47));
            } else if (charArray[i] < 'A' || charArray[i] > 'F') {
                sb.append(charArray[i]);
            } else {
                sb.append((char) (charArray[i] - 15));
            }
        }
        String sb2 = sb.toString();
        AppMethodBeat.o(104590);
        return sb2;
    }

    public final String buildDeviceId() {
        AppMethodBeat.i(104563);
        // Returns an empty string when the user info is missing or empty. In that case no hash
        // code is prepended either.
        if (AppInitializer.userInfo[0] == null) {
            AppMethodBeat.o(104563);
            return "";
        }
        // Uses Locale.US so that uppercasing does not change with the device locale.
        String upperCase = AppInitializer.userInfo[0].toUpperCase(Locale.US);
        if (upperCase.length() == 0) {
            AppMethodBeat.o(104563);
            return "";
        }
        char[] charArray = upperCase.toCharArray();
        StringBuilder sb = new StringBuilder();
        // rotate letters by 12 and digits by 5, reversing the order
        for (int i : charArray) {
            // Examples: 'A' becomes 'M', and 'P' passes 'Z' and wraps to 'B'. The digit check runs
            // after, but a rotated letter never falls in the digit range, so each character is
            // rotated at most once.
            if (i > 64 && i < 91 && (i = i + 12) >= 91) {
                i = (i - 91) + 65;
            }
            if (i > 47 && i < 58 && (i = i + 5) >= 58) {
                i = (i - 58) + 48;
            }
            // Inserting at the front reverses the order. For example, "AB7" becomes "2NM".
            sb.insert(0, (char) i);
        }
        // The 12-character hash code goes first, then the rotated user info.
        String str = buildCodeString() + sb.toString();
        AppMethodBeat.o(104563);
        return str;
    }

    public final String buildTpCode() {
        AppMethodBeat.i(104599);
        // Always builds "10000". Nothing from the instance or the context affects it.
        String str = new StringBuilder("").append("1").append("0").append("0").append("0").append("0").toString();
        AppMethodBeat.o(104599);
        return str;
    }
}
