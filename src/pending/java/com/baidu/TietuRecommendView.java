/*
 * Horizontal, two-row staggered list of recommendations driven by a RecommendPresenter, with a
 * centered loading animation and an empty view added on demand. The constructor installs the
 * presenter and then builds the views; initViews asks the presenter for data and starts the
 * loading animation. The presenter reports back through onDataUpdated, which stops the animation
 * and refreshes the adapter, or through addEmptyView and removeEmptyView. The empty view's retry
 * shows loading again and calls presenter.retry. Scroll callbacks post "fab_state_change" events,
 * and a static trace point for the removeView call is prepared at class load.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TietuRecommendView extends RelativeLayout implements ExtendedApi, BaseView {
    /**
     * Filled by the static initializer through prepareTracePoints before any instance exists, and
     * read by removeEmptyView.
     */
    public static TracePoint.StaticInfo removeViewPoint = null;
    public RecyclerView recyclerView;
    public StatAdapter adapter;
    public Context context;
    public RecommendPresenter presenter;
    /**
     * Stays true until the first scrollToIndex, which uses no offset for that first call.
     */
    public boolean firstIn = true;
    public LottieAnimationView loadingView;
    public ErrorView2 emptyViewController;
    public View emptyView;
    /**
     * Tracks whether emptyView is currently a child of this layout, so it is added and removed at
     * most once each; adding a view that already has a parent throws IllegalStateException.
     */
    public boolean emptyViewAttached = false;

    public TietuRecommendView(Context context) {
        super(context);
        AppMethodBeat.i(133086);
        this.context = context;
        // The presenter must be set before initViews, which passes it to StatAdapter and calls
        // loadData on it.
        this.setPresenter(new RecommendPresenterImpl(this));
        this.initViews();
        AppMethodBeat.o(133086);
    }

    public final void addScrollListener() {
        AppMethodBeat.i(133089);
        // Both callbacks compare the first element of the array the layout manager returns against
        // fixed positions. onScrolled looks only at dx because the list scrolls horizontally.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                AppMethodBeat.i(138031);
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    int[] positions = ((StaggeredGridLayoutManager) layoutManager).a((int[]) null);
                    // Moving back with first element 0 posts FabStateEvent(true, true). Moving
                    // forward with first element 4 or 5 posts FabStateEvent(false, true). Every
                    // other case posts nothing.
                    if (dx < 0) {
                        if (positions[0] == 0) {
                            EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(true, true));
                        }
                    } else if (dx > 0 && (positions[0] == 4 || positions[0] == 5)) {
                        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
                    }
                }

                AppMethodBeat.o(138031);
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                AppMethodBeat.i(138030);
                super.onScrollStateChanged(view, newState);
                // Any state other than SCROLL_STATE_IDLE (0), meaning dragging or settling, posts
                // FabStateEvent(false, true) unless the first element is 0.
                if (newState != 0) {
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] positions = ((StaggeredGridLayoutManager) layoutManager).a((int[]) null);
                        if (positions[0] != 0) {
                            EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
                        }
                    }
                }

                AppMethodBeat.o(138030);
            }
        });
        AppMethodBeat.o(133089);
    }

    public final void initViews() {
        AppMethodBeat.i(133088);
        this.recyclerView = new RecyclerView(this.context);
        // Two spans with orientation 0, which is StaggeredGridLayoutManager.HORIZONTAL;
        // scrollToIndex later casts the layout manager back to this type.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 0);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new StatAdapter(this.context, this.presenter);
        this.recyclerView.setAdapter(this.adapter);
        // -2 is WRAP_CONTENT, and rule 15 is CENTER_VERTICAL with -1 standing for
        // RelativeLayout.TRUE.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-2, -2);
        listParams.addRule(15, -1);
        this.addView(this.recyclerView, listParams);
        // Inflated without a parent, so its size comes only from the 60 dp square params below,
        // centered by rule 13, CENTER_IN_PARENT.
        this.loadingView = (LottieAnimationView) LayoutInflater.from(this.context).inflate(LayoutIds5.ai_loading_view, null, false);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(DisplayUtils3.dpToPx(this.context, 60.0F), DisplayUtils3.dpToPx(this.context, 60.0F));
        loadingParams.addRule(13, -1);
        this.addView(this.loadingView, loadingParams);
        this.emptyViewController = new ErrorView2(this.context);
        // A retry from the empty view shows the loading animation again before asking the
        // presenter to reload.
        this.emptyViewController.setRefreshListener(() -> {
            AppMethodBeat.i(133106);
            this.showLoading();
            this.presenter.retry();
            AppMethodBeat.o(133106);
        });
        // The empty view is only created here; addEmptyView attaches it when it is needed.
        this.emptyView = this.emptyViewController.getView();
        this.presenter.loadData(11);
        this.showLoading();
        // Registered last, once the recycler view and its layout manager exist.
        this.addScrollListener();
        AppMethodBeat.o(133088);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void addEmptyView() {
        AppMethodBeat.i(133101);
        this.dismissLoading();
        if (this.emptyViewAttached) {
            this.emptyViewController.resetProgress();
            AppMethodBeat.o(133101);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.addRule(13, -1);
            this.addView(this.emptyView, params);
            this.emptyViewAttached = true;
            AppMethodBeat.o(133101);
        }
    }

    @Override
    public void removeEmptyView() {
        AppMethodBeat.i(133102);
        if (!this.emptyViewAttached) {
            this.emptyViewController.resetProgress();
            AppMethodBeat.o(133102);
        } else {
            View emptyView = this.emptyView;
            // report the removeView call site to the trace dispatcher before removing
            TracePoint tracePoint = ReflectFactory.createJoinPoint(removeViewPoint, this, this, emptyView);
            TraceDispatcher.getInstance().dispatch(tracePoint);
            this.removeView(emptyView);
            this.emptyViewAttached = false;
            AppMethodBeat.o(133102);
        }
    }

    /**
     * 0 is View.VISIBLE.
     */
    public final void showLoading() {
        AppMethodBeat.i(133103);
        this.loadingView.setVisibility(0);
        this.loadingView.playAnimation();
        AppMethodBeat.o(133103);
    }

    /**
     * 8 is View.GONE; the animation is cancelled before the view is hidden.
     */
    public final void dismissLoading() {
        AppMethodBeat.i(133104);
        this.loadingView.cancelAnimation();
        this.loadingView.setVisibility(8);
        AppMethodBeat.o(133104);
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(133095);
        super.onDetachedFromWindow();
        this.adapter.release();
        this.dismissLoading();
        AppMethodBeat.o(133095);
    }

    /**
     * Goes through scrollToIndex, so the offset rule and the firstIn update both apply.
     */
    public void resetScroll(boolean animate) {
        AppMethodBeat.i(133091);
        this.scrollToIndex(0);
        AppMethodBeat.o(133091);
    }

    @Override
    public void scrollToTop() {
        AppMethodBeat.i(133099);
        this.recyclerView.scrollToPosition(0);
        AppMethodBeat.o(133099);
    }

    @Override
    public void onDataUpdated(boolean fullRefresh, ListDiff.Update update) {
        AppMethodBeat.i(133097);
        this.dismissLoading();
        if (fullRefresh) {
            this.adapter.notifyDataSetChanged();
            AppMethodBeat.o(133097);
        } else if (update == null) {
            this.adapter.notifyDataSetChanged();
            AppMethodBeat.o(133097);
        } else {
            update.dispatchTo(this.adapter);
            AppMethodBeat.o(133097);
        }
    }

    public void setFirstIn(boolean firstIn) {
        this.firstIn = firstIn;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onTypeSwitch(CandStatus status, Bundle bundle) {
    }

    /**
     * Casts to RecommendPresenter, so an argument of any other type throws ClassCastException.
     */
    public void setPresenter(Object presenter) {
        AppMethodBeat.i(133105);
        this.setPresenter((RecommendPresenter) presenter);
        AppMethodBeat.o(133105);
    }

    public void setPresenter(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Example: with shortStateZ at 500, a later call gives offset (int)(-98.0) = -98 pixels, while
     * the first call uses 0. firstIn is then cleared, so only the first call gets the zero offset
     * unless setFirstIn(true) runs again.
     */
    public void scrollToIndex(int position) {
        AppMethodBeat.i(133094);
        int offset = 0;
        // after the first entry, keep part of the previous row visible
        if (!this.firstIn) {
            offset = (int) (-GlobalState.shortStateZ * 0.196D);
        }

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) this.recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, offset);
        this.firstIn = false;
        AppMethodBeat.o(133094);
    }

    /**
     * Builds the static description of the removeView call that removeEmptyView dispatches before
     * removing the empty view.
     */
    public static void prepareTracePoints() {
        AppMethodBeat.i(133108);
        ReflectFactory factory = new ReflectFactory("TietuRecommendView.java", TietuRecommendView.class);
        removeViewPoint = factory.createStaticPart("method-call",
                factory.createMethodSignature("1", "removeView", "com.baidu.input.emotion.type.tietu.soft.item.recommend.TietuRecommendView",
                        "android.view.View", "view", "", "void"), 195);
        AppMethodBeat.o(133108);
    }

    static {
        AppMethodBeat.i(133107);
        prepareTracePoints();
        AppMethodBeat.o(133107);
    }
}
