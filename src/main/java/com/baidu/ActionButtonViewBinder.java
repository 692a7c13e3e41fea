/*
 * Fills an action-button binding with a fixed gold look and the data's texts, then returns the
 * binding's root as the finished view. The root gets a debounced click listener, and the
 * reward-video expiry view gets a label and a flag taken from the data's watch-video pair.
 */
package com.baidu;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.action_button.RewardVideoCountExpireView;

import kotlin.Pair;

public final class ActionButtonViewBinder implements ViewFactory {
    @Override
    public View createView(ActionButtonBinding actionButtonBinding, ActionButtonData actionButtonData, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        AppMethodBeat.i(129812);
        Preconditions4.checkParameterNotNull(actionButtonBinding, "binding");
        actionButtonBinding.container.setBackground(ColorResolver.getDrawable(actionButtonBinding.getRoot().getContext(), com.baidu.input_vivo.R.drawable.bg_widget_action_button_launch_gold));
        actionButtonBinding.icon.setImageResource(com.baidu.input_vivo.R.drawable.ic_widget_action_button_crown);
        // The data is checked only after the background and icon are set, so a null data leaves
        // those changes applied before the check fails.
        Preconditions4.checkNotNull(actionButtonData);
        actionButtonBinding.title.setText(actionButtonData.getPrimaryText());
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        actionButtonBinding.title.setTextColor(-1);
        FrameLayout root = actionButtonBinding.getRoot();
        Preconditions4.checkExpressionNotNull(root, "binding.root");
        // Clicks on the whole root, not only the container, go to onClickListener through
        // ActionButtonHelper with a 400 ms debounce window.
        ActionButtonHelper.setDebouncedClickListener(root, onClickListener, 400L);
        RewardVideoCountExpireView rewardVideoCountExpireView = actionButtonBinding.rewardVideoExpire;
        Pair<Boolean, String> watchVideoCount = actionButtonData.getWatchVideoCount();
        // The label falls back to the expired hint when the pair is absent or its second is null.
        String d = watchVideoCount != null ? watchVideoCount.getSecond() : null;
        if (d == null) {
            d = actionButtonData.getExpiredHint();
        }
        Pair<Boolean, String> watchVideoCount2 = actionButtonData.getWatchVideoCount();
        // The flag is true only when the pair exists and its first is true.
        rewardVideoCountExpireView.setData(d, watchVideoCount2 != null && watchVideoCount2.getFirst().booleanValue());
        FrameLayout root2 = actionButtonBinding.getRoot();
        Preconditions4.checkExpressionNotNull(root2, "binding.root");
        AppMethodBeat.o(129812);
        return root2;
    }
}
