/*
 * Backs a horizontally scrolled RecyclerView of icon items whose count, binding and selection
 * cursor come from the CandidateListView2 data source. Each bound row gets a click listener and a
 * hover listener. The click listener moves the cursor, rebinds every row and scrolls the tapped
 * row toward the middle. The hover listener sends an accessibility event with the item's name. The
 * view holder sizes its indicator and icon from orientation and candidate-bar state, and draws
 * selection in one of two styles depending on the layout model's type. The model and both color
 * filters are read once in the constructor and shared by all holders.
 */
package com.baidu;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.input.hover.HoverRelativeLayout;
import com.vivo.widget.hover.HoverEffect;

public class EmojiSubtypeAdapter extends ItemClickAdapter<EmojiSubtypeAdapter.SubtypeViewHolder> {
    public RecyclerView recyclerView;
    public final CandidateListView2 dataSource;
    public Context context;
    /**
     * Layout model from the emotion module. Its type picks the selection style in updateIcon, and
     * its item width feeds getSpanCount.
     */
    public EmojiSelectionManager model;
    /**
     * Filters for the non-icon-model style: the accent filter marks the selected item and the base
     * filter the rest.
     */
    public LightingColorFilter selectedColorFilter;
    public LightingColorFilter normalColorFilter;
    public HoverEffect hoverEffect;

    /**
     * Row holder that sizes its indicator and icon when created and redraws the icon and indicator
     * through updateIcon.
     */
    public class SubtypeViewHolder extends RecyclerView.ViewHolder implements EmojiCategoryItem {
        public HoverRelativeLayout hoverContainer;
        public ImageView icon;
        public View indicator;
        /**
         * Per-holder helper the hover listener uses to send accessibility events.
         */
        public final AccessibilityHelper4 stats;

        public SubtypeViewHolder(View view) {
            super(view);
            this.stats = new AccessibilityHelper4();
            AppMethodBeat.i(139338);
            this.hoverContainer = (HoverRelativeLayout) view.findViewById(ViewIds6.subtype_container);
            this.icon = (ImageView) view.findViewById(ViewIds6.emoji_icon);
            this.indicator = view.findViewById(ViewIds6.indicator);
            ((GradientDrawable) this.indicator.getBackground()).setColor(OverScrollHelper.getListener().getIndicatorColor());
            ViewGroup.LayoutParams layoutParams = this.indicator.getLayoutParams();
            // The indicator is 26 or 32 dp tall and a fixed 42 dp wide, scaled to pixels here. Its
            // size is therefore set only when the holder is created.
            layoutParams.height = (int) ImeLayoutSizes.scaleDp(view.getContext(), getIndicatorHeight());
            layoutParams.width = (int) ImeLayoutSizes.scaleDp(view.getContext(), 42.0f);
            this.icon.getLayoutParams().width = (int) ImeLayoutSizes.scaleDp(EmojiSubtypeAdapter.this.context, getIconSize());
            this.icon.getLayoutParams().height = (int) ImeLayoutSizes.scaleDp(EmojiSubtypeAdapter.this.context, getIconSize());
            // With the cache flag on, both the container and the icon start hidden through the
            // host.
            if (FeatureFlags3.isCacheEnabled()) {
                ModuleManager2.get(ImeHost.class).setViewVisible(this.hoverContainer, false);
                ModuleManager2.get(ImeHost.class).setViewVisible(this.icon, false);
            }
            AppMethodBeat.o(139338);
        }

