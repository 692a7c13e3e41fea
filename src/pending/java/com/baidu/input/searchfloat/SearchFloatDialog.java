/*
 * Shows a full-screen translucent overlay, added directly to the WindowManager, with an OK button
 * and an on/off image. The constructor builds the window parameters and inflates the layout.
 * showAndEnableSwitch turns the switch on and attaches the view once, hide detaches it, and the
 * visible flag keeps addView and removeView paired. Tapping OK while the switch is off writes
 * three values to AppCore.config and reloads the SearchController. release hides the overlay and
 * drops its window references.
 */
package com.baidu.input.searchfloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.WindowTypes;
import com.baidu.input_vivo.R;
import com.baidu.SearchController;
import com.baidu.AppCore;

/**
 * 搜索浮层
 */

public class SearchFloatDialog extends RelativeLayout implements View.OnClickListener {
    /**
     * 根布局
     */
    public FrameLayout rootLayout;
    /**
     * 确定控件
     */
    public TextView okView;
    /**
     * 开关
     */
    public ImageView switchView;

    public WindowManager.LayoutParams layoutParams;

    public WindowManager windowManager;

    /**
     * True only while the view is attached: it is set after addView in showAndEnableSwitch and
     * cleared after removeView in hide.
     */
    public boolean visible;

    /**
     * 开关是否时打开
     */
    public boolean switchOn;

    /**
     * Used by initViews for the window-service lookup and for layout inflation.
     */
    public Context context;

    public SearchFloatDialog(Context context) {
        super(context);
        AppMethodBeat.i(97570);
        this.context = context;
        initViews();
        AppMethodBeat.o(97570);
    }

    public final void attachToWindow() {
        AppMethodBeat.i(97587);
        windowManager.addView(SearchFloatDialog.this, layoutParams);
        AppMethodBeat.o(97587);
    }

    public void release() {
        AppMethodBeat.i(97631);
        hide();
        // hide must run before these fields are nulled, because it uses windowManager and
        // rootLayout.
        layoutParams = null;
        rootLayout = null;
        windowManager = null;
        AppMethodBeat.o(97631);
    }

    public void hide() {
        AppMethodBeat.i(97621);
        // The early return keeps removeView off a view that is not attached, which WindowManager
        // rejects with an exception.
        if (!visible) {
            AppMethodBeat.o(97621);
            return;
        }
        rootLayout.setVisibility(GONE);
        windowManager.removeView(SearchFloatDialog.this);
        visible = false;
        AppMethodBeat.o(97621);
    }

    public final void initViews() {
        AppMethodBeat.i(97581);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowTypes.getOverlayType();
        // FLAG_NOT_FOCUSABLE stops the overlay from taking input focus, and MATCH_PARENT on both
        // sides makes it cover the whole screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;

        inflate(context, R.layout.search_float_dialog, this);
        rootLayout = findViewById(R.id.flyt_float_dialog);
        // The root stays hidden after inflation until showAndEnableSwitch attaches the view and
        // reveals it.
        rootLayout.setVisibility(GONE);

        okView = rootLayout.findViewById(R.id.tv_float_dialog_ok);
        switchView = rootLayout.findViewById(R.id.iv_float_dialog_switch);
        okView.setOnClickListener(this);
        switchView.setOnClickListener(this);
        AppMethodBeat.o(97581);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        AppMethodBeat.i(97644);
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        if (action == KeyEvent.ACTION_DOWN) {
            // On a key press of home, back, menu or search the overlay hides, but the event still
            // goes to super for normal handling.
            if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK
                    || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH) {
                hide();
            }
        }
        boolean dispatchKeyEvent = super.dispatchKeyEvent(event);
        AppMethodBeat.o(97644);
        return dispatchKeyEvent;
    }

    public void showAndEnableSwitch() {
        AppMethodBeat.i(97609);
        switchOn = true;
        switchView.setImageResource(R.drawable.search_float_dialog_switch_on);
        // The switch is reset to on even when the overlay is already shown. Only the attach is
        // skipped, so a second call never adds the view twice.
        if (visible) {
            AppMethodBeat.o(97609);
            return;
        }
        attachToWindow();
        rootLayout.setVisibility(VISIBLE);
        visible = true;
        AppMethodBeat.o(97609);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(97601);
        switch (v.getId()) {
            case R.id.iv_float_dialog_switch:
                // 点击切换图片
                if (switchOn) {
                    switchView.setImageResource(R.drawable.search_float_dialog_switch_off);
                } else {
                    switchView.setImageResource(R.drawable.search_float_dialog_switch_on);
                }
                switchOn = !switchOn;
                break;

            case R.id.tv_float_dialog_ok:
                hide();
                // With the switch off at confirmation, key 2584 gets the current time, 2581 is set
                // to true and 2583 is reset to 0. markDone and reload run only after those writes.
                if (!switchOn) {
                    AppCore.config.putLong((short) 2584
                            , System.currentTimeMillis());
                    AppCore.config.putBoolean(2581
                            , true);
                    AppCore.config.putInt(2583
                            , 0);
                    AppCore.config.markDone(true);
                    SearchController.getInstance().reload();
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(97601);
    }
}
