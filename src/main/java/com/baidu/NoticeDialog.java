/*
 * Shows a bottom-sheet notice with a title, a tip text, a spinning progress image and either one
 * button or a pair of buttons. The view references are looked up in onViewCreated, so the setters
 * that use them without a null check only work after that point, and the listener's onReady
 * callback marks that moment. Clicks on all three buttons reach the listener as the clicked view's
 * id, and dismissal is forwarded to it too.
 */
package com.baidu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 在Dialog中显示提示信息
 */

public class NoticeDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    public TextView titleView;
    public TextView tipsView;
    public TextView leftButton;
    public TextView rightButton;
    public TextView singleButton;
    public ImageView progressView;
    public LinearLayout actionLayout;
    /**
     * Set this before the view is created to receive onReady. If it stays null, clicks and
     * dismissal are simply ignored.
     */
    public NoticeDialogListener listener;

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.poly_notice_dialog_window;
    }

    public void setTips(String tips) {
        if (tipsView != null) {
            tipsView.setText(tips);
        }
    }


    /**
     * Uses progressView without a null check, so call it only after onViewCreated. The rotation is
     * loaded again on each call and stopped by hideProgress.
     */
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(progressView.getContext(),
                AnimResources.loading_rotate);
        progressView.startAnimation(animation);
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.clearAnimation();
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * 同时显示两个按钮
     */
    public void showActionButtons(String left, String right) {
        // Hides the single button so the two button layouts never show together; showSingleButton
        // does the reverse.
        singleButton.setVisibility(View.GONE);
        actionLayout.setVisibility(View.VISIBLE);
        leftButton.setText(left);
        rightButton.setText(right);
    }

    public void setRightEnabled(boolean isEnable) {
        if (rightButton != null) {
            rightButton.setEnabled(isEnable);
        }
    }

    public void showSingleButton(String text) {
        singleButton.setVisibility(View.VISIBLE);
        singleButton.setText(text);
        actionLayout.setVisibility(View.GONE);
    }

    public void setListener(NoticeDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(IdRes3.poly_notice_dialog_title);
        tipsView = (TextView) view.findViewById(IdRes3.poly_notice_dialog_tips);
        progressView = (ImageView) view.findViewById(IdRes3.poly_notice_dialog_progress_view);
        singleButton = (TextView) view.findViewById(IdRes3.poly_notice_dialog_single_btn);
        actionLayout = (LinearLayout) view.findViewById(IdRes3.poly_layout_action_of_btn);
        leftButton = (TextView) view.findViewById(IdRes3.poly_notice_dialog_left_action_btn);
        rightButton = (TextView) view.findViewById(IdRes3.poly_notice_dialog_right_action_btn);

        singleButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Runs after every view is bound and its click handler set, so the listener can call
        // setTitle, showActionButtons and the other setters from here.
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The view id tells the listener which of the three buttons was tapped.
            listener.onOptionClick(v.getId());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }


    public interface NoticeDialogListener {
        void onReady();

        void onOptionClick(int id);

        void onDismiss();
    }
}
