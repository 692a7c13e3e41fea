/*
 * A RecyclerView adapter for the emotion tab strip. The item count, binding and click behaviour
 * all come from the FlowListener, which pushes each tab's data into a TabViewHolder through its
 * StateListener2 callback. Each holder styles itself once at creation from skin, dark-mode and
 * size settings. After that, onStateChanged switches between a text title and an image icon and
 * marks the active tab with an indicator. Remote images load through ImageLoader with a
 * center-crop transformation whose cache identity is one fixed string.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class EmotionTabAdapter extends ItemClickAdapter<RecyclerView.ViewHolder> {

    /**
     * Glide transformation that center-crops a tab image to the requested size. equals, hashCode
     * and updateDiskCacheKey all rest on the same fixed class-name string, so any two instances
     * are interchangeable for memory and disk caching.
     */
    public static class CenterCropTransformation extends BitmapTransformation {
        public final byte[] keyBytes;

        public CenterCropTransformation() {
            AppMethodBeat.i(135637);
            keyBytes = "com.baidu.input.emotion.type.tietu.CenterCropTransformation".getBytes(Key.CHARSET);
            AppMethodBeat.o(135637);
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            AppMethodBeat.i(135638);
            Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            AppMethodBeat.o(135638);
            return bitmap;
        }

        @Override
        public boolean equals(Object o) {
            // Any two instances compare equal because the crop takes no parameters. This keeps
            // equality consistent with hashCode below.
            return o instanceof CenterCropTransformation;
        }

        @Override
        public int hashCode() {
            AppMethodBeat.i(135639);
            int hashCode = "com.baidu.input.emotion.type.tietu.CenterCropTransformation".hashCode();
            AppMethodBeat.o(135639);
            return hashCode;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            AppMethodBeat.i(135640);
            messageDigest.update(keyBytes);
            AppMethodBeat.o(135640);
        }
    }

    public Context context;
    /**
     * Colour filters read once in the constructor and reused for every tab icon. The accent filter
     * is used for the active tab and the base filter otherwise.
     */
    public LightingColorFilter selectedFilter;
    public LightingColorFilter normalFilter;
    /**
     * Source of tab count, binding and click handling; the adapter keeps no tab data of its own.
     */
    public final FlowListener flowListener;




    public EmotionTabAdapter(Context context, FlowListener flowListener) {
        AppMethodBeat.i(132641);
        this.context = context;
        this.flowListener = flowListener;
        normalFilter = DrawableUtils5.getBaseColorFilter();
        selectedFilter = DrawableUtils5.getAccentColorFilter();
        AppMethodBeat.o(132641);
    }

    /**
     * View holder for one tab. Its views are looked up and styled once here, while per-tab content
     * arrives through onStateChanged.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder implements StateListener2 {

        public ImageView icon;

        public ViewGroup tabContainer;

        public TextView descText;

        public View iconIndicator;

        public View textIndicator;


        public TabViewHolder(View view) {
            super(view);
            AppMethodBeat.i(132576);
            icon = view.findViewById(ViewIds6.emotion_pic_icon);
            tabContainer = (ViewGroup) view.findViewById(ViewIds6.rl_tab);
            descText = view.findViewById(ViewIds6.emotion2_cate_desc);
            // In dark mode the description text uses a fixed grey, the same colour onStateChanged
            // restores for inactive tabs.
            if (SkinColors.isDarkMode()) {
                descText.setTextColor(Color.parseColor("#A3A3A3"));
            } else {
                descText.setTextColor(SkinColors.getTextColor());
            }
            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getDescTextSize());

            int padding = (int) DimenUtils.dpToPx(AppConfig3.getApplication(), 10);
            descText.setPadding(padding, 0, padding, 0);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
            // Makes the icon 22dp square, scaled through ImeLayoutSizes, with 10dp margins on both
            // sides. This step is skipped if the icon has no layout params.
            if (params != null) {
                padding = DisplayUtils3.dpToPx(AppConfig3.getApplication(), 10);
                params.width = (int) ImeLayoutSizes.scaleDp(getContext(EmotionTabAdapter.this), 22);
                params.height = (int) ImeLayoutSizes.scaleDp(getContext(EmotionTabAdapter.this), 22);
                params.setMargins(padding, 0, padding, 0);
            }

            // The icon scale is the configured text size divided by AppConfig3.baseSize. For
            // example, a text size of 30 with a baseSize of 15 gives a scale of 2. In landscape
            // the scale becomes the display density instead, because multiplying and then dividing
            // by baseSize cancels out.
            float textSizeScale = AppConfig3.getTextSize() / AppConfig3.baseSize;
            if (ModuleManager2.get(ViewportInfo.class).isLandscape()) {
                textSizeScale = ModuleManager2.get(ViewportInfo.class).getDensity() * AppConfig3.baseSize / AppConfig3.baseSize;
            }
            icon.setScaleX(textSizeScale);
            icon.setScaleY(textSizeScale);

            textIndicator = view.findViewById(ViewIds6.text_indicator);
            iconIndicator = view.findViewById(ViewIds6.icon_indicator);

            // Recolours the icon indicator's background, which is cast to GradientDrawable. It
            // uses a fixed light grey in dark mode and the listener's indicator colour otherwise.
            GradientDrawable drawable = (GradientDrawable) iconIndicator.getBackground();
            if (SkinColors.isDarkMode()) {
                drawable.setColor(Color.parseColor("#E0E0E0"));
            } else {
                drawable.setColor(OverScrollHelper.getListener().getIndicatorColor());
            }
            // The text indicator is recoloured only outside dark mode; in dark mode its background
            // keeps its existing colour.
            if (!SkinColors.isDarkMode()) {
                int tabIndicatorColor = OverScrollHelper.getListener().getIndicatorColor();
                GradientDrawable background = (GradientDrawable) textIndicator.getBackground();
                background.setColor(tabIndicatorColor);
            }
            // The icon indicator is sized 42 wide by 32 high in scaled dp, which is larger than
            // the 22dp icon.
            ViewGroup.LayoutParams layoutParams2 = iconIndicator.getLayoutParams();
            layoutParams2.height = (int) ImeLayoutSizes.scaleDp(view.getContext(), 32);
            layoutParams2.width = (int) ImeLayoutSizes.scaleDp(view.getContext(), 42);

            // When FeatureFlags3 reports caching enabled, the tab container and icon start hidden
            // through ImeHost.
            if (FeatureFlags3.isCacheEnabled()) {
                ModuleManager2.get(ImeHost.class).setViewVisible(tabContainer, false);
                ModuleManager2.get(ImeHost.class).setViewVisible(icon, false);
            }
            AppMethodBeat.o(132576);
        }

        /**
         * Applies one tab's data in three steps: first text or icon visibility, then the image
         * source, then the selection state and indicator.
         */
        @Override
        public void onStateChanged(ThumbnailItem msg, boolean isActive) {
            AppMethodBeat.i(132578);
            int iconType = msg.getType();
            boolean changeIcon = false;
            if (!TextUtils.isEmpty(msg.getTitle())) {
                if (isActive) {
                    // changeIcon records that the active tab is shown as text. Because of this,
                    // the icon indicator below stays hidden and the text indicator marks the tab
                    // instead.
                    changeIcon = true;
                    descText.setTextColor(OverScrollHelper.getListener().getHighlightTextColor());
                    textIndicator.setVisibility(View.VISIBLE);
                } else {
                    if (SkinColors.isDarkMode()) {
                        descText.setTextColor(Color.parseColor("#A3A3A3"));
                    } else {
                        descText.setTextColor(SkinColors.getTextColor());
                    }
                    // When the paint config asks for permanent highlight, inactive text also takes
                    // the highlight colour, overriding the colour just set.
                    if (ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isAlwaysHighlighted()) {
                        descText.setTextColor(OverScrollHelper.getListener().getHighlightTextColor());
                    }

                    textIndicator.setVisibility(View.GONE);
                }
                descText.setText(msg.getTitle());
                descText.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
            } else {
                descText.setVisibility(View.GONE);
                textIndicator.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            }

            // A ready bitmap takes priority over a URL; when neither is present, the placeholder
            // drawable is shown.
            if (msg.getImage() != null) {
                Drawable imageDrawable = new BitmapDrawable(getContext(EmotionTabAdapter.this).getResources(), msg.getImage());

                // Types 55 and 12 keep their own colours. Every other type is tinted with the
                // accent filter when active and the base filter when not, and the
                // always-highlighted setting forces the accent filter.
                if (iconType != 55 && iconType != 12) {
                    if (isActive) {
                        imageDrawable.setColorFilter(getSelectedFilter(EmotionTabAdapter.this));
                    } else {
                        imageDrawable.setColorFilter(getNormalFilter(EmotionTabAdapter.this));
                    }
                    if (ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isAlwaysHighlighted()) {
                        imageDrawable.setColorFilter(getSelectedFilter(EmotionTabAdapter.this));
                    }
                }
                icon.setImageDrawable(imageDrawable);
            } else {
                if (!TextUtils.isEmpty(msg.getImageUrl())) {
                    // The URL is set as the request tag, and the image is center-cropped into the
                    // icon view by the transformation above.
                    ImageLoader.RequestBuilder request = ImageLoader.with(getContext(EmotionTabAdapter.this));
                    request.setTag(msg.getImageUrl());
                    request.setTransformation(new CenterCropTransformation());
                    request.load(icon);
                } else {
                    icon.setImageResource(DrawableResources2.emotion_tab_place_holder);
                }
            }

            // The icon indicator appears only for an active tab with no title. For example, an
            // active tab with a text title gets the text indicator instead, and any inactive tab
            // has its indicator hidden and its selection cleared.
            if (isActive && !changeIcon) {
                icon.setSelected(true);
                iconIndicator.setVisibility(View.VISIBLE);
                // For active icon tabs of type 11 or 12, a count is recorded with BehaviorLogger
                // against the tab's path.
                if (iconType == 11 || iconType == 12) {
                    BehaviorLogger.getInstance().addCount(50292, msg.getPath());
                }
            } else {
                iconIndicator.setVisibility(View.GONE);
                icon.setSelected(false);
            }

            AppMethodBeat.o(132578);
        }
    }

    public static Context getContext(EmotionTabAdapter adapter) {
        return adapter.context;
    }

    public static LightingColorFilter getSelectedFilter(EmotionTabAdapter adapter) {
        return adapter.selectedFilter;
    }

    public static LightingColorFilter getNormalFilter(EmotionTabAdapter tabAdapter) {
        return tabAdapter.normalFilter;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(132644);
        int count = flowListener.getCount();
        AppMethodBeat.o(132644);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is reported as view type 0, so onCreateViewHolder always builds a
        // TabViewHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        AppMethodBeat.i(132642);
        View v = LayoutInflater.from(this.context).inflate(LayoutIds5.custom_emotin_tietu_tab_item, parent, false);
        TabViewHolder tabViewHolder = new TabViewHolder(v);
        AppMethodBeat.o(132642);
        return tabViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(132643);
        // TabViewHolder rows are bound by the FlowListener. Any other holder is cast to
        // SpacerViewHolder and has its height set from DimenUtils.
        if (viewHolder instanceof TabViewHolder) {
            flowListener.bindTab((StateListener2) viewHolder, position);
            // The click listener captures the bound position. A click switches to that tab, then
            // allows scrolling only if the listener reports the position selectable.
            viewHolder.itemView.setOnClickListener(v -> {
                AppMethodBeat.i(132645);
                flowListener.switchTab(position, true, false);
                if (flowListener.isSelectable(position)) {
                    flowListener.setAllowScroll(true);
                } else {
                    flowListener.setAllowScroll(false);
                }
                AppMethodBeat.o(132645);
            });
        } else {
            SpacerViewHolder spacerViewHolder = (SpacerViewHolder) viewHolder;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) spacerViewHolder.itemView.getLayoutParams();
            params.height = DimenUtils.getSpacerHeight();
        }
        AppMethodBeat.o(132643);
    }

    public class SpacerViewHolder extends RecyclerView.ViewHolder {

        protected SpacerViewHolder() {
            super(null);
        }
    }


}
