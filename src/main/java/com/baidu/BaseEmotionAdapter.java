/*
 * Supplies a shared base for RecyclerView adapters in the emotion panel: it keeps a context, a
 * FlowListener and one set of image-load options, and defines the view holders that subclasses
 * create. The grid, list and spacer holders bind in onResult. Each hands the StickerCategoryBean,
 * its item view and the adapter's callback to the binder RecommendViewFactory returns for keys 3,
 * 2 and 70. The sticker and label holders only style their views in the constructor and leave
 * onResult empty. Inner holders are non-static, so each reads context and callback from its
 * enclosing adapter at the moment it runs.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

/**
 * Subclasses still have to supply onCreateViewHolder, onBindViewHolder and getItemCount; T is
 * their holder type.
 */
public abstract class BaseEmotionAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public Context context;
    public FlowListener callback;
    /**
     * Built once per adapter and never replaced; the error and placeholder images are the same
     * drawable, and FIT_XY stretches images to fill the view without keeping their aspect ratio.
     */
    public final ImageLoadOptions loadOptions;

    /**
     * Only context and flowListener are stored; the options are assembled on the builder and fixed
     * by build().
     */
    public BaseEmotionAdapter(Context context, FlowListener flowListener, FontCacheHolder fontCacheHolder, boolean z) {
        this.context = context;
        this.callback = flowListener;
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(DrawableResources2.emotion_custom_loading_error);
        builder.setPlaceholderResId(DrawableResources2.emotion_custom_loading_error);
        builder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        this.loadOptions = builder.build();
    }

    /**
     * Only the name view is kept as a field, and onResult does nothing for this holder.
     */
    public class StickerViewHolder extends RecyclerView.ViewHolder implements ResultCallback8 {
        public TextView nameView;

        @Override
        public void onResult(StickerCategoryBean bannerResult) {
        }

        public StickerViewHolder(View view) {
            super(view);
            AppMethodBeat.i(128145);
            ViewGroup viewGroup = (ViewGroup) view.findViewById(ViewIds6.tietu_container);
            ImageView imageView = (ImageView) view.findViewById(ViewIds6.tietu_image);
            this.nameView = (TextView) view.findViewById(ViewIds6.tietu_name);
            // The name text takes the typeface from PunctuationTypeface's single shared instance.
            this.nameView.setTypeface(PunctuationTypeface.getInstance().getTypeface());
            AppMethodBeat.o(128145);
        }
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder implements ResultCallback8 {
        public RelativeLayout root;

        public LabelViewHolder(View view) {
            super(view);
            AppMethodBeat.i(132038);
            // The item view must itself be a RelativeLayout, otherwise this cast throws
            // ClassCastException.
            this.root = (RelativeLayout) view;
            RelativeLayout relativeLayout = this.root;
            // Forces the icon to 47 dp, scaled for the adapter's context, in both dimensions; the
            // (int) cast drops any fraction. If the icon has no layout params yet, its size is
            // left to the layout.
            ViewGroup.LayoutParams layoutParams = ((ImageView) relativeLayout.findViewById(ViewIds6.iv_1)).getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int) ImeLayoutSizes.scaleDp(BaseEmotionAdapter.this.context, 47.0f);
                layoutParams.height = (int) ImeLayoutSizes.scaleDp(BaseEmotionAdapter.this.context, 47.0f);
            }
            ImeTextView imeTextView = (ImeTextView) this.root.findViewById(ViewIds6.tv_holder);
            // When AppConfig is enabled, the cache flag picks between a fixed ARGB value and
            // black. Otherwise the colour comes from SkinColors.
            if (SettingsManager2.getInstance().isEnabled()) {
                if (FeatureFlags3.isCacheEnabled()) {
                    imeTextView.setTextColor(-1711276033);
                } else {
                    imeTextView.setTextColor(Color.parseColor("#000000"));
                }
            } else {
                imeTextView.setTextColor(SkinColors.getTextColor());
            }
            // Replaces the root's params with MATCH_PARENT width and WRAP_CONTENT height, so the
            // label spans the row and grows with its content.
            this.root.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            AppMethodBeat.o(132038);
        }

        @Override
        public void onResult(StickerCategoryBean bannerResult) {
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder implements ResultCallback8 {
        public GridViewHolder(View view) {
            super(view);
        }

        @Override
        public void onResult(StickerCategoryBean bannerResult) {
            AppMethodBeat.i(132582);
            // Binding waits until a result arrives; this holder uses binder key 3, ListViewHolder
            // key 2 and SpacerViewHolder key 70.
            RecommendViewFactory.get(3).bindView(bannerResult, this.itemView, BaseEmotionAdapter.this.callback);
            AppMethodBeat.o(132582);
        }
    }

    public class ListViewHolder extends RecyclerView.ViewHolder implements ResultCallback8 {
        public ListViewHolder(View view) {
            super(view);
        }

        @Override
        public void onResult(StickerCategoryBean bannerResult) {
            AppMethodBeat.i(138985);
            RecommendViewFactory.get(2).bindView(bannerResult, this.itemView, BaseEmotionAdapter.this.callback);
            AppMethodBeat.o(138985);
        }
    }

    public class SpacerViewHolder extends RecyclerView.ViewHolder implements ResultCallback8 {
        public SpacerViewHolder(View view) {
            super(view);
            AppMethodBeat.i(132291);
            // Width fills the parent and height wraps the content; the 8 dp top margin separates
            // this row from the one above.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
            layoutParams.topMargin = DensityUtils.dp2px(8.0f);
            view.setLayoutParams(layoutParams);
            AppMethodBeat.o(132291);
        }

        @Override
        public void onResult(StickerCategoryBean bannerResult) {
            AppMethodBeat.i(132292);
            RecommendViewFactory.get(70).bindView(bannerResult, this.itemView, BaseEmotionAdapter.this.callback);
            AppMethodBeat.o(132292);
        }
    }
}