        @Override
        public void updateIcon(int iconRes, boolean selected, boolean tint) {
            AppMethodBeat.i(139339);
            // The icon model uses resource images at fixed dp sizes: 22 by 22 when selected, 15 by
            // 16 otherwise. Only the selected item shows the indicator.
            if (isSpecialAdapter()) {
                this.icon.setImageResource(iconRes);
                this.icon.setSelected(selected);
                if (selected) {
                    this.icon.setSelected(true);
                    this.icon.getLayoutParams().width = DisplayUtils3.dpToPx(EmojiSubtypeAdapter.this.context, 22.0f);
                    this.icon.getLayoutParams().height = DisplayUtils3.dpToPx(EmojiSubtypeAdapter.this.context, 22.0f);
                    this.indicator.setVisibility(View.VISIBLE);
                } else {
                    this.icon.setSelected(false);
                    this.icon.getLayoutParams().width = DisplayUtils3.dpToPx(EmojiSubtypeAdapter.this.context, 15.0f);
                    this.icon.getLayoutParams().height = DisplayUtils3.dpToPx(EmojiSubtypeAdapter.this.context, 16.0f);
                    this.indicator.setVisibility(View.INVISIBLE);
                }
            } else {
                // Other models keep the model's icon width and use a freshly loaded drawable. When
                // tint is true it gets the selected or the normal filter. A forced highlight then
                // sets the selected filter regardless of the tint choice.
                this.icon.getLayoutParams().width = EmojiSubtypeAdapter.this.model.getIconWidth();
                Drawable drawable = EmojiSubtypeAdapter.this.context.getResources().getDrawable(iconRes);
                if (tint) {
                    drawable.setColorFilter(selected ? EmojiSubtypeAdapter.this.selectedColorFilter : EmojiSubtypeAdapter.this.normalColorFilter);
                }
                if (ModuleManager2.get(PluginUiContract.class).getPaintConfigHolder().isForceHighlight()) {
                    drawable.setColorFilter(EmojiSubtypeAdapter.this.selectedColorFilter);
                }
                this.icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                this.icon.setImageDrawable(drawable);
                this.indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
            AppMethodBeat.o(139339);
        }

        /**
         * Returns 26 when candidates are shown and the device is in portrait or the trace flag is
         * off; otherwise it returns 32.
         */
        public final int getIndicatorHeight() {
            AppMethodBeat.i(139341);
            if ((AppConfig3.isPortrait || !FeatureFlags3.isTraceEnabled()) && ModuleManager2.get(ImeHost.class).isCandidateShown()) {
                AppMethodBeat.o(139341);
                return 26;
            }
            AppMethodBeat.o(139341);
            return 32;
        }

        public final boolean isSpecialAdapter() {
            AppMethodBeat.i(139340);
            if (EmojiSubtypeAdapter.this.model instanceof IconEmojiSelectionManager) {
                AppMethodBeat.o(139340);
                return true;
            }
            AppMethodBeat.o(139340);
            return false;
        }

        /**
         * Its condition is the exact negation of getIndicatorHeight's, so a 26 indicator pairs
         * with a 17 icon and a 32 indicator with a 22 icon. For example, portrait with candidates
         * shown gives 17.
         */
        public final int getIconSize() {
            AppMethodBeat.i(139342);
            if ((!AppConfig3.isPortrait && FeatureFlags3.isTraceEnabled()) || !ModuleManager2.get(ImeHost.class).isCandidateShown()) {
                AppMethodBeat.o(139342);
                return 22;
            }
            AppMethodBeat.o(139342);
            return 17;
        }
    }

    public SubtypeViewHolder createSubtypeViewHolder(ViewGroup viewGroup, int viewType) {
        AppMethodBeat.i(138273);
        // Inflates without attaching to the parent, as RecyclerView adds item views itself.
        SubtypeViewHolder subtypeViewHolder = new SubtypeViewHolder(LayoutInflater.from(this.context).inflate(LayoutIds5.emoji_subtype_item, viewGroup, false));
        AppMethodBeat.o(138273);
        return subtypeViewHolder;
    }

    /**
     * Takes the context from the RecyclerView, and reads the model and both color filters once for
     * all holders.
     */
    public EmojiSubtypeAdapter(RecyclerView recyclerView, CandidateListView2 candidateListView) {
        AppMethodBeat.i(138271);
        this.context = recyclerView.getContext();
        this.recyclerView = recyclerView;
        this.model = ModuleManager2.get(IEmotion.class).getEmotionManager().getLayoutInfo();
        this.dataSource = candidateListView;
        this.normalColorFilter = DrawableUtils5.getBaseColorFilter();
        this.selectedColorFilter = DrawableUtils5.getAccentColorFilter();
        AppMethodBeat.o(138271);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(138280);
        int itemCount = this.dataSource.getItemCount();
        AppMethodBeat.o(138280);
        return itemCount;
    }

