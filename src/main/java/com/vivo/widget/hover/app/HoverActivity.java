/*
 * Base activity that, on devices reporting a tablet device type, attaches a hover effect to the
 * window's decor view and feeds it lifecycle changes and pointer events. onCreate decides the mode
 * once and stores it in isTablet, and every later callback checks that flag, doing only the
 * platform work when it is false. Touch and hover events reach the effect first and are then
 * dispatched normally, so the effect never consumes them.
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

public abstract class HoverActivity extends Activity implements Window.Callback {
    /**
     * Set once in onCreate and false before it; any device type other than exactly "tablet",
     * including a null type, leaves it false.
     */
    public boolean isTablet;
    /**
     * Specify a resolver to create the react effect
     */
    public HoverEffect hoverEffect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTablet = "tablet".equals(ReflectionHelper2.getDeviceType());
        if (isTablet) {
            // The decor view is the window's root, so the effect can cover all content; the helper
            // is attached only after construction, through the overridable factory below.
            hoverEffect = new HoverEffect((ViewGroup) getWindow().getDecorView());
            hoverEffect.setHoverEventHelper(setHoverEventHelper());
        } else {
            // Non-tablet devices still get an instance, so getHoverEffect is non-null once
            // onCreate has run.
            hoverEffect = new HoverEffect();
        }
    }

    public HoverEventHelper setHoverEventHelper() {
        return new MultiShadowHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!isTablet) {
            return;
        }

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
            // getAction is compared unmasked, so multi-pointer actions carrying pointer-index bits
            // match none of these and are not forwarded.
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

    /**
     * @return React effect resolver
     */
    public HoverEffect getHoverEffect() {
        return hoverEffect;
    }
}
