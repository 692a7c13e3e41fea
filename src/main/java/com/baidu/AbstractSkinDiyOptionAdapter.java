/*
 * Base for the RecyclerView adapters of one skin DIY option category, turning a SkinDiyConfig and
 * per-option states into bound rows. bindCategory records the latest config. Its selected id for
 * this category decides which row shows the icon, and bindCategory asks the outer adapter to
 * redraw rows whose selection changed. bindHeader stores each option's reported state in
 * optionStates and redraws that row. bindItem lets the subclass bind first through
 * bindOptionViewHolder, then sets icon, progress and action visibility and a click handler that
 * plays a tap animation and asks the view model to select the option.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory;
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel;
import com.baidu.input.shop.ui.skin.diy.SkinDiyViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * T is the subclass's view holder type; bindItem casts every holder to it, so
 * createOptionViewHolder must return the same type that bindOptionViewHolder binds.
 */
public abstract class AbstractSkinDiyOptionAdapter<T extends BaseSkinViewHolder> implements SkinDiyAdapter {
    /**
     * Last config passed to bindCategory; null until the first call, and while null
     * currentOptionName returns null, so no row shows the selected icon.
     */
    public SkinDiyConfig currentConfig;
    public final SkinDiyOptionCategory category;
    public final SkinDiyViewModel viewModel;
    /**
     * State per option, filled only by bindHeader; a later header for the same option replaces the
     * earlier state.
     */
    public Map<SkinDiyOptionModel, Marker25> optionStates;

    public AbstractSkinDiyOptionAdapter(SkinDiyOptionCategory category, SkinDiyViewModel viewModel) {
        Preconditions.checkNotNullParameter(category, "category");
        Preconditions.checkNotNullParameter(viewModel, "viewModel");
        this.category = category;
        this.viewModel = viewModel;
        this.optionStates = new LinkedHashMap<>();
    }