    /**
     * Lets the data source fill the holder, then installs new click and hover listeners that
     * capture this bind position. A row therefore acts on its position as of the last bind.
     */
    public void bindSubtype(final SubtypeViewHolder subtypeViewHolder, final int position) {
        AppMethodBeat.i(138274);
        this.dataSource.bindItem(subtypeViewHolder, position);
        subtypeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(138291);
                // Moving the cursor, then calling notifyDataSetChanged, binds every row again
                // against the new cursor before scrolling.
                EmojiSubtypeAdapter.this.dataSource.setCursor(position);
                EmojiSubtypeAdapter.this.notifyDataSetChanged();
                EmojiSubtypeAdapter.this.scrollToItemCentered(EmojiSubtypeAdapter.this.recyclerView, position);
                EmojiSubtypeAdapter.this.reportSelection(position);
                AppMethodBeat.o(138291);
            }
        });
        subtypeViewHolder.itemView.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View view, MotionEvent motionEvent) {
                AppMethodBeat.i(138290);
                int action = motionEvent.getAction();
                // Only enter and exit send an event, but every hover event is reported as consumed
                // by returning true.
                if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_EXIT) {
                    subtypeViewHolder.stats.sendAccessibilityEvent(subtypeViewHolder.itemView, EmojiSubtypeAdapter.this.dataSource.getItems().get(position).getName(), motionEvent);
                }
                AppMethodBeat.o(138290);
                return true;
            }
        });
        AppMethodBeat.o(138274);
    }

    /**
     * Takes the width between two ImeEventHub counters, subtracts padding on both sides, and
     * floor-divides by the model's item width, capping the result at 5. For example, 1080 minus 2
     * times 20 is 1040, and 1040 / 300 gives 3. A zero item width throws ArithmeticException.
     */
    public int getSpanCount() {
        AppMethodBeat.i(138281);
        int available = (ImeEventHub.counterD - ImeEventHub.counterC) - (DimenUtils.getPadding() * 2);
        int min = Math.min(available / this.model.getItemWidth(), 5);
        AppMethodBeat.o(138281);
        return min;
    }

    /**
     * Requires a LinearLayoutManager. A target before or after the fully visible range is brought
     * into view with smoothScrollToPosition; a fully visible target is scrolled by a pixel offset
     * instead.
     */
    public final void scrollToItemCentered(RecyclerView recyclerView, int i) {
        AppMethodBeat.i(138277);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        int visibleSpan = findLastCompletelyVisibleItemPosition - findFirstCompletelyVisibleItemPosition;
        if (i < findFirstCompletelyVisibleItemPosition) {
            recyclerView.smoothScrollToPosition(i);
        } else if (i <= findLastCompletelyVisibleItemPosition) {
            // half is half the gap between the first and last fully visible positions. A target
            // below half, compared as an adapter position, scrolls back by the gap between the
            // list's right edge and the row's right edge. A target within half of the end scrolls
            // forward by the row's left offset.
            int half = visibleSpan / 2;
            if (i < half) {
                recyclerView.smoothScrollBy(-(recyclerView.getRight() - recyclerView.getChildAt(i - findFirstCompletelyVisibleItemPosition).getRight()), 0);
                AppMethodBeat.o(138277);
                return;
            }
            if (i >= recyclerView.getAdapter().getItemCount() - half) {
                recyclerView.smoothScrollBy(recyclerView.getChildAt(i - findFirstCompletelyVisibleItemPosition).getLeft(), 0);
                AppMethodBeat.o(138277);
                return;
            }
            // Otherwise the row's edge is aligned to the edge of the child at index half. For
            // example, with first visible 4, half 3 and tap 8, the child index is 4, so the scroll
            // is child 4's left minus child 3's left. The bounds check keeps getChildAt in range.
            int childIndex = i - findFirstCompletelyVisibleItemPosition;
            if (childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                int current;
                int center;
                if (childIndex >= half) {
                    current = recyclerView.getChildAt(childIndex).getLeft();
                    center = recyclerView.getChildAt(half).getLeft();
                } else {
                    current = recyclerView.getChildAt(childIndex).getRight();
                    center = recyclerView.getChildAt(half).getRight();
                }
                recyclerView.smoothScrollBy(current - center, 0);
            }
        } else {
            recyclerView.smoothScrollToPosition(i);
        }
        AppMethodBeat.o(138277);
    }

    public final void reportSelection(int i) {
        AppMethodBeat.i(138278);
        // Counts the selected position under a fixed event id, only while the stats flag is on.
        if (DebugFlags2.statsEnabled) {
            BehaviorLogger.getInstance().addCount(50222, i);
        }
        AppMethodBeat.o(138278);
    }

    @Override
    public SubtypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppMethodBeat.i(138287);
        SubtypeViewHolder createSubtypeViewHolder = createSubtypeViewHolder(viewGroup, viewType);
        AppMethodBeat.o(138287);
        return createSubtypeViewHolder;
    }

    @Override
    public void onBindViewHolder(SubtypeViewHolder subtypeViewHolder, int position) {
        AppMethodBeat.i(138286);
        bindSubtype(subtypeViewHolder, position);
        AppMethodBeat.o(138286);
    }

    @Override
    public void onViewDetachedFromWindow(SubtypeViewHolder subtypeViewHolder) {
        AppMethodBeat.i(138284);
        detachSubtype(subtypeViewHolder);
        AppMethodBeat.o(138284);
    }

    /**
     * Runs the superclass detach handling first, then destroys the hover effect if one is set.
     */
    public void detachSubtype(SubtypeViewHolder subtypeViewHolder) {
        AppMethodBeat.i(138283);
        super.onViewDetachedFromWindow(subtypeViewHolder);
        HoverEffect hoverEffect = this.hoverEffect;
        if (hoverEffect != null) {
            hoverEffect.destroyEffect();
        }
        AppMethodBeat.o(138283);
    }
}
