/*
 * Fills an ActionButtonBinding from ActionButtonData and returns the binding's root view as the
 * created view. Primary and secondary text go to the left and right labels, and the two click
 * listeners go to the left and right buttons. The tertiary text is shown on textLeft1 with a
 * strike-through only when it is not blank. The watch-video pair feeds the reward expire view,
 * with its second element as the text and its first as the flag.
 */
package com.baidu;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.action_button.RewardVideoCountExpireView;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class CouponItemRenderer implements ViewFactory {
    @Override
    public View createView(ActionButtonBinding actionButtonBinding, ActionButtonData actionButtonData, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        AppMethodBeat.i(129951);
        Preconditions4.checkNotNullParameter(actionButtonBinding, "binding");
        actionButtonBinding.textLeft.setText(actionButtonData.getPrimaryText());
        actionButtonBinding.textRight.setText(actionButtonData.getSecondaryText());
        // A blank tertiary text leaves textLeft1 untouched, so its visibility stays whatever the
        // layout or an earlier fill of this binding set.
        if (!StringsKt.isBlank(actionButtonData.getTertiaryText())) {
            actionButtonBinding.textLeft1.setText(actionButtonData.getTertiaryText());
            actionButtonBinding.textLeft1.setVisibility(View.VISIBLE);
            // strike-through
            actionButtonBinding.textLeft1.setPaintFlags(actionButtonBinding.textLeft1.getPaintFlags() | 16);
        }
        actionButtonBinding.btnLeft.setOnClickListener(onClickListener);
        actionButtonBinding.btnRight.setOnClickListener(onClickListener2);
        RewardVideoCountExpireView rewardVideoCountExpireView = actionButtonBinding.rewardVideoExpireRight;
        String expireText = null;
        Pair<Boolean, String> watchVideoCount = actionButtonData.getWatchVideoCount();
        if (watchVideoCount != null) {
            expireText = watchVideoCount.getSecond();
        }
        Pair<Boolean, String> watchVideoCount2 = actionButtonData.getWatchVideoCount();
        // A null pair gives setData(null, false), and the pair (true, "2") gives setData("2",
        // true).
        rewardVideoCountExpireView.setData(expireText, watchVideoCount2 != null && watchVideoCount2.getFirst().booleanValue());
        FrameLayout root = actionButtonBinding.getRoot();
        Preconditions4.checkNotNullExpressionValue(root, "binding.root");
        AppMethodBeat.o(129951);
        return root;
    }
}
