/*
 * Assembles a FastScroller for a ViewGroup: setters store padding and an optional custom scroll
 * host, resetDefaults sets the drawables and popup styler, and build picks a scroll host for the
 * view type and passes everything to FastScroller. The host chosen by build is kept in
 * activeHelper so later configuration changes can reach it, which happens only for the
 * RecyclerView host. The constructor calls resetDefaults, so a fresh builder already has a thumb
 * drawable and no track drawable.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.torviria.widget.scrollbar.VFastListView;
import com.torviria.widget.scrollbar.VFastNestedScrollView;
import com.torviria.widget.scrollbar.VFastScrollView;

public class VFastScrollerBuilder {
    /**
     * Set by build; null before the first build or when no host matches the view.
     */
    public FastScroller.ScrollHost activeHelper;
    /**
     * Handed to each built-in scroll host that createHelper creates.
     */
    public TextProvider5 config;
    public FastScroller.ScrollHost customHelper;
    /**
     * Null means FastScroller gets no padding; setPadding(Rect) with null resets it to null.
     */
    public Rect padding;
    public Drawable thumbDrawable;
    public Drawable trackDrawable;
    public ValueConsumer<TextView> tagProvider;
    /**
     * When null, build falls back to a DefaultThumbFader for the view.
     */
    public FastScroller.ThumbFader scrollbarStyle;
    public final ViewGroup view;

    public VFastScrollerBuilder(ViewGroup viewGroup) {
        AppMethodBeat.i(41639);
        this.view = viewGroup;
        resetDefaults();
        AppMethodBeat.o(41639);
    }

    public VFastScrollerBuilder setHelper(FastScroller.ScrollHost scrollHost) {
        this.customHelper = scrollHost;
        return this;
    }

    /**
     * While scrollbarStyle is null, each call creates a new DefaultThumbFader; the default is
     * never stored.
     */
    public final FastScroller.ThumbFader getStyleOrDefault() {
        AppMethodBeat.i(41754);
        FastScroller.ThumbFader thumbFader = this.scrollbarStyle;
        if (thumbFader == null) {
            thumbFader = new DefaultThumbFader(this.view);
        }
        AppMethodBeat.o(41754);
        return thumbFader;
    }

    /**
     * Resolution order: custom helper, then ActionSource, then RecyclerView, VFastListView,
     * VFastScrollView and VFastNestedScrollView. Any other view gets null.
     */
    public final FastScroller.ScrollHost createHelper() {
        AppMethodBeat.i(41746);
        if (this.customHelper != null) {
            FastScroller.ScrollHost scrollHost = this.customHelper;
            AppMethodBeat.o(41746);
            return scrollHost;
        }
        ViewGroup viewGroup = this.view;
        if (viewGroup instanceof ActionSource) {
            FastScroller.ScrollHost source = ((ActionSource) viewGroup).getSource();
            AppMethodBeat.o(41746);
            return source;
        } else if (ViewUtils4.isInstanceOf(viewGroup, "androidx.recyclerview.widget.RecyclerView")) {
            RecyclerViewScrollHelper recyclerViewScrollHelper = new RecyclerViewScrollHelper(this.view, this.config);
            AppMethodBeat.o(41746);
            return recyclerViewScrollHelper;
        } else {
            ViewGroup viewGroup2 = this.view;
            // Only a VFastListView gets the list view helper; a plain ListView gets none.
            if (viewGroup2 instanceof VFastListView) {
                ListViewScrollHelper listViewScrollHelper = new ListViewScrollHelper((VFastListView) viewGroup2, this.config);
                AppMethodBeat.o(41746);
                return listViewScrollHelper;
            } else if (viewGroup2 instanceof VFastScrollView) {
                FastScrollHost fastScrollHost = new FastScrollHost((VFastScrollView) viewGroup2, this.config);
                AppMethodBeat.o(41746);
                return fastScrollHost;
            } else if (viewGroup2 instanceof VFastNestedScrollView) {
                NestedScrollViewScrollHelper nestedScrollViewScrollHelper = new NestedScrollViewScrollHelper((VFastNestedScrollView) viewGroup2, this.config);
                AppMethodBeat.o(41746);
                return nestedScrollViewScrollHelper;
            } else {
                // build then stores this null in activeHelper and passes it on to FastScroller.
                AppMethodBeat.o(41746);
                return null;
            }
        }
    }

    public VFastScrollerBuilder resetDefaults() {
        AppMethodBeat.i(41695);
        Context context = this.view.getContext();
        // The track drawable is cleared so FastScroller receives null for it by default; the thumb
        // is loaded through the view's context resources.
        this.trackDrawable = null;
        this.thumbDrawable = context.getResources().getDrawable(R.drawable.torviria_scrollbar_vigour_fastscroll_thumb_light_rom13_0);
        this.tagProvider = ViewUtils4.popupStyler;
        AppMethodBeat.o(41695);
        return this;
    }

    /**
     * Reuses one Rect, allocating it on first use, so repeated calls update values in place;
     * arguments follow Rect.set order: left, top, right, bottom.
     */
    public VFastScrollerBuilder setPadding(int i, int i2, int i3, int i4) {
        AppMethodBeat.i(41655);
        if (this.padding == null) {
            this.padding = new Rect();
        }
        this.padding.set(i, i2, i3, i4);
        AppMethodBeat.o(41655);
        return this;
    }

    public VFastScrollerBuilder setPadding(Rect rect) {
        AppMethodBeat.i(41667);
        if (rect != null) {
            if (this.padding == null) {
                this.padding = new Rect();
            }
            // Copies the values into the builder's own Rect, so later changes to the argument do
            // not affect it.
            this.padding.set(rect);
        } else {
            this.padding = null;
        }
        AppMethodBeat.o(41667);
        return this;
    }

    public FastScroller build() {
        AppMethodBeat.i(41724);
        // The host is resolved again on every build, so a setHelper call made after one build
        // takes effect on the next.
        this.activeHelper = createHelper();
        FastScroller fastScroller = new FastScroller(this.view, this.activeHelper, this.padding, this.trackDrawable, this.thumbDrawable, this.tagProvider, getStyleOrDefault());
        AppMethodBeat.o(41724);
        return fastScroller;
    }

    public void onConfigurationChanged(Configuration configuration) {
        AppMethodBeat.i(41764);
        // Only a RecyclerView host receives configuration changes; any other case, including
        // before build, is just logged.
        if (this.activeHelper == null || !(this.activeHelper instanceof RecyclerViewScrollHelper)) {
            TorviRiaLog.logInfo("VFastScrollerBuilder", "onConfigurationChanged mFastViewHelper !instanceof RecyclerViewHelper");
        } else {
            ((RecyclerViewScrollHelper) this.activeHelper).onConfigurationChanged(configuration);
        }
        AppMethodBeat.o(41764);
    }
}