    public final SkinDiyViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SkinDiyAdapter.DefaultOptionBinder.bindViewHolder(this, viewHolder, i);
    }

    /**
     * Subclasses build their own row holder here; createViewHolder forwards to it unchanged.
     */
    public abstract T createOptionViewHolder(ViewGroup viewGroup);

    /**
     * Never returns null: an option with no stored state gets DefaultInstance2.INSTANCE, which
     * bindItem treats as neither progress nor error.
     */
    public final Marker25 getOptionState(SkinDiyOptionModel option) {
        Preconditions.checkNotNullParameter(option, "option");
        Marker25 optionState = this.optionStates.get(option);
        return optionState == null ? DefaultInstance2.INSTANCE : optionState;
    }

    public final SkinDiyOptionCategory getCategory() {
        return this.category;
    }

    // Picks the selected option id of this adapter's category from the config
    public String getConfigValue(SkinDiyConfig config) {
        Preconditions.checkNotNullParameter(config, "config");
        String value;
        switch (this.category) {
            case BACKGROUND:
                value = config.getBackground().getId();
                break;
            case KEY:
                value = config.getKeyStyle().getId();
                break;
            case FONT:
                value = config.getFont().getId();
                break;
            case ANIMATION:
                value = config.getAnimation().getId();
                break;
            case SOUND:
                value = config.getSound().getId();
                break;
            // A category outside the five handled ones throws rather than returning an id.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return value;
    }

    @Override
    public List<OptionItem2> getItems(String categoryName) {
        Preconditions.checkNotNullParameter(categoryName, "categoryName");
        return java.util.Collections.emptyList();
    }

    @Override
    public OptionItem2 toItem(SkinDiyOptionModel option) {
        Preconditions.checkNotNullParameter(option, "option");
        return new OptionItem2(0, option, "");
    }

    /**
     * Return true to mark the row fully bound, and bindItem then skips its own icon, progress,
     * action and click setup. The last flag is true unless the option is in a ProgressOptionState.
     */
    public abstract boolean bindOptionViewHolder(T t, OptionItem2 item, int i, boolean z);

    @Override
    public void bindCategory(SkinDiyConfig config, SkinDiyOptionAdapter adapter) {
        Preconditions.checkNotNullParameter(config, "config");
        Preconditions.checkNotNullParameter(adapter, "adapter");
        // The new config is stored before refreshing so that redrawn rows read the new selection
        // through currentOptionName.
        SkinDiyConfig skinDiyConfig = this.currentConfig;
        this.currentConfig = config;
        String configValue = skinDiyConfig == null ? null : getConfigValue(skinDiyConfig);
        String configValue2 = getConfigValue(config);
        // Only a change of selected id triggers redraws: the old row first to clear its icon, then
        // the new one. For example a change from id a to b refreshes a, then b; the first call
        // refreshes only b; an unchanged id refreshes nothing.
        if (!Preconditions.areEqual((Object) configValue, (Object) configValue2)) {
            if (configValue != null) {
                adapter.refreshItems(new String[]{configValue});
            }
            adapter.refreshItems(new String[]{configValue2});
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Preconditions.checkNotNullParameter(parent, "parent");
        return createOptionViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, final OptionItem2 item, int i) {
        Preconditions.checkNotNullParameter(holder, "holder");
        Preconditions.checkNotNullParameter(item, "item");
        // Holders must extend BaseSkinViewHolder, otherwise this cast throws.
        final BaseSkinViewHolder baseSkinViewHolder = (BaseSkinViewHolder) holder;
        // Rows without an option are left entirely to the subclass, with the flag set to true.
        if (item.getOption() == null) {
            bindOptionViewHolder((T) baseSkinViewHolder, item, i, true);
            return;
        }
        final SkinDiyOptionModel option = item.getOption();
        Marker25 optionState = getOptionState(option);
        // z marks an option in progress; it hides the selection icon and shows the progress bar
        // below.
        boolean z = optionState instanceof ProgressOptionState;
        if (bindOptionViewHolder((T) baseSkinViewHolder, item, i, !z)) {
            return;
        }
        // The icon shows only for the selected option, and only when it is not in progress.
        if (z || !Preconditions.areEqual((Object) currentOptionName(), (Object) option.getId())) {
            baseSkinViewHolder.getIconView().setVisibility(View.GONE);
        } else {
            baseSkinViewHolder.getIconView().setVisibility(View.VISIBLE);
        }
        // itemRoot stays visible only while the option is in progress or in error.
        if (!z && !(optionState instanceof ErrorState)) {
            baseSkinViewHolder.getItemRoot().setVisibility(View.GONE);
        } else {
            baseSkinViewHolder.getItemRoot().setVisibility(View.VISIBLE);
        }
        // Holders are reused, so the action view is reset to hidden on every bind and shown again
        // only for ErrorState.
        baseSkinViewHolder.getActionView().setVisibility(View.GONE);
        if (z) {
            baseSkinViewHolder.getProgressBar().setVisibility(View.VISIBLE);
            baseSkinViewHolder.getProgressBar().setProgress(((ProgressOptionState) optionState).getProgress());
        } else {
            baseSkinViewHolder.getProgressBar().setVisibility(View.GONE);
            if (optionState instanceof ErrorState) {
                baseSkinViewHolder.getActionView().setVisibility(View.VISIBLE);
            }
        }
        // A new listener replaces the previous one on each bind, so a click always targets this
        // row's current option.
        baseSkinViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AbstractSkinDiyOptionAdapter.onOptionClicked(AbstractSkinDiyOptionAdapter.this, baseSkinViewHolder, option, view);
            }
        });
    }

    @Override
    public final void bindHeader(SkinDiyOptionItem optionState, SkinDiyOptionAdapter adapter) {
        Preconditions.checkNotNullParameter(optionState, "optionState");
        Preconditions.checkNotNullParameter(adapter, "adapter");
        // States for other categories are ignored; only the matching option's row is refreshed.
        if (optionState.getCategory() == this.category) {
            this.optionStates.put(optionState.getOption(), optionState.getState());
            adapter.refreshItems(new String[]{optionState.getOption().getId()});
        }
    }

    public void playTapAnimation(final View view) {
        Preconditions.checkNotNullParameter(view, "view");
        // Two-step tap: the view shrinks to 0.8 scale in 200 ms, then onAnimationEnd grows it back
        // to full size. On Android a cancelled animator also calls onAnimationEnd, so the view
        // still returns to 1.0 after a cancel.
        Animator createScaleAnimator = createScaleAnimator(view, 0.8f);
        createScaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                AppMethodBeat.i(47947);
                Preconditions.checkNotNullParameter(animator, "animator");
                AppMethodBeat.o(47947);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                AppMethodBeat.i(47945);
                Preconditions.checkNotNullParameter(animator, "animator");
                // Scale back to full size once the shrink finishes
                Animator createScaleAnimator2 = AbstractSkinDiyOptionAdapter.this.createScaleAnimator(view, 1.0f);
                createScaleAnimator2.start();
                view.setTag(createScaleAnimator2);
                AppMethodBeat.o(47945);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                AppMethodBeat.i(47935);
                Preconditions.checkNotNullParameter(animator, "animator");
                AppMethodBeat.o(47935);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                AppMethodBeat.i(47948);
                Preconditions.checkNotNullParameter(animator, "animator");
                AppMethodBeat.o(47948);
            }
        });
        createScaleAnimator.start();
        // The view tag holds the running animator, replacing any earlier tag; onAnimationEnd later
        // overwrites it with the grow-back animator.
        view.setTag(createScaleAnimator);
    }

    /**
     * Selected id for this category in the last bound config, or null before any bindCategory.
     */
    public final String currentOptionName() {
        SkinDiyConfig skinDiyConfig = this.currentConfig;
        if (skinDiyConfig == null) {
            return null;
        }
        return getConfigValue(skinDiyConfig);
    }

    /**
     * Click target for each bound row: the tap animation always plays, but the selection request
     * is dropped while the view model reports it is processing.
     */
    public static final void onOptionClicked(AbstractSkinDiyOptionAdapter this$0, BaseSkinViewHolder it, SkinDiyOptionModel option, View view) {
        Preconditions.checkNotNullParameter(this$0, "this$0");
        Preconditions.checkNotNullParameter(it, "$it");
        Preconditions.checkNotNullParameter(option, "$option");
        View itemView = it.itemView;
        Preconditions.checkNotNullExpressionValue(itemView, "it.itemView");
        this$0.playTapAnimation(itemView);
        if (!this$0.getViewModel().isProcessing()) {
            this$0.getViewModel().selectOption(this$0.getCategory(), option);
        }
    }

    /**
     * Each ObjectAnimator gets a single target value, so it animates from the view's current scale
     * to f; both axes run together for 200 ms.
     */
    public final Animator createScaleAnimator(View view, float f) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(200L);
        return animatorSet;
    }
}
