/*
 * Makes both dismiss paths of a bottom-sheet dialog fragment hide the sheet before closing.
 * dismiss and dismissAllowingStateLoss first call tryDismissAnimated. When it takes over,
 * hideBottomSheet stores the state-loss choice in stateLossPending and sets the behavior to
 * STATE_HIDDEN, and HiddenCallback then ends in dismissRespectingState. Otherwise the parent's
 * dismiss runs at once.
 */
package com.baidu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDialogFragment extends BaseDialogFragment {
    // 记录是否要使用状态丢失方式关闭dialog
    public boolean stateLossPending;

    /**
     * 判断是否尝试进行动画消失
     *
     * @param allowStateLoss 是否允许状态丢失
     * @return 动画消失动作已被消耗
     */
    public final boolean tryDismissAnimated(boolean allowStateLoss) {
        // A dialog that is not a BottomSheetDialog, including null, makes this return false, so
        // the caller dismisses immediately.
        Dialog dialog = getDialog();
        // 需要是BottomSheetDialog，满足behavior条件并且开启了动画消失
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior<FrameLayout> sheetBehavior =
                    bottomSheetDialog.getBehavior();
            // Both k() on the behavior and the dialog's dismissWithAnimation flag must hold; if
            // either fails, nothing is hidden and false is returned.
            if (sheetBehavior.k() && bottomSheetDialog.getDismissWithAnimation()) {
                hideBottomSheet(sheetBehavior, allowStateLoss);
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏底部弹出框
     *
     * @param behavior       the dialog's behaviour
     * @param allowStateLoss can dialog state loss
     */
    public final void hideBottomSheet(
            @NonNull BottomSheetBehavior<?> behavior,
            boolean allowStateLoss) {
        // 记录是否允许状态丢失
        stateLossPending = allowStateLoss;
        // 如果已经是隐藏，直接dismiss
        if (behavior.h() ==
                BottomSheetBehavior.STATE_HIDDEN) {
            // When h() already equals STATE_HIDDEN, the fragment closes here instead of
            // registering HiddenCallback.
            dismissRespectingState();
        } else {
            // 如果是bottom sheet dialog，先移除默认回调
            if (getDialog() instanceof BottomSheetDialog) {
                ((BottomSheetDialog) getDialog()).removeDefaultCallback();
            }
            // 把自己的回调设置到行为中，并修改状态为隐藏
            behavior.a(new HiddenCallback());
            // The callback is registered before the state change so it is in place for the move to
            // hidden.
            behavior.g(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * 关闭
     */
    public final void dismissRespectingState() {
        // Calls the super methods, not the overrides, because the overrides would re-enter
        // tryDismissAnimated and start hiding again.
        if (stateLossPending) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (!tryDismissAnimated(false)) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (!tryDismissAnimated(true)) {
            super.dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Always a BottomSheetDialog, which is what lets tryDismissAnimated pass its instanceof
        // check.
        return new BottomSheetDialog(getContext(), getTheme());
    }

    public class HiddenCallback extends BottomSheetBehavior.BottomSheetCallback {
        // 滑动变化回调，这里不做处理
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }

        // 状态变化，如果变化为隐藏，则执行dismiss逻辑
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Other states are ignored; only reaching hidden closes the fragment, using the flag
            // stored by hideBottomSheet.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissRespectingState();
            }
        }
    }
}
