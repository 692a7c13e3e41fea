/*
 * Stand-in for the phone maker's UI kit toolbar com.torviria.widget.toolbar.VToolbar (the maker's
 * widget library cannot be had; the first commit carries only part of the kit). Only the members
 * that the project calls are declared.
 */
package com.torviria.widget.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.TitleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * A title bar: a navigation (back) button at the start, a centred title and a thin divider at the
 * bottom. Its background is either the system's bar background or a custom drawable, whose alpha
 * follows the "blur" alpha that scrolling content sets. Title-size listeners hear the bar's size
 * whenever it changes.
 */
public class VToolbar extends FrameLayout {

    private final ImageButton navigationButton;
    private final TextView titleView;
    private final View divider;
    private final List<TitleCallBack> titleCallBacks = new ArrayList<>();
    private boolean useOsBackground = true;
    private Drawable customBackground;
    private float blurAlpha = 1f;
    private final android.widget.LinearLayout menuContainer;
    private OnMenuItemClickListener menuItemClickListener;

    /** Hears taps on the bar's text menu items, by the item's id. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int itemId);
    }

    public VToolbar(Context context) {
        this(context, null);
    }

    public VToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        navigationButton = new ImageButton(context);
        navigationButton.setBackground(null);
        navigationButton.setVisibility(GONE);
        addView(navigationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        menuContainer = new android.widget.LinearLayout(context);
        addView(menuContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        divider = new View(context);
        divider.setBackgroundColor(0x1F000000);
        divider.setVisibility(GONE);
        int dividerHeight = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight, Gravity.BOTTOM));
    }

    /** Sets the action of the navigation button and shows it. */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navigationButton.setOnClickListener(listener);
        navigationButton.setVisibility(VISIBLE);
    }

    /** Sets what accessibility services read for the navigation button. */
    public void setNavigationContentDescription(CharSequence description) {
        navigationButton.setContentDescription(description);
    }

    /**
     * Shows the navigation button with the given icon: a drawable resource id, or one of the kit's
     * own icon codes (which this stand-in has no art for, so the button then stays without image).
     */
    public void setNavigationIcon(int icon) {
        Drawable drawable = null;
        try {
            drawable = getContext().getDrawable(icon);
        } catch (RuntimeException notAResource) {
            // a kit icon code, not a resource id
        }
        navigationButton.setImageDrawable(drawable);
        navigationButton.setVisibility(VISIBLE);
    }

    /** Sets the title text. */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The title text. */
    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** Whether the bar pads itself by the system bars' insets. */
    public void setVToolbarFitSystemBarHeight(boolean fit) {
        setFitsSystemWindows(fit);
    }

    /** Adds a text item at the end of the bar under the given id. */
    public void addMenuTextItem(CharSequence text, int itemId) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTag(itemId);
        item.setGravity(Gravity.CENTER);
        int padding = Math.round(getResources().getDisplayMetrics().density * 12);
        item.setPadding(padding, 0, padding, 0);
        item.setOnClickListener(v -> {
            if (menuItemClickListener != null) {
                menuItemClickListener.onMenuItemClick(itemId);
            }
        });
        menuContainer.addView(item, new android.widget.LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Changes the text of the item under the given id. */
    public void updateMenuItemText(CharSequence text, int itemId) {
        View item = menuContainer.findViewWithTag(itemId);
        if (item instanceof TextView) {
            ((TextView) item).setText(text);
        }
    }

    /** Sets the listener of the text menu items. */
    public void setMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /** Sets the action of a tap on the title. */
    public void setOnTitleClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    /** Shows or hides the divider under the bar. */
    public void setTitleDividerVisibility(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Sets the divider's alpha (0 to 1). */
    public void setTitleDividerAlpha(float alpha) {
        divider.setAlpha(alpha);
    }

    /** Whether the bar uses the system's bar background (else the custom one). */
    public void setUseVToolbarOSBackground(boolean useOsBackground) {
        this.useOsBackground = useOsBackground;
        applyBackground();
    }

    /** Sets the custom background, used while the system's background is off. */
    public void setCustomVToolBarBackground(Drawable background) {
        this.customBackground = background;
        applyBackground();
    }

    /** Sets the alpha of the bar's background (0 clear, 1 opaque), e.g. from the scroll position. */
    public void setVToolbarBlureAlpha(float alpha) {
        this.blurAlpha = Math.max(0f, Math.min(1f, alpha));
        applyBackground();
    }

    /** The bar's measured height in pixels (0 before it is measured). */
    public int getVToolbarMeasureHeight() {
        return getMeasuredHeight();
    }

    /** Whether a blurred background is drawn; this stand-in draws no blur. */
    public boolean isBlurSuccess() {
        return false;
    }

    /**
     * Adds a listener for the bar's size; when notifyNow is set and the bar is laid out already,
     * it hears the current size at once.
     */
    public void addTitleCallBack(TitleCallBack callBack, boolean notifyNow) {
        if (callBack == null || titleCallBacks.contains(callBack)) {
            return;
        }
        titleCallBacks.add(callBack);
        if (notifyNow && getWidth() > 0) {
            callBack.onTitleSizeChanged(getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (TitleCallBack callBack : new ArrayList<>(titleCallBacks)) {
            callBack.onTitleSizeChanged(w, h);
        }
    }

    private void applyBackground() {
        Drawable background = useOsBackground || customBackground == null
                ? new android.graphics.drawable.ColorDrawable(Color.WHITE) : customBackground.mutate();
        background.setAlpha(Math.round(blurAlpha * 255));
        setBackground(background);
    }
}
