/*
 * Binds reward-video data into an action-button layout: it gives the container a blue gradient at
 * full opacity, hides the secondary title and shows the primary text in white. The root gets a
 * debounced click handler, and the expire view is filled from the watch-count pair or the expired
 * hint. It returns the binding's root view.
 */
package com.baidu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.action_button.RewardVideoCountExpireView;

import kotlin.Pair;

public final class RewardVideoWidgetBinder implements ViewFactory {
    @Override
    public View createView(ActionButtonBinding binding, ActionButtonData data, View.OnClickListener onClickListener, View.OnClickListener onClickListener2) {
        AppMethodBeat.i(129785);
        Preconditions.checkNotNullParameter(binding, "binding");
        binding.container.setBackground(ResourceCompat.getDrawable(binding.getRoot().getContext(), com.baidu.input_vivo.R.drawable.bg_widget_action_button_gradient_blue_with_opacity));
        binding.container.getBackground().setAlpha(255);
        binding.titleSecondary.setVisibility(View.GONE);
        TextView textView = binding.title;
        Preconditions.checkNotNull(data);
        textView.setText(data.getPrimaryText());
        // -1 is the ARGB value for opaque white.
        binding.title.setTextColor(-1);
        FrameLayout root = binding.getRoot();
        Preconditions.checkNotNullExpressionValue(root, "binding.root");
        // Clicks arriving within 400 ms of an earlier one are handled by the debounce helper, not
        // passed straight to onClickListener.
        ActionButtonHelper.setDebouncedClickListener(root, onClickListener, 400L);
        RewardVideoCountExpireView rewardVideoCountExpireView = binding.rewardVideoExpire;
        Pair<Boolean, String> watchVideoCount = data.getWatchVideoCount();
        String countText = watchVideoCount != null ? watchVideoCount.getSecond() : null;
        // The pair's text wins when the pair exists and its second value is non-null; otherwise
        // the expired hint is shown.
        String expireText = countText == null ? data.getExpiredHint() : countText;
        Pair<Boolean, String> watchVideoCount2 = data.getWatchVideoCount();
        // The highlight flag is the pair's first value, or false when there is no pair.
        rewardVideoCountExpireView.setData(expireText, watchVideoCount2 != null && watchVideoCount2.getFirst().booleanValue());
        FrameLayout root2 = binding.getRoot();
        Preconditions.checkNotNullExpressionValue(root2, "binding.root");
        AppMethodBeat.o(129785);
        return root2;
    }
}
