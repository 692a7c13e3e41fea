/*
 * Builds an emotion search results panel inside one RelativeLayout. The layout holds a staggered
 * RecyclerView, a centered empty-result text and a centered progress bar, plus, when used, a
 * full-size loading overlay and a small guide banner. EmotionSearchPresenter is created in the
 * constructor before the views, so the adapter receives it, and the lifecycle overrides switch
 * which of the three state views is visible. restoreState starts the presenter and replays a saved
 * keyword into it. onDestroy cancels the pending guide removal and shuts down the presenter, the
 * font cache holder and the emotion cache service. Each removeView call first has a join point
 * built and recorded.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import com.baidu.input.acgfont.ImeTextView;

public class EmotionSearchView extends BottomDividerView implements LoadingView2 {
    // Join points for the tracked removeView calls.
    public static JoinPoint.StaticPart removeLoadingViewPart = null;
    public static JoinPoint.StaticPart removeGuideViewPart = null;
    public EmotionSearchAdapter adapter;
    public Context context;
    public ImeTextView emptyText;
    public ProgressBar loadingBar;
    public View loadingView;
    public FontCacheHolder searchHelper;
    public ServiceLifecycle presenter;
    public FrameLayout peituGuideLayout;
    /**
     * Removes the guide banner after its delay. It is kept in a field so onDestroy can cancel it.
     */
    public Runnable peituGuideRunnable;
    public RecyclerView recyclerView;
    public final RelativeLayout rootLayout;

    static {
        AppMethodBeat.i(116458);
        initJoinPoints();
        AppMethodBeat.o(116458);
    }

    /**
     * Builds the static descriptors for the two RelativeLayout.removeView call sites. The static
     * initializer runs it once, before either descriptor is used.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(116468);
        JoinPointFactory factory = new JoinPointFactory("CustomSearchSoftChangedView.java", EmotionSearchView.class);
        removeLoadingViewPart = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.widget.RelativeLayout", "android.view.View", "view", "", "void"), 232);
        removeGuideViewPart = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.widget.RelativeLayout", "android.view.View", "view", "", "void"), 141);
        AppMethodBeat.o(116468);
    }

    /**
     * setPresenter must run before initViews, because initRecyclerView passes this.presenter to
     * the adapter; in the reverse order the adapter would receive null.
     */
    public EmotionSearchView(Context context2) {
        AppMethodBeat.i(116285);
        this.context = context2;
        this.searchHelper = new FontCacheHolder(context2);
        this.rootLayout = new RelativeLayout(context2);
        setPresenter(new EmotionSearchPresenter(context2, this));
        initViews();
        AppMethodBeat.o(116285);
    }

    /**
     * Children are added in this order, so the recycler is drawn beneath the empty text and the
     * progress bar.
     */
    public final void initViews() {
        AppMethodBeat.i(116290);
        initRecyclerView();
        initEmptyText();
        initLoadingBar();
        AppMethodBeat.o(116290);
    }

    /**
     * Expects a non-null state, since restoreState2 reads it directly. The presenter's onCreate
     * runs before the saved keyword is replayed into it.
     */
    @Override
    public void restoreState(Bundle state) {
        AppMethodBeat.i(116363);
        super.restoreState(state);
        this.presenter.onCreate();
        restoreState2(state);
        AppMethodBeat.o(116363);
    }

    public final void initEmptyText() {
        AppMethodBeat.i(116337);
        this.emptyText = new ImeTextView(this.context);
        this.emptyText.setText(StringResourceIds3.search_emotion_no_result);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 16 scales with the user's font size
        // setting.
        this.emptyText.setTextSize(2, 16.0f);
        this.emptyText.setTextColor(Color.parseColor("#A9B3BF"));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        // -2 is WRAP_CONTENT and rule 13 is CENTER_IN_PARENT; the progress bar below is centered
        // the same way.
        lp.addRule(13);
        this.rootLayout.addView(this.emptyText, lp);
        // Starts hidden; onResume and onDestroy4 make it visible.
        this.emptyText.setVisibility(View.GONE);
        AppMethodBeat.o(116337);
    }

    public final void initLoadingBar() {
        AppMethodBeat.i(116329);
        this.loadingBar = new ProgressBar(this.context);
        this.loadingBar.setIndeterminateDrawable(ColorResolver.getDrawable(this.context, DrawableResources2.progress_bar_rotate_circle));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(13);
        this.rootLayout.addView(this.loadingBar, lp);
        this.loadingBar.setVisibility(View.GONE);
        AppMethodBeat.o(116329);
    }

    /**
     * Shows the guide banner at most three times. It is skipped when the guide is disabled, when
     * LayoutHost is active, or when EmotionMapper.isWithinGuideInterval returns true for the
     * current time. Example: a stored count of 2 passes the check, is written back as 3 and the
     * banner shows; the next call reads 3 and returns.
     */
    public final void showPeituGuide() {
        AppMethodBeat.i(116318);
        if (!EmotionMapper.isGuideEnabled()) {
            AppMethodBeat.o(116318);
        } else if (ModuleManager2.get(LayoutHost.class).active()) {
            AppMethodBeat.o(116318);
        } else {
            PreferenceStore cache = KvStoreRegistry.manager.getPreference("log_emotion");
            long now = System.currentTimeMillis();
            if (EmotionMapper.isWithinGuideInterval(now)) {
                AppMethodBeat.o(116318);
                return;
            }
            int time = cache.getInt("pref_key_peitu_show_time", 0);
            if (time >= 3) {
                AppMethodBeat.o(116318);
                return;
            }
            // The count is written and applied before the banner is built, so a showing is counted
            // even if building the banner fails afterward.
            cache.putInt("pref_key_peitu_show_time", time + 1).apply();
            cache.putLong("pref_key_peitu_last_show_time", now);
            this.peituGuideLayout = new FrameLayout(this.context);
            ImageView imageView = new ImageView(this.context);
            imageView.setImageResource(DrawableResources2.emotion_peitu_guide_t);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A tap enables and resets LayoutHost and counts event 50301. The banner itself stays
            // until its timed removal.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(116455);
                    ModuleManager2.get(LayoutHost.class).setEnabled(true);
                    ModuleManager2.get(LayoutHost.class).reset();
                    BehaviorLogger.getInstance().addCount(50301, 1);
                    AppMethodBeat.o(116455);
                }
            });
            FrameLayout.LayoutParams guideLp = new FrameLayout.LayoutParams(-1, -1);
            this.peituGuideLayout.addView(imageView, guideLp);
            // The height is 1.5 times the 30 dp conversion, so if dpToPx returns 90 the banner is
            // 135 px tall. Rules 10 and 21 pin it to the parent's top and end edges.
            float density = DimenUtils.dpToPx(this.context, 30.0f);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DimenUtils.getGuideWidth(), (int) (density * 1.5));
            lp.addRule(10);
            lp.addRule(21);
            lp.topMargin = (int) DimenUtils.dpToPx(this.context, 10.0f);
            this.rootLayout.addView(this.peituGuideLayout, lp);
            this.peituGuideRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        AppMethodBeat.i(116448);
                        RelativeLayout layout = rootLayout;
                        FrameLayout guideLayout = peituGuideLayout;
                        JoinPoint joinPoint = JoinPointFactory.newInvoker(removeGuideViewPart, EmotionSearchView.this, layout, guideLayout);
                        StackTraceRecorder.getInstance().record(joinPoint);
                        layout.removeView(guideLayout);
                        AppMethodBeat.o(116448);
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
            };
            // Removal is posted on the banner's own queue 3000 ms later.
            this.peituGuideLayout.postDelayed(this.peituGuideRunnable, 3000);
            BehaviorLogger.getInstance().addCount(50300, 1);
            AppMethodBeat.o(116318);
        }
    }

    public final void initRecyclerView() {
        AppMethodBeat.i(116349);
        this.recyclerView = new RecyclerView(this.context);
        int padding = DimenUtils.getHorizontalPadding();
        this.recyclerView.setPadding(padding, 0, padding, 0);
        // Orientation 1 is StaggeredGridLayoutManager.VERTICAL; the span count and side padding
        // come from DimenUtils.
        StaggeredGridLayoutManager slm = new StaggeredGridLayoutManager(DimenUtils.getSpanCount(), 1);
        this.recyclerView.setLayoutManager(slm);
        this.adapter = new EmotionSearchAdapter(this.context, this.presenter);
        this.recyclerView.setAdapter(this.adapter);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 15 with -1 (RelativeLayout.TRUE) centers the list vertically.
        lp.addRule(15, -1);
        this.rootLayout.addView(this.recyclerView, lp);
        AppMethodBeat.o(116349);
    }

    /**
     * Wraps an indeterminate progress bar in a FrameLayout. Gravity 17 (Gravity.CENTER) centers
     * the bar, and the bottom padding from DimenUtils lifts it.
     */
    public final View createLoadingView(Context context2) {
        AppMethodBeat.i(116358);
        ProgressBar bar = new ProgressBar(context2);
        bar.setIndeterminateDrawable(ColorResolver.getDrawable(context2, DrawableResources2.emotion_doutu_loading));
        FrameLayout loadingLayout = new FrameLayout(context2);
        loadingLayout.setPadding(0, 0, 0, DimenUtils.getLoadingBottomPadding());
        FrameLayout.LayoutParams effectRootLP = new FrameLayout.LayoutParams(-2, -2);
        effectRootLP.gravity = 17;
        loadingLayout.addView(bar, effectRootLP);
        AppMethodBeat.o(116358);
        return loadingLayout;
    }

    /**
     * Replays a non-empty saved keyword with its subtype, which defaults to "1" when absent; an
     * empty or missing keyword is skipped. The emotion cache service is dismissed in both cases.
     */
    @Override
    public void restoreState2(Bundle state) {
        AppMethodBeat.i(116380);
        String keyword = state.getString("search_keyword");
        String subType = state.getString("doutu_subtype", "1");
        if (!TextUtils.isEmpty(keyword)) {
            this.presenter.putValue(keyword, subType);
        }
        ModuleManager2.get(EmotionCacheService.class).dismiss();
        AppMethodBeat.o(116380);
    }

    /**
     * Detaches the loading overlay if one was created. The view object is kept so onCreate can add
     * it back, and removing a view that is not attached leaves the layout unchanged.
     */
    @Override
    public void hide2() {
        try {
            AppMethodBeat.i(116387);
            View anchorView = this.loadingView;
            if (anchorView != null) {
                RelativeLayout layout = this.rootLayout;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(removeLoadingViewPart, this, layout, anchorView);
                StackTraceRecorder.getInstance().record(joinPoint);
                layout.removeView(anchorView);
            }
            AppMethodBeat.o(116387);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates the overlay once and adds it at full size on top of the other children. The same
     * view is added on every call, so hide2 must have removed it before the next call;
     * ViewGroup.addView throws IllegalStateException for a child that already has a parent.
     */
    @Override
    public void onCreate() {
        AppMethodBeat.i(116395);
        if (this.loadingView == null) {
            this.loadingView = createLoadingView(this.context);
        }
        this.rootLayout.addView(this.loadingView, new RelativeLayout.LayoutParams(-1, -1));
        AppMethodBeat.o(116395);
    }

    @Override
    public View getView() {
        return this.rootLayout;
    }

    /**
     * Does nothing until a parent has given the root layout its layout params.
     */
    @Override
    public void onPrepare() {
        AppMethodBeat.i(116407);
        ViewGroup.LayoutParams lp = this.rootLayout.getLayoutParams();
        if (lp != null) {
            lp.height = DimenUtils.getPanelHeight();
        }
        AppMethodBeat.o(116407);
    }

    @Override
    public void showLoadingView() {
        AppMethodBeat.i(116424);
        this.loadingBar.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        AppMethodBeat.o(116424);
    }

    /**
     * Shows the empty-result text alone; onResume does the same.
     */
    @Override
    public void onDestroy4() {
        AppMethodBeat.i(116431);
        this.recyclerView.setVisibility(View.GONE);
        this.emptyText.setVisibility(View.VISIBLE);
        this.loadingBar.setVisibility(View.GONE);
        AppMethodBeat.o(116431);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(116435);
        this.recyclerView.setVisibility(View.GONE);
        this.emptyText.setVisibility(View.VISIBLE);
        this.loadingBar.setVisibility(View.GONE);
        AppMethodBeat.o(116435);
    }

    /**
     * Tries the guide banner first, then shows the result list scrolled to the top and refreshes
     * the adapter.
     */
    @Override
    public void onPause() {
        AppMethodBeat.i(116417);
        showPeituGuide();
        this.recyclerView.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.GONE);
        this.loadingBar.setVisibility(View.GONE);
        this.recyclerView.scrollToPosition(0);
        this.adapter.notifyDataSetChanged();
        AppMethodBeat.o(116417);
    }

    /**
     * The guide removal is cancelled only if a banner was built; until then both fields are null.
     */
    @Override
    public void onDestroy() {
        AppMethodBeat.i(116372);
        super.onDestroy();
        FrameLayout frameLayout = this.peituGuideLayout;
        if (!(frameLayout == null || this.peituGuideRunnable == null)) {
            frameLayout.removeCallbacks(this.peituGuideRunnable);
        }
        this.presenter.onDestroy();
        this.searchHelper.close();
        ModuleManager2.get(EmotionCacheService.class).dismiss();
        AppMethodBeat.o(116372);
    }

    public void setPresenter(ServiceLifecycle presenter2) {
        this.presenter = presenter2;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
