/*
 * Extends the plain platform Activity and mirrors HoverActivity: a tablet check in onCreate
 * chooses between a decor-attached hover effect and a detached one, and that flag then gates each
 * lifecycle and input hook. Pointer-class touch and hover events are copied to the effect before
 * the normal super dispatch, whose return value is passed back unchanged.
 */
package com.vivo.widget.hover.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.baidu.ReflectionHelper2;
import com.vivo.widget.hover.HoverEffect;
import com.vivo.widget.hover.base.HoverEventHelper;
import com.vivo.widget.hover.core.MultiShadowHelper;

public abstract class HoverAppCompatActivity extends Activity implements Window.Callback {
    public boolean isTablet;
    public HoverEffect hoverEffect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = "tablet".equals(ReflectionHelper2.getDeviceType());
        if (isTablet) {
            hoverEffect = new HoverEffect((ViewGroup) getWindow().getDecorView());
            hoverEffect.setHoverEventHelper(setHoverEventHelper());
        } else {
            hoverEffect = new HoverEffect();
        }
    }

    /**
     * Factory hook called from onCreate on tablets only; an override runs inside super.onCreate,
     * before any subclass code that follows that call, so it cannot rely on fields the subclass
     * sets afterwards.
     */
    public HoverEventHelper setHoverEventHelper() {
        return new MultiShadowHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!isTablet) {
            return;
        }

        // Runs after the platform teardown; on non-tablets the effect was built without a decor
        // view and is left alone.
        hoverEffect.destroyEffect();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isTablet) {
            return;
        }

        hoverEffect.updateEffectState();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (!isTablet) {
            return;
        }

        hoverEffect.resetPointer(hasFocus);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isTablet && (ev.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            int action = ev.getAction();
            // Only the four plain action values pass; a second finger going down carries index
            // bits in getAction and is not forwarded.
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ||
                    action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                hoverEffect.dispatchTouchEvent(ev);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        if (isTablet && (ev.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_HOVER_ENTER ||
                    action == MotionEvent.ACTION_HOVER_MOVE ||
                    action == MotionEvent.ACTION_HOVER_EXIT) {
                hoverEffect.dispatchHoverEvent(ev);
            }
        }

        return super.dispatchGenericMotionEvent(ev);
    }

    public HoverEffect getHoverEffect() {
        return hoverEffect;
    }
}
