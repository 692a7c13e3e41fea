/*
 * Fills an action-button binding as a reward-video button and returns its root view. It sets a
 * blue gradient background at full opacity, hides the secondary title, shows the primary text in
 * white, passes the expire view a hint and a flag taken from the watch-video pair, and registers
 * the first click listener on the root through ActionButtonHelper.
 */
package com.baidu;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.action_button.RewardVideoCountExpireView;

import kotlin.Pair;

public final class RewardActionBinder implements ViewFactory {
    @Override
    public View createView(ActionButtonBinding actionButtonBinding, ActionButtonData actionButtonData,
                           View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        String hint;
        AppMethodBeat.i(129760);
        Preconditions4.checkParameterNotNull(actionButtonBinding, "binding");
        actionButtonBinding.container
                .setBackground(ColorResolver.getDrawable(actionButtonBinding.getRoot().getContext(), com.baidu.input_vivo.R.drawable.bg_widget_action_button_gradient_blue));
        // Alpha 255 makes the new background fully opaque.
        actionButtonBinding.container.getBackground().setAlpha(255);
        actionButtonBinding.titleSecondary.setVisibility(View.GONE);
        Preconditions4.checkNotNull(actionButtonData);
        actionButtonBinding.title.setText(actionButtonData.getPrimaryText());
        // -1 is 0xFFFFFFFF, opaque white.
        actionButtonBinding.title.setTextColor(-1);
        RewardVideoCountExpireView rewardVideoCountExpireView = actionButtonBinding.rewardVideoExpire;
        // The hint is the pair's second value, falling back to the expired hint when the pair or
        // its second value is null.
        Pair<Boolean, String> watchVideoCount = actionButtonData.getWatchVideoCount();
        if (watchVideoCount == null) {
            hint = null;
        } else {
            hint = watchVideoCount.getSecond();
        }
        if (hint == null) {
            hint = actionButtonData.getExpiredHint();
        }
        Pair<Boolean, String> watchVideoCount2 = actionButtonData.getWatchVideoCount();
        // The flag is true only when the pair exists and its first value is true; a missing pair
        // gives false.
        rewardVideoCountExpireView.setData(hint, watchVideoCount2 != null &&
                watchVideoCount2.getFirst().booleanValue());
        FrameLayout root = actionButtonBinding.getRoot();
        Preconditions4.checkExpressionNotNull(root, "binding.root");
        // onClickListener is registered on the root with 400L as the interval argument.
        ActionButtonHelper.setDebouncedClickListener(root, onClickListener, 400L);
        FrameLayout root2 = actionButtonBinding.getRoot();
        Preconditions4.checkExpressionNotNull(root2, "binding.root");
        AppMethodBeat.o(129760);
        return root2;
    }
}
