/*
 * Builds an error view once, in the constructor, around a progress bar whose indeterminate
 * drawable is a rotate drawable. Tapping the bar calls the registered listener and sets the
 * drawable's end angle to 360. resetProgress sets that angle back to 0. getView returns the
 * inflated view for the caller to attach.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.RotateDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ErrorView2 {

    Context context;
    private View contentView;
    private RotateDrawable progressDrawable;
    private RefreshListener refreshListener;

    /**
     * init view
     *
     * @param context
     */
    public ErrorView2(Context context) {
        AppMethodBeat.i(135154);
        this.context = context;
        initView();
        AppMethodBeat.o(135154);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private void initView() {
        AppMethodBeat.i(135155);
        // The layout is inflated without a parent, so the root's layout_ attributes are not
        // applied. The container that adds getView() supplies the layout parameters.
        contentView = LayoutInflater.from(context).inflate(LayoutIds5.tietu_network_error, null, false);
        ProgressBar progressBar = (ProgressBar) contentView.findViewById(ViewIds6.tietu_progress);
        //设置 progress 的旋转动画
        progressDrawable = (RotateDrawable) context.getDrawable(DrawableResources2.progress_rotate);
        progressBar.setIndeterminateDrawable(progressDrawable);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(ViewIds6.error_container);
        //重置旋转角度为 0
        progressDrawable.setToDegrees(0);
        // refreshListener is read at click time, so a listener set after construction is still
        // used. A null listener is simply skipped.
        progressBar.setOnClickListener(v -> {
            AppMethodBeat.i(135161);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
            // This runs after the listener call, so the end angle becomes 360 even when no
            // listener is set.
            progressDrawable.setToDegrees(360);
            AppMethodBeat.o(135161);
        });
        AppMethodBeat.o(135155);
    }

    /**
     * 重置Drawable角度为0度
     */
    public void resetProgress() {
        AppMethodBeat.i(135157);
        // Undoes the 360 set by a click. The caller decides when the refresh is over.
        progressDrawable.setToDegrees(0);
        AppMethodBeat.o(135157);
    }

    public View getView() {
        return contentView;
    }

    public interface RefreshListener {

        /**
         * refresh on progress
         */
        void onRefresh();
    }
}
