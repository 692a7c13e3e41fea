/*
 * Shows search results in a staggered grid inside a RelativeLayout, with a loading animation, a
 * no-result panel and a retry error view stacked on top. showLoading and dismissLoading switch the
 * animation, showError and showContent switch the panel, showOverlay and hideOverlay attach or
 * detach the error view, and updateList refreshes the adapter. The presenter is set before
 * initViews, because the adapter receives it when built. Detaching from the window cancels adapter
 * requests, removes the overlay, stops the animation and destroys the presenter.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class TietuSearchResultView extends RelativeLayout implements ExtendedApi, LoadingView4 {
   /**
    * Built once in the static initializer and used for each join point made in hideOverlay.
    */
   public static JoinPoint.StaticPart removeViewCallSite = null;
   public TietuSearchAdapter adapter;
   public Context context;
   public NoResultView emptyPanel;
   /**
    * True while pendingView is attached; stops showOverlay and hideOverlay from adding or removing
    * it twice.
    */
   public boolean overlayShown = false;
   public TietuSearchPresenter presenter;
   /**
    * Error view taken from retryHelper; made once in initViews and attached only by showOverlay.
    */
   public View pendingView;
   public ErrorView2 retryHelper;
   public RecyclerView recyclerView;
   public LottieAnimationView loadingView;

   static {
      AppMethodBeat.i(132711);
      ajc$preClinit();
      AppMethodBeat.o(132711);
   }

   public TietuSearchResultView(Context context) {
      super(context);
      AppMethodBeat.i(132691);
      this.context = context;
      // Must come before initViews, which hands this.presenter to the adapter and would pass null
      // otherwise.
      this.setPresenter(new DataPresenter(this));
      this.setBackgroundColor(-2170652);
      this.setMinimumHeight(ImeEventHub.shortStateZ);
      this.initViews();
      AppMethodBeat.o(132691);
   }

   // Prepares the call site that traces the removeView call in hideOverlay().
   public static void ajc$preClinit() {
      AppMethodBeat.i(132712);
      JoinPointFactory factory = new JoinPointFactory("TietuSearchResultView.java", TietuSearchResultView.class);
      removeViewCallSite = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "com.baidu.input.emotion.type.tietu.search.TietuSearchResultView", "android.view.View", "view", "", "void"), 139);
      AppMethodBeat.o(132712);
   }

   public final void initViews() {
      AppMethodBeat.i(132692);
      this.recyclerView = new RecyclerView(this.context);
      byte paddingDp = 12;
      // Only left padding is set: 12 dp turned into pixels.
      this.recyclerView.setPadding(DisplayUtils3.dpToPx(this.context, (float)paddingDp), 0, 0, 0);
      byte spanCount = 3;
      // Orientation 0 is StaggeredGridLayoutManager.HORIZONTAL, so the three spans are rows and
      // the list scrolls sideways.
      byte orientation = 0;
      StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, orientation);
      this.recyclerView.setLayoutManager(layoutManager);
      Context viewContext = this.context;
      TietuSearchPresenter currentPresenter = this.presenter;
      this.adapter = new TietuSearchAdapter(viewContext, currentPresenter);
      RecyclerView list = this.recyclerView;
      TietuSearchAdapter listAdapter = this.adapter;
      list.setAdapter(listAdapter);
      // -2 is WRAP_CONTENT, rule 15 is CENTER_VERTICAL and -1 means true; the loading view, panel
      // and overlay use rule 13, CENTER_IN_PARENT.
      LayoutParams listParams = new LayoutParams(-2, -2);
      listParams.addRule(15, -1);
      this.addView(this.recyclerView, listParams);
      LayoutInflater inflater = LayoutInflater.from(this.context);
      // Added after the list, so it draws above it, as a 60 by 60 dp square.
      this.loadingView = (LottieAnimationView)inflater.inflate(LayoutIds5.ai_loading_view, null, false);
      LayoutParams loadingParams = new LayoutParams(DisplayUtils3.dpToPx(this.context, 60.0F), DisplayUtils3.dpToPx(this.context, 60.0F));
      loadingParams.addRule(13, -1);
      this.addView(this.loadingView, loadingParams);
      this.emptyPanel = new NoResultView(this.context);
      LayoutParams panelParams = new LayoutParams(-2, -2);
      panelParams.addRule(13, -1);
      this.addView(this.emptyPanel.getView(), panelParams);
      // The no-result panel starts hidden.
      this.showContent();
      this.retryHelper = new ErrorView2(this.context);
      ErrorView2 errorView = this.retryHelper;
      // Retry reloads with whatever request type the presenter already holds.
      errorView.setRefreshListener(() -> {
         AppMethodBeat.i(132710);
         this.presenter.loadData();
         AppMethodBeat.o(132710);
      });
      this.pendingView = this.retryHelper.getView();
      AppMethodBeat.o(132692);
   }

   public void search() {
      AppMethodBeat.i(132703);
      // Sets request type 33 before each load.
      this.presenter.setRequestType(33);
      this.presenter.loadData();
      AppMethodBeat.o(132703);
   }

   @Override
   public void dismissLoading() {
      AppMethodBeat.i(132708);
      this.loadingView.cancelAnimation();
      this.loadingView.setVisibility(View.GONE);
      AppMethodBeat.o(132708);
   }

   @Override
   public void hideOverlay() {
      boolean shown = false;
      AppMethodBeat.i(132702);
      // With nothing attached, only the retry helper's progress is reset; otherwise the view is
      // removed and the flag cleared.
      if(!this.overlayShown) {
         this.retryHelper.resetProgress();
         AppMethodBeat.o(132702);
      } else {
         // The join point is built and recorded before the removal, naming the view about to be
         // removed.
         JoinPoint invocation = JoinPointFactory.newInvoker(removeViewCallSite, this, this, this.pendingView);
         StackTraceRecorder.getInstance().record(invocation);
         this.removeView(this.pendingView);
         this.overlayShown = shown;
         AppMethodBeat.o(132702);
      }
   }

   @Override
   public void onDetachedFromWindow() {
      AppMethodBeat.i(132694);
      super.onDetachedFromWindow();
      // Cleanup runs in order: pending adapter requests, overlay, animation, then the presenter.
      this.adapter.cancelRequests();
      this.hideOverlay();
      this.dismissLoading();
      TietuSearchPresenter currentPresenter = this.presenter;
      currentPresenter.destroy();
      AppMethodBeat.o(132694);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Consumes every touch so none reach views behind this one.
      return true;
   }

   @Override
   public void onTypeSwitch(CandStatus status, Bundle extras) {
   }

   @Override
   public void scrollToTop() {
      AppMethodBeat.i(132699);
      // Jumps to the first item without animation.
      this.recyclerView.scrollToPosition(0);
      AppMethodBeat.o(132699);
   }

   public void setPresenter(TietuSearchPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void showContent() {
      AppMethodBeat.i(132706);
      this.emptyPanel.getView().setVisibility(View.GONE);
      AppMethodBeat.o(132706);
   }

   @Override
   public void showError() {
      AppMethodBeat.i(132705);
      this.emptyPanel.getView().setVisibility(View.VISIBLE);
      AppMethodBeat.o(132705);
   }

   @Override
   public void showLoading() {
      AppMethodBeat.i(132707);
      this.loadingView.setVisibility(View.VISIBLE);
      this.loadingView.playAnimation();
      AppMethodBeat.o(132707);
   }

   @Override
   public void showOverlay() {
      boolean shown = true;
      AppMethodBeat.i(132700);
      // While attached, a repeat call only resets progress, since adding a view that already has a
      // parent throws IllegalStateException.
      if(this.overlayShown) {
         this.retryHelper.resetProgress();
         AppMethodBeat.o(132700);
      } else {
         LayoutParams overlayParams = new LayoutParams(-2, -2);
         overlayParams.addRule(13, -1);
         this.addView(this.pendingView, overlayParams);
         this.overlayShown = shown;
         AppMethodBeat.o(132700);
      }
   }

   @Override
   public void updateList(boolean refreshAll, DiffUtil.DiffResult diffResult) {
      AppMethodBeat.i(132698);
      // refreshAll or a missing diff rebinds everything; otherwise only the changes in diffResult
      // are dispatched.
      if(refreshAll) {
         this.adapter.notifyDataSetChanged();
         AppMethodBeat.o(132698);
      } else {
         if(diffResult == null) {
            this.adapter.notifyDataSetChanged();
         } else {
            TietuSearchAdapter listAdapter = this.adapter;
            diffResult.dispatchUpdatesTo(listAdapter);
         }

         AppMethodBeat.o(132698);
      }
   }

   @Override
   public View getView() {
      return this;
   }
}
