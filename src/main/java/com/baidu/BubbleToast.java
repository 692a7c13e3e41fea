/*
 * Shows a short text bubble as a hard-keyboard pop window and dismisses it two seconds later.
 * createContentView inflates the layout into bubbleView; the constructor then sizes height,
 * padding and text from the screen dimensions and calls showText, which styles the tv_toast label
 * and posts the delayed dismiss.
 */
package com.baidu;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class BubbleToast extends BaseHardKeyboardPopWindow {
    public ImeTextView toastText;
    public int bubbleHeight;
    public int horizontalPadding;
    public int textSize;
    public View bubbleView;

    public BubbleToast(final Context context, String str) {
        super(context, false, null, false);
        AppMethodBeat.i(75125);
        // These three values must be set before showText, which reads them. With a scale factor of
        // 2.0, padding is 48 px and text size 54 px, applied as raw pixels.
        bubbleHeight = ScreenDimens.getKeyHeight();
        horizontalPadding = (int) (24 * ScreenDimens.getScaleFactor());
        textSize = (int) (27 * ScreenDimens.getScaleFactor());
        showText(str);
        AppMethodBeat.o(75125);
    }

    @Override
    public boolean useElevation() {
        return false;
    }

    @Override
    public View getDragView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public void setShortcutText(ImeTextView textView, String displayChars) {

    }

    @Override
    public boolean supportsLayoutShift() {
        return true;
    }

    /**
     * Needs bubbleView already inflated by createContentView; each call posts its own two-second
     * dismiss on the label.
     */
    public final void showText(String text) {
        AppMethodBeat.i(75136);
        toastText = bubbleView.findViewById(R.id.tv_toast);
        toastText.setText(text);

        // The cast requires the tv_toast label to sit directly inside a LinearLayout in the
        // inflated layout.
        LinearLayout.LayoutParams toastLayoutParams = (LinearLayout.LayoutParams) toastText.getLayoutParams();
        toastLayoutParams.height = (bubbleHeight);
        toastText.setLayoutParams(toastLayoutParams);
        toastText.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        toastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Hide the bubble again after two seconds
        toastText.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(75796);
                dismiss();
                AppMethodBeat.o(75796);
            }
        }, 2000);
        AppMethodBeat.o(75136);
    }

    @Override
    public View createContentView(Context context) {
        AppMethodBeat.i(75142);
        bubbleView = LayoutInflater.from(context).inflate(R.layout.view_hard_keyboard_input_type_bubble, null);
        View view = bubbleView;
        AppMethodBeat.o(75142);
        return view;
    }
}
