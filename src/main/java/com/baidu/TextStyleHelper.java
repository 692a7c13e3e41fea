/*
 * Walks a view tree recursively to give each TextView a typeface or a link movement method. The
 * dialog entry points start the walk from the window's decor view. Views that are neither a
 * TextView nor a ViewGroup are skipped, and setTypeface forwards to applyDialogTypeface.
 */
package com.baidu;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TextStyleHelper extends BaseHelper implements DialogTypefaceSetter {
    public static void applyDialogTypeface(Dialog dialog, Typeface typeface) {
        AppMethodBeat.i(31);
        // A null typeface, window or decor view makes the call do nothing.
        if (typeface != null && dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
            applyTypeface(dialog.getWindow().getDecorView(), typeface);
        }
        AppMethodBeat.o(31);
    }

    public static void enableDialogLinks(Dialog dialog) {
        AppMethodBeat.i(35);
        if (dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
            enableLinks(dialog.getWindow().getDecorView());
        }
        AppMethodBeat.o(35);
    }

    public static void applyTypeface(View view, Typeface typeface) {
        AppMethodBeat.i(18);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Keeps the view's current style, so bold text stays bold under the new family. A view
            // with no typeface gets style 0, which is Typeface.NORMAL.
            textView.setTypeface(typeface, textView.getTypeface() != null ? textView.getTypeface().getStyle() : 0);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyTypeface(viewGroup.getChildAt(i), typeface);
            }
        }
        AppMethodBeat.o(18);
    }

    public static void enableLinks(View view) {
        AppMethodBeat.i(24);
        // LinkMovementMethod makes clickable spans in the text respond to taps. TextView
        // subclasses such as Button are matched here too.
        if (view instanceof TextView) {
            ((TextView) view).setMovementMethod(LinkMovementMethod.getInstance());
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                enableLinks(viewGroup.getChildAt(i));
            }
        }
        AppMethodBeat.o(24);
    }

    @Override
    public void setTypeface(Dialog dialog, Typeface typeface) {
        AppMethodBeat.i(37);
        applyDialogTypeface(dialog, typeface);
        AppMethodBeat.o(37);
    }
}
