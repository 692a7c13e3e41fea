/*
 * Copies text to the system clipboard and reads text back from it. Below API 11 it uses the legacy
 * android.text.ClipboardManager, and from API 11 on it goes through ClipData. The two-argument
 * copyText delegates with a null label. Every exit path, early returns included, closes the
 * AppMethodBeat block opened with the same id.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ClipboardUtils {
    @SuppressLint("NewApi")
    public static void copyText(Context context, String text) {
        AppMethodBeat.i(135511);
        copyText(context, null, text);
        AppMethodBeat.o(135511);
    }

    @SuppressLint("NewApi")
    public static void copyText(Context context, String label, String text) {
        AppMethodBeat.i(135512);
        // Null or empty text leaves the clipboard untouched.
        if (TextUtils.isEmpty(text)) {
            AppMethodBeat.o(135512);
            return;
        }
        // Any exception here, such as a failed cast or a null service, is swallowed, so a copy
        // that fails does so silently.
        try {
            Object systemService = context.getApplicationContext().getSystemService("clipboard");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ((ClipboardManager) systemService).setText(text);
            } else {
                // ClipData needs a label, so a null label becomes "text_label".
                if (label == null) {
                    label = "text_label";
                }
                ((android.content.ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(label, text));
            }
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(135512);
    }

    @SuppressLint("NewApi")
    public static CharSequence getClipboardText(Context context) {
        AppMethodBeat.i(135514);
        try {
            Object systemService = context.getApplicationContext().getSystemService("clipboard");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                CharSequence text = ((ClipboardManager) systemService).getText();
                AppMethodBeat.o(135514);
                return text;
            }
            ClipData primaryClip = ((android.content.ClipboardManager) systemService).getPrimaryClip();
            // A missing clip or a clip with no items yields null, and only the first item is ever
            // read.
            if (primaryClip == null || primaryClip.getItemCount() <= 0) {
                AppMethodBeat.o(135514);
                return null;
            }
            // getText returns null when the item holds something other than text, such as a URI or
            // an intent.
            CharSequence firstItemText = primaryClip.getItemAt(0).getText();
            AppMethodBeat.o(135514);
            return firstItemText;
        } catch (Exception ignored) {
            // Any failure while reading the clipboard also yields null.
            AppMethodBeat.o(135514);
            return null;
        }
    }
}
