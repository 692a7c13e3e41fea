/*
 * Adapts a SkinDiyFontOptionBinding to BaseSkinViewHolder by handing out views from the binding:
 * checkImageView as the icon, progressContainer as the item root, progressBar as the progress bar
 * and refreshButton as the action view. Each overridden getter reads its field, checks through
 * Preconditions4 that it is not null and returns it, wrapped by AppMethodBeat.i and
 * AppMethodBeat.o with one id per method. The binding is stored once by the constructor and
 * returned as is by getBinding.
 */
package com.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.widget.ClipContentFrameLayout;

/**
 * 自定义字体项展示Item.
 */
public final class DownloadItemViewHolder extends BaseSkinViewHolder {

    private final SkinDiyFontOptionBinding binding;

    public DownloadItemViewHolder(SkinDiyFontOptionBinding binding) {
        // The super call must come first, so binding.getRoot() runs before the null check below,
        // and a null binding fails here with a NullPointerException.
        super(binding.getRoot());
        AppMethodBeat.i(31926);
        Preconditions4.checkNotNullParameter(binding, "binding");
        Preconditions4.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
        AppMethodBeat.o(31926);
    }

    @Override // com.baidu.BaseSkinViewHolder
    public ImageView getIconView() {
        AppMethodBeat.i(31933);
        ImageView imageView = binding.checkImageView;
        Preconditions4.checkNotNullExpressionValue(imageView, "binding.checkImageView");
        AppMethodBeat.o(31933);
        return imageView;
    }

    @Override // com.baidu.BaseSkinViewHolder
    public View getItemRoot() {
        AppMethodBeat.i(31939);
        ClipContentFrameLayout frameLayout = binding.progressContainer;
        Preconditions4.checkNotNullExpressionValue(frameLayout, "binding.progressContainer");
        AppMethodBeat.o(31939);
        return frameLayout;
    }

    @Override // com.baidu.BaseSkinViewHolder
    public ProgressBar getProgressBar() {
        AppMethodBeat.i(31945);
        ProgressBar progressBar = binding.progressBar;
        Preconditions4.checkNotNullExpressionValue(progressBar, "binding.progressCircular");
        AppMethodBeat.o(31945);
        return progressBar;
    }

    @Override // com.baidu.BaseSkinViewHolder
    public View getActionView() {
        AppMethodBeat.i(31951);
        ImageView image = binding.refreshButton;
        Preconditions4.checkNotNullExpressionValue(image, "binding.refreshBtn");
        AppMethodBeat.o(31951);
        return image;
    }

    public final SkinDiyFontOptionBinding getBinding() {
        return binding;
    }
}
