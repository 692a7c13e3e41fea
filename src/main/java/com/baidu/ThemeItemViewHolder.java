/*
 * Adapts a view binding to the BaseSkinViewHolder contract. The binding's root layout becomes the
 * holder's item view, and each overridden accessor returns one child of the binding: the clipping
 * progress container, the check image, the progress bar or the refresh button. Every view goes
 * through a labelled not-null check before it is handed out, so a null view fails at the accessor
 * rather than later.
 */
package com.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;

public final class ThemeItemViewHolder extends BaseSkinViewHolder {
    /**
     * Kept so callers can reach binding children beyond the four that the overridden accessors
     * expose.
     */
    public final ItemSkinDiyOptionSoundBinding binding;

    @Override
    public View getItemRoot() {
        AppMethodBeat.i(63590);
        // The item root is the progress container, not the binding root that was passed to super.
        ClipContentFrameLayout clipContentFrameLayout = this.binding.progressContainer;
        Preconditions4.checkNotNullValue(clipContentFrameLayout, "binding.progressContainer");
        AppMethodBeat.o(63590);
        return clipContentFrameLayout;
    }

    @Override
    public ImageView getIconView() {
        AppMethodBeat.i(63588);
        ImageView imageView = this.binding.checkImage;
        Preconditions4.checkNotNullValue(imageView, "binding.checkImageView");
        AppMethodBeat.o(63588);
        return imageView;
    }

    @Override
    public ProgressBar getProgressBar() {
        AppMethodBeat.i(63591);
        ProgressBar progressBar = this.binding.progressBar;
        Preconditions4.checkNotNullValue(progressBar, "binding.progressCircular");
        AppMethodBeat.o(63591);
        return progressBar;
    }

    @Override
    public View getActionView() {
        AppMethodBeat.i(63593);
        ImageView imageView = this.binding.refreshButton;
        Preconditions4.checkNotNullValue(imageView, "binding.refreshBtn");
        AppMethodBeat.o(63593);
        return imageView;
    }

    public final ItemSkinDiyOptionSoundBinding getBinding() {
        return this.binding;
    }

    /**
     * The binding is checked and unwrapped inside the super call because nothing may run before
     * super; the field is assigned only afterwards.
     */
    public ThemeItemViewHolder(ItemSkinDiyOptionSoundBinding itemSkinDiyOptionSoundBinding) {
        super(layoutOf(itemSkinDiyOptionSoundBinding));
        AppMethodBeat.i(63584);
        this.binding = itemSkinDiyOptionSoundBinding;
        AppMethodBeat.o(63584);
    }

    /**
     * Rejects a null binding and a null root before the root layout reaches the superclass
     * constructor.
     */
    private static ConstraintLayout layoutOf(ItemSkinDiyOptionSoundBinding itemSkinDiyOptionSoundBinding) {
        Preconditions4.checkParameterNotNull(itemSkinDiyOptionSoundBinding, "binding");
        ConstraintLayout root = itemSkinDiyOptionSoundBinding.getRoot();
        Preconditions4.checkNotNullValue(root, "binding.root");
        return root;
    }
}
