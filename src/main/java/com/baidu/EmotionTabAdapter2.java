/*
 * RecyclerView adapter for a strip of emoticon category tabs, driven entirely by an
 * EmoticonsPageView. The item count comes from the page view's tab count, binding is handed to its
 * bindTab with the holder, and a click on a row calls its selectTab with that row's position.
 * Every row uses one layout whose TabViewHolder contains both an icon and a text title. Three
 * fixed category types show an icon and all other types show the category name as text. Color
 * filters are read once in the constructor and shared by all holders.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmotionTabAdapter2 extends ItemClickAdapter<RecyclerView.ViewHolder> {
    public Context context;
    public final EmoticonsPageView dataSource;
    public LightingColorFilter normalColorFilter;
    public LightingColorFilter selectedColorFilter;

    /**
     * These static accessors let TabViewHolder, an inner class, read the adapter's fields.
     */
    public static Context getContext(EmotionTabAdapter2 emotionTabAdapter2) {
        return emotionTabAdapter2.context;
    }

    public static LightingColorFilter getSelectedColorFilter(EmotionTabAdapter2 emotionTabAdapter2) {
        return emotionTabAdapter2.selectedColorFilter;
    }

    public static LightingColorFilter getNormalColorFilter(EmotionTabAdapter2 emotionTabAdapter2) {
        return emotionTabAdapter2.normalColorFilter;
    }

    /**
     * The field named selectedColorFilter gets the base filter and normalColorFilter gets the
     * accent filter. applyIconState below relies on that assignment.
     */
    public EmotionTabAdapter2(Context context, EmoticonsPageView emoticonsPageView) {
        AppMethodBeat.i(138584);
        this.context = context;
        this.dataSource = emoticonsPageView;
        this.selectedColorFilter = DrawableUtils5.getBaseColorFilter();
        this.normalColorFilter = DrawableUtils5.getAccentColorFilter();
        AppMethodBeat.o(138584);
    }

    /**
     * All rows share one view type, so any holder can be recycled for any position.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(138586);
        // The row is inflated without attaching it, because RecyclerView adds the view itself.
        TabViewHolder tabViewHolder = new TabViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds5.custom_emotin_sym_tab_item, viewGroup, false));
        AppMethodBeat.o(138586);
        return tabViewHolder;
    }

    /**
     * Each holder keeps an icon with its indicator and a title with its indicator. The bind path
     * shows one pair and hides the other.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder implements TabItemView2 {
        public ImageView icon;
        public View iconIndicator;
        public TextView title;
        public View textIndicator;

        public TabViewHolder(View view) {
            super(view);
            AppMethodBeat.i(133355);
            this.title = (TextView) view.findViewById(ViewIds6.tv_content);
            this.icon = (ImageView) view.findViewById(ViewIds6.tv_content_icon);
            ViewGroup tabLayout = (ViewGroup) view.findViewById(ViewIds6.rl_tab);
            SkinColors.getInstance();
            this.title.setTextSize(0, DimenUtils.getTabTextSize());
            // The cast assumes the icon's parent is a ConstraintLayout. When params are present,
            // the icon becomes a scaled 22dp square with 10dp margins on the left and right.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.icon.getLayoutParams();
            if (layoutParams != null) {
                int dpToPx = DisplayUtils3.dpToPx(AppConfig3.getApplication(), 10.0f);
                layoutParams.width = (int) ImeLayoutSizes.scaleDp(EmotionTabAdapter2.getContext(EmotionTabAdapter2.this), 22.0f);
                layoutParams.height = (int) ImeLayoutSizes.scaleDp(EmotionTabAdapter2.getContext(EmotionTabAdapter2.this), 22.0f);
                layoutParams.setMargins(dpToPx, 0, dpToPx, 0);
            }
            // The icon scale is the current text size divided by the base size, so it is 1 when
            // the two are equal. In landscape the numerator becomes baseSize times density, so the
            // scale reduces to the viewport density.
            float textSize = AppConfig3.getTextSize() / AppConfig3.baseSize;
            if (ServiceLocator2.get(ViewportInfo.class).isLandscape()) {
                textSize = (AppConfig3.baseSize * ServiceLocator2.get(ViewportInfo.class).getDensity()) / AppConfig3.baseSize;
            }
            this.icon.setScaleX(textSize);
            this.icon.setScaleY(textSize);
            this.textIndicator = view.findViewById(ViewIds6.text_indicator);
            this.iconIndicator = view.findViewById(ViewIds6.icon_indicator);
            // The indicator color is set only outside night mode. Both indicator backgrounds must
            // be GradientDrawables or these casts fail.
            if (!SkinColors.isNightMode()) {
                int indicatorColor = OverScrollHelper.getListener().getIndicatorColor();
                ((GradientDrawable) this.textIndicator.getBackground()).setColor(indicatorColor);
                ((GradientDrawable) this.iconIndicator.getBackground()).setColor(indicatorColor);
            }
            // Both indicators are a scaled 32dp high. Only the icon indicator also gets a fixed
            // width of 42dp.
            this.textIndicator.getLayoutParams().height = (int) ImeLayoutSizes.scaleDp(view.getContext(), 32.0f);
            ViewGroup.LayoutParams indicatorParams = this.iconIndicator.getLayoutParams();
            indicatorParams.height = (int) ImeLayoutSizes.scaleDp(view.getContext(), 32.0f);
            indicatorParams.width = (int) ImeLayoutSizes.scaleDp(view.getContext(), 42.0f);
            AppMethodBeat.o(133355);
        }

        /**
         * Only the third argument, the selected state, is used. A null category returns without
         * touching the views, so a recycled holder keeps its previous content.
         */
        @Override // com.baidu.TabItemView2
        public void bind(Category category, boolean z, boolean z2) {
            AppMethodBeat.i(133356);
            if (category == null) {
                AppMethodBeat.o(133356);
                return;
            }
            switch (category.getType()) {
                case 100:
                    applyIconState(DrawableResources2.tietu_tab_collection, z2);
                    break;
                case 101:
                    applyIconState(DrawableResources2.emotion_recent_icon, z2);
                    break;
                case 102:
                    applyIconState(DrawableResources2.tietu_recommend, z2);
                    break;
                default:
                    applyTextState(category, z2);
                    break;
            }
            AppMethodBeat.o(133356);
        }

        /**
         * The boolean is the selected state. Hides the icon pair and shows the category name in
         * the title.
         */
        public final void applyTextState(Category category, boolean z) {
            AppMethodBeat.i(133358);
            this.icon.setVisibility(View.GONE);
            this.iconIndicator.setVisibility(View.GONE);
            this.title.setVisibility(View.VISIBLE);
            this.title.setText(category.getName());
            // An unselected title is gray in night mode, otherwise it uses the listener's normal
            // color. A translucent paint config then overrides either with the selected text
            // color.
            if (!z) {
                if (SkinColors.isNightMode()) {
                    this.title.setTextColor(Color.parseColor("#A3A3A3"));
                } else {
                    this.title.setTextColor(OverScrollHelper.getListener().getNormalTextColor());
                }
                if (ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().isTranslucent()) {
                    this.title.setTextColor(OverScrollHelper.getListener().getSelectedTextColor());
                }
                this.textIndicator.setVisibility(View.GONE);
            } else {
                // A selected title uses the selected color and shows the text indicator. A
                // translucent config also recolors that indicator's background.
                this.title.setTextColor(OverScrollHelper.getListener().getSelectedTextColor());
                this.textIndicator.setVisibility(View.VISIBLE);
                if (ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().isTranslucent()) {
                    ((GradientDrawable) this.textIndicator.getBackground()).setColor(-2130706433);
                }
            }
            // The 13dp padding is reapplied on every bind, whichever branch ran.
            int padding = (int) DimenUtils.dpToPx(AppConfig3.getApplication(), 13.0f);
            this.title.setPadding(padding, 0, padding, 0);
            AppMethodBeat.o(133358);
        }

        /**
         * Loads the drawable for the given resource id, tints it for the selected state, then
         * shows the icon and hides the title.
         */
        public final void applyIconState(int i, boolean z) {
            AppMethodBeat.i(133361);
            this.textIndicator.setVisibility(View.GONE);
            Drawable drawable = this.icon.getResources().getDrawable(i);
            // A selected icon takes normalColorFilter, which holds the accent filter, and shows
            // the icon indicator.
            if (z) {
                drawable.setColorFilter(EmotionTabAdapter2.getNormalColorFilter(EmotionTabAdapter2.this));
                this.iconIndicator.setVisibility(View.VISIBLE);
                if (ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().isTranslucent()) {
                    ((GradientDrawable) this.iconIndicator.getBackground()).setColor(-2130706433);
                }
            } else {
                // An unselected icon takes the base filter, or the accent filter when the paint
                // config is translucent.
                drawable.setColorFilter(ServiceLocator2.get(PluginUiContract.class).getPaintConfigHolder().isTranslucent() ? EmotionTabAdapter2.getNormalColorFilter(EmotionTabAdapter2.this) : EmotionTabAdapter2.getSelectedColorFilter(EmotionTabAdapter2.this));
                this.iconIndicator.setVisibility(View.GONE);
            }
            this.icon.setVisibility(View.VISIBLE);
            this.title.setVisibility(View.GONE);
            this.icon.setImageDrawable(drawable);
            AppMethodBeat.o(133361);
        }
    }

    /**
     * Non-TabViewHolder holders are ignored. A matching holder is bound by the data source and
     * gets a new click listener for the position it has at bind time.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        AppMethodBeat.i(138588);
        if (viewHolder instanceof TabViewHolder) {
            this.dataSource.bindTab((TabItemView2) viewHolder, i);
            viewHolder.itemView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {

                public void onClick(View view) {
                    AppMethodBeat.i(138592);
                    // Selecting from a click passes true and false as the page view's two extra
                    // flags.
                    EmotionTabAdapter2.this.dataSource.selectTab(i, true, false);
                    AppMethodBeat.o(138592);
                }
            });
        }
        AppMethodBeat.o(138588);
    }

    /**
     * The count is read fresh from the data source on each call, so tab changes show up after the
     * adapter is notified.
     */
    public int getItemCount() {
        AppMethodBeat.i(138589);
        int b = this.dataSource.getTabCount();
        AppMethodBeat.o(138589);
        return b;
    }
}
