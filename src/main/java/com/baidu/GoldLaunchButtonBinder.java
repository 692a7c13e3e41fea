/*
 * Fills an action-button binding with the gold launch style and returns its root view. It sets a
 * half-transparent background, a crown icon and a white title, and sends root clicks to the
 * primary listener. The reward-video label gets text and a flag from the data's watch-video pair,
 * with the expired hint as fallback text. The secondary listener is not used.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.input.shopbase.widget.action_button.RewardVideoCountExpireView;

import kotlin.Pair;

public final class GoldLaunchButtonBinder implements ViewFactory {
    @Override
    public View createView(
            ActionButtonBinding binding,
            ActionButtonData data,
            View.OnClickListener clickListener,
            View.OnClickListener secondaryClickListener
    ) {
        AppMethodBeat.i(129830);
        Preconditions4.checkNotNullParameter(binding, "binding");

        LinearLayout container = binding.container;
        Drawable background = ContextCompat.getDrawable(
                binding.getRoot().getContext(),
                R.drawable.bg_widget_action_button_launch_gold
        );
        Preconditions4.checkNotNull(background);
        // mutate gives this view its own drawable state, so the alpha of 128 (about half of 255)
        // does not change other users of the same resource drawable.
        Drawable mutate = background.mutate();
        mutate.setAlpha(128);
        UnitValue unitValue = UnitValue.INSTANCE;
        container.setBackground(mutate);

        binding.icon.setImageResource(R.drawable.ic_widget_action_button_crown);
        // 金色样式按钮的title颜色固定为白色
        Preconditions4.checkNotNull(data);
        binding.title.setText(data.getPrimaryText());
        binding.title.setTextColor(0xFFFFFFFF);

        binding.getRoot().setOnClickListener(clickListener);

        RewardVideoCountExpireView expire = binding.rewardVideoExpire;
        Pair<Boolean, String> watchVideoCount = data.getWatchVideoCount();
        // The pair's second value is the label text; when the pair or that text is null, the
        // expired hint is shown instead. The flag, the pair's first value, defaults to false when
        // the pair is null.
        String title = watchVideoCount == null ? null : watchVideoCount.getSecond();
        if (title == null) {
            title = data.getExpiredHint();
        }
        Pair<Boolean, String> watchVideoCount2 = data.getWatchVideoCount();
        expire.setData(title, watchVideoCount2 == null ? false : watchVideoCount2.getFirst());
        FrameLayout root = binding.getRoot();
        Preconditions4.checkNotNullExpressionValue(root, "binding.root");
        AppMethodBeat.o(129830);
        return root;
    }
}
