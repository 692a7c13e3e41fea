/*
 * Adapter for emotion search results laid out in a staggered grid. The first and last positions
 * are full-width spacer rows of 2dp, and each position between them maps to data-source index
 * position minus one. Binding hands the holder, which is an EmotionSelectListener, to the
 * ServiceLifecycle data source. In onEmotionSelected the holder loads the thumbnail, may size the
 * image from the bean's aspect ratio, and wires up the gestures. A click reports the pick to the
 * data source and sends two statistics events, and a long press opens a preview popup.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.common.EmotionSourceTypes;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;
import io.reactivex.schedulers.Schedulers;

public class EmotionSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Built once in the constructor and shared by every holder: an error drawable, a placeholder,
     * FIT_XY for crop and FIT_CENTER for fit.
     */
    private final ImageLoadOptions imageLoader;
    private final ServiceLifecycle lifecycle;

    public EmotionSearchAdapter(Context context, ServiceLifecycle serviceLifecycle) {
        AppMethodBeat.i(133721);
        this.context = context;
        this.lifecycle = serviceLifecycle;
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(DrawableResources2.emotion_custom_loading_error);
        builder.setPlaceholder(PlaceholderProvider.getPlaceholder());
        builder.setCropScaleType(ImageView.ScaleType.FIT_XY);
        builder.setFitScaleType(ImageView.ScaleType.FIT_CENTER);
        this.imageLoader = builder.build();
        AppMethodBeat.o(133721);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(133729);
        // one spacer item before and one after the results
        int count = this.lifecycle.getCount() + 2;
        AppMethodBeat.o(133729);
        return count;
    }

    @Override
    public int getItemViewType(int i) {
        AppMethodBeat.i(133728);
        // View type 0 marks a spacer and 1 marks a result, and onCreateViewHolder branches on this
        // value.
        if (i == 0 || i == getItemCount() - 1) {
            AppMethodBeat.o(133728);
            return 0;
        }
        AppMethodBeat.o(133728);
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(133723);
        // Spacer holders fail the instanceof test and are never bound. For result holders the
        // leading spacer is skipped, so position 1 binds data item 0.
        if ((viewHolder instanceof EmotionViewHolder) && (i = i - 1) >= 0) {
            this.lifecycle.setItem((EmotionViewHolder) viewHolder, i);
        }
        AppMethodBeat.o(133723);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppMethodBeat.i(133722);
        // The spacer spans every column at full width (-1) and is 2dp tall, so it pads above and
        // below the grid rather than filling a cell.
        if (i == 0) {
            View view = new View(viewGroup.getContext());
            int dpToPx = DisplayUtils3.dpToPx(AppConfig3.getApplication(), 2.0f);
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, dpToPx);
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            SpacerViewHolder spacerViewHolder = new SpacerViewHolder(view);
            AppMethodBeat.o(133722);
            return spacerViewHolder;
        }
        // A result cell is a rounded container whose image fills it. The cell's height is the
        // computed column width times the configured height ratio, and it has 2dp margins on every
        // side.
        RelativeLayout relativeLayout = new RoundLayout(this.context, (int) ScreenConfig.getCornerRadius());
        ImageView imageView = new ImageView(this.context);
        relativeLayout.addView(imageView, -1, -1);
        int horizontalSpacing = getHorizontalSpacing();
        int verticalSpacing = getVerticalSpacing();
        int itemHeight = (int) (getItemWidth() * ScreenConfig.getItemHeightRatio());
        RecyclerView.LayoutParams layoutParams2 = new RecyclerView.LayoutParams(-1, itemHeight);
        layoutParams2.setMargins(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        relativeLayout.setLayoutParams(layoutParams2);
        EmotionViewHolder emotionViewHolder = new EmotionViewHolder(relativeLayout, imageView);
        AppMethodBeat.o(133722);
        return emotionViewHolder;
    }

    private Context getContext() {
        return this.context;
    }

    private ImageLoadOptions getImageLoader() {
        return this.imageLoader;
    }

    private ServiceLifecycle getDataSource() {
        return this.lifecycle;
    }

    private int getHorizontalSpacing() {
        AppMethodBeat.i(133725);
        int dpToPx = DisplayUtils3.dpToPx(AppConfig3.getApplication(), 2.0f);
        AppMethodBeat.o(133725);
        return dpToPx;
    }

    private int getVerticalSpacing() {
        AppMethodBeat.i(133724);
        int dpToPx = DisplayUtils3.dpToPx(AppConfig3.getApplication(), 2.0f);
        AppMethodBeat.o(133724);
        return dpToPx;
    }

    private int getItemWidth() {
        AppMethodBeat.i(133726);
        // Column width is the span from counterC to counterD, minus panel padding on both sides,
        // divided by the column count with integer truncation. For example, (1080 - 0 - 2*20) / 4
        // = 260.
        int i = ((ImeEventHub.counterD - ImeEventHub.counterC) - (ScreenConfig.getPanelPadding() * 2)) / ScreenConfig.getColumnCount();
        AppMethodBeat.o(133726);
        return i;
    }

    /**
     * Logs a search-result click event carrying the query, the host package name and the clicked
     * position as a string.
     */
    private void sendSearchStats(String str, String str2, int i, String str3, boolean z) {
        AppMethodBeat.i(133730);
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamSearchQuery", str2);
        hashMap.put("BISParamInputHostBundle", AppConfig.getPackageName());
        hashMap.put("BISParamViewLocationValue", String.valueOf(i));
        ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmotionSearchResult", "BISEventClick", "BIEElementEmotionSearchResultStickerItem", hashMap);
        AppMethodBeat.o(133730);
    }

    /**
     * Builds a panel-search report with the position, keyword, content sign, URL and the data
     * source's timestamp as the start time. It sends the report on the IO scheduler and discards
     * both the response and any error.
     */
    private void reportEmotionClick(EmotionBean emotionBean, int i) {
        AppMethodBeat.i(133731);
        StatEventParams.Builder builder = new StatEventParams.Builder();
        builder.setType(EmotionSourceTypes.EmotionPanelSearch.getValue());
        builder.setPos(Integer.valueOf(i));
        builder.setQuery(emotionBean.getKeyword());
        builder.setCountContSign(emotionBean.getContSign());
        builder.setUrl(emotionBean.getUrl());
        builder.setStartTime(this.lifecycle.getTimestamp());
        EmotionApiHelper.reportSearchEvent(builder.build()).subscribeOn(Schedulers.io()).subscribe(response -> { }, error -> { });
        AppMethodBeat.o(133731);
    }

    public class EmotionViewHolder extends RecyclerView.ViewHolder implements EmotionSelectListener {
        private ImageView imageView;

        public EmotionViewHolder(View view, ImageView imageView) {
            super(view);
            this.imageView = imageView;
        }

        @Override // com.baidu.EmotionSelectListener
        public void onEmotionSelected(final EmotionBean emotionBean, final int i) {
            AppMethodBeat.i(133882);
            // The request is tagged with the thumbnail URL and uses the adapter's shared load
            // options.
            ImageLoader.RequestBuilder with = ImageLoader.with(EmotionSearchAdapter.this.getContext());
            with.setTag(emotionBean.getThumbUrl());
            with.setOptions(EmotionSearchAdapter.this.getImageLoader());
            // When the image loads, the view's background is set to white. A failed load leaves
            // the background unchanged.
            with.setPlaceholder(new ImageCallback() {
                @Override // com.baidu.ImageCallback
                public void onLoaded(Drawable drawable) {
                    AppMethodBeat.i(138578);
                    EmotionViewHolder.this.imageView.setBackgroundColor(ResourceCompat.getColor(EmotionSearchAdapter.this.getContext(), com.baidu.input_vivo.R.color.white));
                    AppMethodBeat.o(138578);
                }

                @Override // com.baidu.ImageCallback
                public void onFailed(Drawable drawable) {
                }
            });
            with.load(this.imageView);
            String name = EmotionSearchAdapter.this.getDataSource().getName();
            // For data source names "3" and "2" the width is set from a fixed height to keep the
            // bean's aspect ratio. For example, height 300 with a 200 x 100 bean gives 600. The
            // 1.0f factor makes the division floating point. An image that matches its cell's
            // height keeps filling the cell.
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            if ((name.equals("3") || name.equals("2")) && layoutParams.height > 0) {
                layoutParams.width = (int) (((layoutParams.height * emotionBean.getWidth()) * 1.0f) / emotionBean.getHeight());
            }
            // On a click, the sticker entity is passed to the data source's bindListener. A debug
            // counter is recorded only when DebugFlags2.enabled is set. Then the search-stat and
            // report events are sent with the bound position i.
            this.imageView.setOnClickListener(view -> {
                AppMethodBeat.i(133884);
                EmotionSearchAdapter.this.getDataSource().bindListener(EmotionMapper.toStickEntity(emotionBean, 2));
                if (DebugFlags2.enabled) {
                    // The counter payload joins keyword, id, position and URL with underscores.
                    BehaviorLogger.getInstance().addCount(50284, emotionBean.getKeyword() + "_" + emotionBean.getId() + "_" + i + "_" + emotionBean.getUrl());
                }
                EmotionSearchAdapter.this.sendSearchStats(null, emotionBean.getKeyword(), i, emotionBean.getUrl(), false);
                EmotionSearchAdapter.this.reportEmotionClick(emotionBean, i);
                AppMethodBeat.o(133884);
            });
            // A long press clears the popup's dismiss callback and then shows the sticker preview
            // inside a rectangle. That rectangle runs from counterC to counterD across and from 0
            // to the panel height down. Returning true consumes the long press, so the click
            // listener does not also fire.
            this.imageView.setOnLongClickListener(view -> {
                AppMethodBeat.i(133883);
                ImageItem stickEntity = EmotionMapper.toStickEntity(emotionBean, 2);
                SinglePopupView.getInstance().setDismissCallback((ThemeResourceSource.ResourceCallback) null);
                Rect rect = new Rect(ImeEventHub.counterC, 0, ImeEventHub.counterD, ScreenConfig.getPanelHeight());
                SinglePopupView.getInstance().show(EmotionSearchAdapter.this.getContext(), rect, stickEntity);
                ServiceLocator5.get(StreamStats.class).logWithMap("BIEPageEmotionSearch", "BISEventLongPress", "BIEElementEmotionStickerItem", null);
                AppMethodBeat.o(133883);
                return true;
            });
            AppMethodBeat.o(133882);
        }
    }

    /**
     * Spacer rows need no binding, so this holder only wraps its view.
     */
    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View view) {
            super(view);
        }
    }
}
