/*
 * Same tablet-gated hover wiring as the other activity bases, built on the AndroidX
 * FragmentActivity so fragment hosts can use it. onCreate reads the device type once, creates the
 * effect against the decor view with a helper from the factory method, and later callbacks forward
 * resume, focus and destroy only when that check passed.
 */
package com.vivo.widget.hover.app;

import android.os.Bundle;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.baidu.ReflectionHelper2;
import com.vivo.widget.hover.HoverEffect;
import com.vivo.widget.hover.base.HoverEventHelper;
import com.vivo.widget.hover.core.MultiShadowHelper;

public abstract class HoverFragmentActivity extends FragmentActivity implements Window.Callback {
    public boolean isTablet;
    public HoverEffect hoverEffect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // equals is called on the literal, so a null device type simply takes the non-tablet path.
        isTablet = "tablet".equals(ReflectionHelper2.getDeviceType());
        if (isTablet) {
            hoverEffect = new HoverEffect((ViewGroup) getWindow().getDecorView());
            hoverEffect.setHoverEventHelper(setHoverEventHelper());
        } else {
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

        // Runs after super.onResume, so the effect refreshes its state each time the activity
        // returns to the foreground.
        hoverEffect.updateEffectState();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (!isTablet) {
            return;
        }

        // Both focus gain and loss reach the effect, with the new focus state as the argument.
        hoverEffect.resetPointer(hasFocus);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isTablet && (ev.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE ||
                    action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                hoverEffect.dispatchTouchEvent(ev);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        // Hover enter, move and exit arrive through generic motion rather than touch dispatch;
        // only pointer-class sources reach the effect, and every event still continues to super.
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
