/*
 * A floating pick-words panel: the user taps a point on the screen and the raw screen coordinates
 * go to a PickWordsCallback, with scroll-up and scroll-down buttons, an exit button and an error
 * overlay. The constructor subscribes to NonStickyEvent3 on the posting thread. initViews builds
 * the views and subscribes to MessageEvent on the main thread, and release drops both
 * subscriptions. A MessageEvent with code 0 hides the popup and code 1 shows the overlay. A
 * NonStickyEvent3 sets picked, which isSupported passes to onPanelClosed before clearing the
 * listener.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.input.eventbus.ThreadMode;
import com.baidu.input.ime.searchservice.acs.TouchFeedBackView;
import com.baidu.input_vivo.R;

/**
 * 取词面板
 */
public class PickWordsPanel extends FloatPopupBase implements EventCallback2 {

    /**
     * Assigned in initViews; release calls its release and sets it to null, so a second release
     * skips it.
     */
    public TouchFeedBackView feedBackView;

    public Context context;
    public View errLayer;
    public Animation errLayerOut;
    /**
     * May be null; every call site checks it first, and isSupported sets it to null after
     * reporting the close.
     */
    public PickWordsCallback listener;

    /**
     * False at construction and set true by any NonStickyEvent3; nothing here sets it back to
     * false.
     */
    public boolean picked;

    public interface PickWordsCallback {
        void onWordPicked(int screenX, int screenY);
        void onScrollUp();
        void onScrollDown();
        void onPanelClosed(boolean selected);
    }

    public PickWordsPanel(Announcement contentView) {
        super(contentView);
        this.context = contentView.getContext();
        initialized = true;
        picked = false;
        // This subscription exists before any views are built, so a pick event can arrive before
        // initViews has run.
        EventBus3.getDefault().subscribe(this, NonStickyEvent3.class, false, 0, ThreadMode.PostThread);
    }

    @Override
    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.acs_pick_words, null);
        RelativeLayout.LayoutParams filledParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so ImeGlobal.candidateCount becomes the top offset, in pixels,
        // of the root view.
        filledParams.setMargins(0, ImeGlobal.candidateCount, 0, 0);

        // 配置退出按钮
        View exitBtn = rootView.findViewById(R.id.acs_exit);
        // Closes on a lift of the main finger (ACTION_UP) or of another finger (ACTION_POINTER_UP)
        // and records statistic 518. Returning false leaves the touch unconsumed.
        exitBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.acs_exit) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_POINTER_UP) {

                        StatisticsManager.getInstance().record(518);
                        Announcement pw = PickWordsPanel.this.contentView;
                        pw.hidePopup();
                    }
                }

                return false;
            }});

        // 配置标题栏颜色
        if (BitmapUtils.isEnabled()) {
            RelativeLayout topView = rootView.findViewById(R.id.titleContainer);
            topView.setBackgroundColor(ColorResolver2.getDefaultCandidateColor());
        }

        RelativeLayout contentView = rootView.findViewById(com.baidu.input_vivo.R.id.content);

        // 配置本体
        feedBackView = contentView.findViewById(R.id.touchFeedView);
        // Reports the lift point in raw screen coordinates, not view-local ones; the int cast
        // truncates, so a lift at 540.7, 1203.2 is reported as 540, 1203.
        feedBackView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.touchFeedView) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        int x = (int) motionEvent.getRawX();
                        int y = (int) motionEvent.getRawY();
                        if (listener != null) {
                            listener.onWordPicked(x, y);
                        }
                    }
                }

                return false;
            }
        });

        // 配置翻页控件
        View scrollBarLayout = inflater.inflate(R.layout.acs_scroll_nav, null);
        ImageView scrollUpBtn = scrollBarLayout.findViewById(R.id.scrollUp);
        scrollUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onScrollUp();
                }
            }
        });
        ImageView scrollDownBtn = scrollBarLayout.findViewById(R.id.scrollDown);
        scrollDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onScrollDown();
                }
            }
        });
        // A box 47 by 91 in density-independent units, converted with AppConfig3.density and
        // truncated; at density 3.0 it is 141 by 273 px, pinned to the right edge and centred
        // vertically.
        RelativeLayout.LayoutParams scrollBarLayoutParams = new RelativeLayout.LayoutParams(
            (int)(47 * AppConfig3.density), (int)(91 * AppConfig3.density));
        scrollBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        scrollBarLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentView.addView(scrollBarLayout, scrollBarLayoutParams);

        // 配置错误遮罩层
        this.errLayer = rootView.findViewById(R.id.err_layer);
        // The overlay is set to GONE only when the fade-out ends, so it stays visible and
        // clickable while the animation plays.
        errLayerOut = AnimationUtils.loadAnimation(context, R.anim.acs_err_layer_out);
        errLayerOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                errLayer.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}});

        errLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateErrLayerOut();
            }
        });

        Button errCloseBtn = errLayer.findViewById(R.id.acs_err_close);
        errCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateErrLayerOut();
            }
        });

        // Adds the root to the popup's own contentView field, not to the local RelativeLayout with
        // the same name.
        this.contentView.addView(rootView, filledParams);

        // MessageEvent codes reach this panel only after initViews has run.
        EventBus3.getDefault().subscribe(this, MessageEvent.class, false, 0, ThreadMode.MainThread);

        StatisticsManager.getInstance().record(430);
    }

    /**
     * 释放面板资源
     */
    @Override
    public void release() {
        EventBus3.getDefault().unsubscribe(this, MessageEvent.class);
        EventBus3.getDefault().unsubscribe(this, NonStickyEvent3.class);

        if (feedBackView != null) {
            feedBackView.release();
            feedBackView = null;
        }
    }

    @Override
    public void initPaints() {}

    @Override
    public void onPointerDown(MotionEvent me) {}

    @Override
    public void onMultiTouchMove(MotionEvent me) {}

    @Override
    public void onPointerUp(MotionEvent me) {}

    @Override
    public void updateLayout() {}

    @Override
    public boolean canHide() {
        // Always false.
        return false;
    }

    @Override
    public boolean isSupported() {
        // Reports the close once, with the current picked flag; because the listener is then
        // cleared, a later call reports nothing. It always returns false.
        if (listener != null) {
            listener.onPanelClosed(picked);
            listener = null;
        }

        return false;
    }

    @Override
    public void drawContent(Canvas canvas) {}

    @Override
    public int getContentHeight(int totalHeight) {
        return 0;
    }

    @Override
    public int getOffsetY() {
        // Moves the popup up by its own laid-out height; a panel 600 px tall gives -600.
        return -getPopupHeight();
    }

    public final void animateErrLayerOut() {
        // errLayer and errLayerOut are set in initViews, so this must not run before it.
        errLayer.startAnimation(errLayerOut);
    }

    public final void showErrLayer() {
        errLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEvent(Event baseEvent) {
        if (baseEvent instanceof MessageEvent) {
            // Code 0 hides the popup only while its window is showing, code 1 shows the error
            // overlay, and any other code is ignored.
            switch (((MessageEvent) baseEvent).getCode()) {
                case 0:
                    Announcement pw = contentView;
                    if (pw != null && pw.isWindowShowing()) {
                        pw.hidePopup();
                    }
                    break;
                case 1:
                    showErrLayer();
                    break;
            }
        } else if (baseEvent instanceof NonStickyEvent3) {
            picked = true;
        }
    }

    @Override
    public int getScreenWidth() {
        return AppConfig3.displayWidth;
    }

    /** The height of the panel as laid out (0 before it is laid out). */
    public int getPopupHeight() {
        View view = getView();
        return view == null ? 0 : view.getHeight();
    }
}
