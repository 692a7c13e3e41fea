/*
 * Full-screen overlay attached straight to the WindowManager that shows a switch icon and an OK
 * button. show adds the view and makes its root visible, hide reverses both, and the showing flag
 * keeps the add and remove calls paired. Tapping the icon toggles switchOn and its drawable;
 * tapping OK hides the dialog and, only if the switch was left off, writes a timestamp and two
 * option values to the AB-test config, saves them and releases FloatHintManager. Home, back, menu
 * and search key presses also hide it.
 */
package com.baidu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

public class SearchFloatDialog extends RelativeLayout implements View.OnClickListener {
    public FrameLayout dialogRoot;
    public Context context;
    public WindowManager.LayoutParams layoutParams;
    public TextView okButton;
    public boolean showing;
    public ImageView switchIcon;
    public boolean switchOn;
    public WindowManager windowManager;

    public SearchFloatDialog(Context context2) {
        super(context2);
        AppMethodBeat.i(106423);
        this.context = context2;
        initViews();
        AppMethodBeat.o(106423);
    }

    public final void initViews() {
        AppMethodBeat.i(106441);
        // The string is Context.WINDOW_SERVICE; show, hide and addToWindow all rely on the manager
        // and params set up here.
        this.windowManager = (WindowManager) this.context.getSystemService("window");
        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.type = WindowTypeHelper.getWindowType();
        // Flag 8 is FLAG_NOT_FOCUSABLE, format -3 is PixelFormat.TRANSLUCENT, -1 is MATCH_PARENT
        // and gravity 17 is CENTER.
        this.layoutParams.flags = 8;
        this.layoutParams.format = -3;
        this.layoutParams.width = -1;
        this.layoutParams.height = -1;
        this.layoutParams.gravity = 17;
        inflate(this.context, R.layout.search_float_dialog, this);
        this.dialogRoot = (FrameLayout) findViewById(R.id.flyt_float_dialog);
        // The root starts hidden and is only made visible after show has attached the view.
        this.dialogRoot.setVisibility(View.GONE);
        this.okButton = (TextView) this.dialogRoot.findViewById(R.id.tv_float_dialog_ok);
        this.switchIcon = (ImageView) this.dialogRoot.findViewById(R.id.iv_float_dialog_switch);
        this.okButton.setOnClickListener(this);
        this.switchIcon.setOnClickListener(this);
        AppMethodBeat.o(106441);
    }

    public final void addToWindow() {
        AppMethodBeat.i(106444);
        this.windowManager.addView(this, this.layoutParams);
        AppMethodBeat.o(106444);
    }

    public void show() {
        AppMethodBeat.i(106462);
        // Every show resets the switch to on, even when the dialog is already showing.
        this.switchOn = true;
        this.switchIcon.setImageResource(R.drawable.search_float_dialog_switch_on);
        if (this.showing) {
            AppMethodBeat.o(106462);
            return;
        }
        // The view is attached before its root is shown, and the showing flag then keeps a second
        // show from calling addView again.
        addToWindow();
        this.dialogRoot.setVisibility(View.VISIBLE);
        this.showing = true;
        AppMethodBeat.o(106462);
    }

    public void hide() {
        AppMethodBeat.i(106471);
        if (!this.showing) {
            AppMethodBeat.o(106471);
            return;
        }
        this.dialogRoot.setVisibility(View.GONE);
        this.windowManager.removeView(this);
        this.showing = false;
        AppMethodBeat.o(106471);
    }

    public void destroy() {
        AppMethodBeat.i(106475);
        // hide runs first so the view is detached while windowManager is still set; after destroy
        // the instance cannot be shown again, because show needs the cleared manager and params.
        hide();
        this.layoutParams = null;
        this.dialogRoot = null;
        this.windowManager = null;
        AppMethodBeat.o(106475);
    }

    @Override
    public void onClick(View view) {
        // z ends up as the inverse of switchOn: a tap turns the switch off when it was on, and on
        // when it was off.
        boolean z = true;
        AppMethodBeat.i(106453);
        switch (view.getId()) {
            case R.id.iv_float_dialog_switch:
                if (this.switchOn) {
                    this.switchIcon.setImageResource(R.drawable.search_float_dialog_switch_off);
                } else {
                    this.switchIcon.setImageResource(R.drawable.search_float_dialog_switch_on);
                }
                if (this.switchOn) {
                    z = false;
                }
                this.switchOn = z;
                break;
            case R.id.tv_float_dialog_ok:
                hide();
                // The opt-out writes happen only when OK is tapped with the switch off; with the
                // switch on, OK just hides the dialog.
                if (!this.switchOn) {
                    ImeGlobal.abTestConfig.setLongOption((short) 2584, System.currentTimeMillis());
                    ImeGlobal.abTestConfig.putBoolean(2581, true);
                    ImeGlobal.abTestConfig.setByteOption(2583, 0);
                    ImeGlobal.abTestConfig.saveOptions(true);
                    FloatHintManager.getInstance().release();
                    break;
                }
                break;
        }
        AppMethodBeat.o(106453);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        AppMethodBeat.i(106484);
        int action = keyEvent.getAction();
        int keyCode = keyEvent.getKeyCode();
        if (action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH)) {
            hide();
        }
        // The key event is still passed on after hiding, so whether it is consumed is left to the
        // superclass.
        boolean dispatchKeyEvent = super.dispatchKeyEvent(keyEvent);
        AppMethodBeat.o(106484);
        return dispatchKeyEvent;
    }
}
