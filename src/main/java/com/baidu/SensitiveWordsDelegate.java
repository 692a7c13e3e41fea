/*
 * Shows a floating guide bubble with a close button and a confirm button inside the FloatPopupBase
 * container. The constructor inflates the guide and adds it to contentView at once. updateLayout
 * then places it relative to ImeGlobal.cachedBounds and picks an upward or downward background,
 * and the touch listener reuses that choice through isUpward. Confirm flips a stored setting,
 * refreshes the candidate view and dismisses, while close only dismisses. The popup draws nothing
 * itself and reports a fixed size of 183 by 143 dp.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.input_vivo.R;

public class SensitiveWordsDelegate extends FloatPopupBase implements View.OnClickListener {
    public int posX;
    public int posY;
    /**
     * True places the bubble above the anchor. updateLayout sets this flag, and the touch listener
     * reads it so that the pressed and normal backgrounds match the current direction.
     */
    public boolean isUpward = true;
    /**
     * Holds the negated flag computed in onConfirm; when it is true, the settings refresh at the
     * end of onConfirm is skipped.
     */
    public boolean shouldSkipRefresh;
    public View guideView;
    public View confirmButton;

    public final Context context;

    public SensitiveWordsDelegate(Announcement announcement) {
        super(announcement);
        // Must be assigned before initGuideView, which inflates the layout with it.
        context = announcement.getContext();
        initGuideView();
    }

    @Override
    public void initViews() {}

    @Override
    public void initPaints() {}

    @Override
    public void drawContent(Canvas canvas) {}

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean canDrawArrow() {
        return false;
    }

    @Override
    public int getContentHeight(int width) {
        return 0;
    }

    @Override
    public boolean isOverlay() {
        return true;
    }

    public final void initGuideView() {
        guideView = View.inflate(context, R.layout.layout_sensitive_words_guide, null);
        guideView.findViewById(R.id.iv_close).setOnClickListener(this);
        confirmButton = guideView.findViewById(R.id.iv_confirm);
        // Returns true for every event, so the button consumes the whole gesture. Action down sets
        // the pressed look, action up sets the normal look and then calls onConfirm, and other
        // actions change nothing.
        confirmButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (SensitiveWordsDelegate.this.isUpward) {
                        SensitiveWordsDelegate.this.guideView.setBackgroundResource(R.drawable.bg_sensitive_words_up_pressed);
                    } else {
                        SensitiveWordsDelegate.this.guideView.setBackgroundResource(R.drawable.bg_sensitive_words_down_pressed);
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (SensitiveWordsDelegate.this.isUpward) {
                        SensitiveWordsDelegate.this.guideView.setBackgroundResource(R.drawable.bg_sensitive_words_up_normal);
                    } else {
                        SensitiveWordsDelegate.this.guideView.setBackgroundResource(R.drawable.bg_sensitive_words_down_normal);
                    }
                    SensitiveWordsDelegate.this.onConfirm();
                }
                return true;
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.contentView.addView(guideView, params);
    }

    public final void onConfirm() {
        // Stores the negation of the current flag. If isLoggedIn returns true, false is saved and
        // synced and the refresh below runs; if it returns false, true is saved and the refresh is
        // skipped.
        shouldSkipRefresh = !SettingsManager.getInstance().isLoggedIn();
        SettingsManager.getInstance().setLoginState(shouldSkipRefresh);
        SettingsManager.getInstance().sync();
        ToolbarIndexManager.getInstance().clearSelection();
        ImeGlobal.imeService.getCandViewWrapper().refresh();
        if (!shouldSkipRefresh) {
            SettingsManager.getInstance().refresh();
        }
        StatisticsManager.getInstance().record(419);
        contentView.dismiss();
    }

    @Override
    public void updateLayout() {
        Rect rect = ImeGlobal.cachedBounds;
        if (rect != null) {
            // Centers the 183 dp bubble on the anchor. At 3 px per dp the width is 549 px, so a
            // centerX of 540 gives posX 540 - 274 = 266 with integer division.
            posX = rect.centerX() - DensityUtils.dp(183.0F) / 2;
            int height = DensityUtils.dp(143.0F);
            // If the saved height plus the 143 dp bubble exceeds the display height, the bubble
            // goes below the anchor's bottom. Otherwise it sits above, at a negative offset that
            // overlaps the anchor by 5 dp. When cachedBounds is null nothing changes.
            if (ScreenCapability.getSavedHeight() + height > AppConfig3.displayHeight) {
                isUpward = false;
                posY = ImeGlobal.cachedBounds.bottom;
                guideView.setBackgroundResource(R.drawable.bg_sensitive_words_down_normal);
            } else {
                isUpward = true;
                posY = -height + DensityUtils.dp(5.0F);
                guideView.setBackgroundResource(R.drawable.bg_sensitive_words_up_normal);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            contentView.dismiss();
        }
    }

    @Override
    public void release() {
        contentView.removeAllViews();
    }

    @Override
    public int getScreenWidth() {
        return DensityUtils.dp(183.0F);
    }

    @Override
    public int getScreenHeight() {
        return DensityUtils.dp(143.0F);
    }

    @Override
    public int getExtraOffset() {
        return posX;
    }

    @Override
    public int getOffsetY() {
        return posY;
    }
}
