package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/**
 * A page of the hard keyboard's floating panel that shows how far a piece of work has come: a
 * horizontal bar from 0 to 100 that {@link #setProgress} moves; it hides when the work ends.
 */
public class DetailPage implements ContainerBase {
    private final ProgressBar progressBar;

    public DetailPage(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
    }

    @Override
    public View getContentView() {
        return progressBar;
    }

    /** Moves the bar to the value (0 to 100; values outside are clamped). */
    @Override
    public void setProgress(int value) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(Math.max(0, Math.min(100, value)));
    }

    @Override
    public void onFinish() {
        progressBar.setVisibility(View.GONE);
    }
}
