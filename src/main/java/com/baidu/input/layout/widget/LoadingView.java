package com.baidu.input.layout.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.input_vivo.R;

/**
 * Stands in place of content that is still loading: a spinner while loading
 * ({@link #STATE_LOADING}), nothing once done ({@link #STATE_DONE}), and a message with a retry
 * button after a failure ({@link #STATE_ERROR}). The look of the spinner is shared by all loading
 * views of the app ({@link Companion#getInstance()}).
 */
public class LoadingView extends LinearLayout {

    public static final byte STATE_LOADING = 0;
    public static final byte STATE_DONE = 1;
    public static final byte STATE_ERROR = 2;

    /** Access to the shared loading style, as {@code LoadingView.Companion.getInstance()}. */
    public static final Companion Companion = new Companion();

    /** Holds the shared {@link LoadingStyle}. */
    public static final class Companion {
        private LoadingStyle instance;

        private Companion() {
        }

        public synchronized LoadingStyle getInstance() {
            if (instance == null) {
                instance = new LoadingStyle();
            }
            return instance;
        }
    }

    /** The style of the loading spinner that all loading views use (0 the default). */
    public static final class LoadingStyle {
        public byte style;

        public void setStyle(byte style) {
            this.style = style;
        }

        public byte getStyle() {
            return style;
        }

        /** Back to the default style. */
        public void reset() {
            style = 0;
        }
    }

    /** Creates the shared style ahead of the first loading view. */
    public static void preload() {
        Companion.getInstance();
    }

    public final byte type;
    public byte state = STATE_DONE;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public final Button retryButton;

    public LoadingView(Context context, byte type) {
        super(context);
        this.type = type;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setTextColor(Color.GRAY);
        messageView.setText("加载失败，请检查网络");
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        retryButton = new Button(context);
        // The screens tell the retry button apart by this id.
        retryButton.setId(R.id.btn);
        retryButton.setText("重试");
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_LOADING);
    }

    public byte getState() {
        return state;
    }

    /** Shows the spinner, nothing, or the failure message with its retry button. */
    public void setState(byte state) {
        this.state = state;
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        messageView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        retryButton.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
    }

    /** Told when the retry button is pressed. */
    public void setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public boolean isFinished() {
        return state == STATE_DONE;
    }

    /** The ad shown in the loading view while it loads, or null. */
    public com.baidu.AdInfo adInfo;

    /** The ad shown while loading, or null when there is none. */
    public com.baidu.AdInfo getAdInfo() {
        return adInfo;
    }

    /** Sets the ad shown while loading. */
    public void setAdInfo(com.baidu.AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
