package com.baidu.input.gamekeyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Two-part switch on the game float keyboard's bar: the left part (logo) opens the logo menu,
 * the right part turns the phrase edit row on or off.
 */
public class GameSwitchView extends ImageView {
    /** Told when one of the two parts is tapped. */
    public interface OnSwitchListener {
        /** The edit-row switch was toggled. */
        void onSwitchChanged();

        /** The logo part was tapped. */
        void onLogoClick();
    }

    private OnSwitchListener listener;
    private boolean checked;

    public GameSwitchView(Context context) {
        this(context, null);
    }

    public GameSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            if (event.getX() < getWidth() / 2f) {
                listener.onLogoClick();
            } else {
                setChecked(!checked);
                listener.onSwitchChanged();
            }
            performClick();
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
