/*
 * Feeds an outer RecyclerView whose rows are either a text header or a nested vertical grid of
 * emoji. getItemViewType asks the data source about each position: selectable positions become
 * header rows (type 1), and the others become grid rows (type 0). A grid row is bound by passing
 * its holder, as a DataCallback, to the data source. The holder's onData then creates or refreshes
 * an EmojiAdapter on the nested list and sets its padding. All nested grids share one view pool.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

import java.util.List;

public class EmojiPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Span count given to each grid holder when it is created; 5 unless setColumnCount changes it.
     */
    public int columnCount;
    public TipPresenter clickListener;
    public EmojiPresenter dataSource;
    public EmojiInteraction visibilityChecker;
    /**
     * One pool for every nested grid, so cell views scrolled out of one section can be reused in
     * another.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;
    public EmojiSelectionManager uiSettings;

    public EmojiPagerAdapter(Context context, EmojiPresenter dataSource, TipPresenter clickListener, EmojiInteraction visibilityChecker) {
        AppMethodBeat.i(134865);
        this.columnCount = 5;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
        this.context = context;
        this.uiSettings = ModuleManager2.get(com.baidu.input.emotion.cocomodule.IEmotion.class).getEmotionManager().getLayoutInfo();
        this.dataSource = dataSource;
        this.clickListener = clickListener;
        this.visibilityChecker = visibilityChecker;
        ImageLoadOptions.Builder optionsBuilder = new ImageLoadOptions.Builder();
        optionsBuilder.setFitScaleType(ImageView.ScaleType.FIT_XY);
        optionsBuilder.disableDiskCache();
        optionsBuilder.disableResize();
        optionsBuilder.build();
        AppMethodBeat.o(134865);
    }

    /**
     * Affects only grid holders created afterwards. Existing holders keep the span count their
     * GridLayoutManager was built with.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Returns the section bottom padding from DimenUtils, which onData applies below a grid when
     * its flag is true.
     */
    public final int getItemWidth() {
        AppMethodBeat.i(134872);
        int m = DimenUtils.getSectionBottomPadding();
        AppMethodBeat.o(134872);
        return m;
    }

    public final int getDataCount() {
        AppMethodBeat.i(134869);
        EmojiPresenter emojiPresenter = this.dataSource;
        // A null data source gives zero rows, so RecyclerView never asks getItemViewType or
        // onBindViewHolder about any position. That is why those two can call dataSource directly.
        int p = emojiPresenter == null ? 0 : emojiPresenter.getItemCount();
        AppMethodBeat.o(134869);
        return p;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        AppMethodBeat.i(134870);
        int i2 = this.dataSource.isItemSelectable(i) ? 1 : 0;
        AppMethodBeat.o(134870);
        return i2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppMethodBeat.i(134867);
        if (viewHolder instanceof EmojiSubtypeHolder) {
            this.dataSource.bindCandidate((DataCallback) viewHolder, i);
        } else if (viewHolder instanceof TextHeaderHolder) {
            // New layout params are made on every bind: full width, wrapped height, and a top
            // margin only at position 0. This way a header recycled from the top row does not keep
            // that margin elsewhere.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            marginLayoutParams.topMargin = i == 0 ? this.uiSettings.getHeaderTopMargin() : 0;
            viewHolder.itemView.setLayoutParams(marginLayoutParams);
            this.dataSource.styleLabel((TextView) viewHolder.itemView, i);
        }
        AppMethodBeat.o(134867);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        AppMethodBeat.i(134866);
        if (i == 1) {
            ImeTextView imeTextView2 = new ImeTextView(viewGroup.getContext());
            // Skins that use dark text get solid black; other skins get the skin text color at 0.6
            // alpha.
            int a = SkinColors.withAlpha(0.6f, SkinColors.getTextColor());
            if (SkinColors.useDarkText()) {
                imeTextView2.setTextColor(Color.parseColor("#000000"));
            } else {
                imeTextView2.setTextColor(a);
            }
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is taken as raw pixels.
            imeTextView2.setTextSize(0, DimenUtils.getHeaderTextSize());
            // The start padding adds the layout's extra start padding to the base header padding.
            // The bottom padding is 6 dp converted to pixels.
            imeTextView2.setPadding(DimenUtils.getHeaderPaddingStart() + this.uiSettings.getHeaderStartPadding(), 0, 0, DisplayUtils3.dpToPx(AppConfig3.getApplication(), 6.0f));
            viewHolder = new TextHeaderHolder(imeTextView2);
        } else {
            viewHolder = new EmojiSubtypeHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds5.emoji_nest_recycler_view, viewGroup, false), this.columnCount);
        }
        AppMethodBeat.o(134866);
        return viewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        AppMethodBeat.i(134868);
        int dataCount = getDataCount();
        AppMethodBeat.o(134868);
        return dataCount;
    }

    public class EmojiSubtypeHolder extends RecyclerView.ViewHolder implements DataCallback {
        public final RecyclerView recyclerView;

        public EmojiSubtypeHolder(View itemView, int i) {
            super(itemView);
            AppMethodBeat.i(137136);
            this.recyclerView = (RecyclerView) itemView.findViewById(ViewIds6.emoji_subtype_recycler_view);
            this.recyclerView.setRecycledViewPool(EmojiPagerAdapter.this.recycledViewPool);
            // Uses span count i, orientation 1 (vertical), not reversed. Vertical scrolling of the
            // nested grid is allowed only while visibilityChecker.isNotScrolling() returns true.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), i, 1, false) {
                @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
                public boolean canScrollVertically() {
                    AppMethodBeat.i(136160);
                    boolean scrollEnabled = EmojiPagerAdapter.this.visibilityChecker.isNotScrolling();
                    AppMethodBeat.o(136160);
                    return scrollEnabled;
                }
            };
            // Auto-measure lets the nested list size itself to its rows, which the wrap-content
            // height set in onData relies on.
            layoutManager.setAutoMeasureEnabled(true);
            this.recyclerView.setLayoutManager(layoutManager);
            AppMethodBeat.o(137136);
        }

        @Override // com.baidu.DataCallback
        public void onData(int i, List<EmojiBean> list, boolean z) {
            AppMethodBeat.i(137138);
            EmojiAdapter emojiAdapter = (EmojiAdapter) this.recyclerView.getAdapter();
            // The adapter and its PaddingItemDecoration are added only the first time, so
            // rebinding a recycled holder does not stack decorations.
            if (emojiAdapter == null) {
                emojiAdapter = new EmojiAdapter(EmojiPagerAdapter.this.context, EmojiPagerAdapter.this.dataSource, EmojiPagerAdapter.this.clickListener, EmojiPagerAdapter.this.visibilityChecker);
                this.recyclerView.setAdapter(emojiAdapter);
                this.recyclerView.addItemDecoration(new PaddingItemDecoration());
            }
            // Only the list's size reaches the nested adapter here: with 12 emoji it reports 12
            // cells and is redrawn in full.
            emojiAdapter.setItemCount(list.size());
            emojiAdapter.notifyDataSetChanged();
            this.recyclerView.getLayoutParams().height = -2;
            // z picks the bottom padding: the section padding when true, none when false. Side
            // paddings from uiSettings apply only when position i is selectable in the data
            // source.
            int itemWidth = z ? EmojiPagerAdapter.this.getItemWidth() : 0;
            if (EmojiPagerAdapter.this.dataSource == null || !EmojiPagerAdapter.this.dataSource.isItemSelectable(i)) {
                this.recyclerView.setPadding(0, 0, 0, itemWidth);
            } else {
                this.recyclerView.setPadding(EmojiPagerAdapter.this.uiSettings.getContentStartPadding(), 0, EmojiPagerAdapter.this.uiSettings.getContentEndPadding(), itemWidth);
            }
            AppMethodBeat.o(137138);
        }
    }

    public static class TextHeaderHolder extends RecyclerView.ViewHolder {
        public TextHeaderHolder(TextView view) {
            super(view);
        }
    }
}
