/*
 * Adapts an ItemSkinDiyOptionBinding to BaseSkinViewHolder by handing out its subviews: the check
 * image as the icon, the progress container as the item root, the circular progress bar, and the
 * refresh button as the action view. Each accessor is bracketed by AppMethodBeat.i and
 * AppMethodBeat.o calls that use the same id.
 */
package com.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;

public final class CheckViewHolder extends BaseSkinViewHolder {
    public final ItemSkinDiyOptionBinding binding;

    public CheckViewHolder(ItemSkinDiyOptionBinding binding) {
        super(binding.getRoot());
        AppMethodBeat.i(6250);
        this.binding = binding;
        AppMethodBeat.o(6250);
    }

    @Override
    public ImageView getIconView() {
        AppMethodBeat.i(6255);
        ImageView imageView = this.binding.checkImageView;
        AppMethodBeat.o(6255);
        return imageView;
    }

    /**
     * The item root is the progress container, not the binding's root view that was passed to
     * super.
     */
    @Override
    public View getItemRoot() {
        AppMethodBeat.i(6261);
        ClipContentFrameLayout clipContentFrameLayout = this.binding.progressContainer;
        AppMethodBeat.o(6261);
        return clipContentFrameLayout;
    }

    @Override
    public ProgressBar getProgressBar() {
        AppMethodBeat.i(6264);
        ProgressBar progressBar = this.binding.progressCircular;
        AppMethodBeat.o(6264);
        return progressBar;
    }

    /**
     * The refresh button serves as the action view.
     */
    @Override
    public View getActionView() {
        AppMethodBeat.i(6266);
        ImageView imageView = this.binding.refreshBtn;
        AppMethodBeat.o(6266);
        return imageView;
    }

    public final ItemSkinDiyOptionBinding getBinding() {
        return this.binding;
    }
}
