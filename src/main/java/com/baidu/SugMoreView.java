/*
 * Shows a list of CloudOutputService entries under a settings bar in a floating popup anchored to
 * the keymap view, sliding it down into place and back up to close. showWithItems stores the
 * services and mode, builds the content once, animates it in, shows the popup when the anchor is
 * attached and visible, then positions it. A Back press calls animateOut, and the end of that
 * slide posts DismissTask, which dismisses the popup, removes the views, clears contentAdded and
 * releases the adapter, bar and list, so the next show starts fresh.
 */
package com.baidu;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.ime.cloudinput.ui.SugMoreSettingBar;
import com.baidu.input_vivo.R;

/**
 * A RelativeLayout shown inside a ImePopupWindow. Its content is built on the first show, and
 * after dismissal it is removed and released, so the next show builds it again.
 */
public class SugMoreView extends RelativeLayout {
    public static JoinPoint.StaticPart showAtLocationPart = null;
    public ImeInputController inputView;
    /**
     * Selection position given to a newly created adapter; showWithItems stores it before the
     * content is built.
     */
    public int adapterMode;
    /**
     * Duration of both slide animations, read from the platform's config_shortAnimTime in
     * setupPopup.
     */
    public int animDuration;
    public int viewHeight;
    public ImeService imeService;
    public final ThemeColors theme;
    public View contentView;
    public SugBarView host;
    public ListView listView;
    public SugMoreAdapter adapter;
    public CloudOutputService[] outputServices;
    public SugMoreSettingBar settingBar;
    public ImePopupWindow popup;
    /**
     * True while the content views are attached; createContentView returns early when it is set,
     * and DismissTask clears it after removing the views so each show after a dismissal rebuilds
     * them.
     */
    public boolean contentAdded;

    public SugMoreView(ImeService ims, SugBarView host, int viewHeight) {
        super(ims);
        AppMethodBeat.i(149503);
        this.contentAdded = false;
        this.imeService = ims;
        this.host = host;
        this.viewHeight = viewHeight;
        this.theme = new ThemeColors();
        // Runs after imeService is set; it takes the input connection from ims and assigns the
        // popup, which no shown code sets back to null.
        this.setupPopup(ims);
        AppMethodBeat.o(149503);
    }

    /**
     * In mini map mode the popup spans the whole display, but createContentView insets the content
     * by candidateWidthLandscape on the left and displayWidth minus keyboardPaddingBottom on the
     * right. Both modes therefore show content of the same width: with display 1440,
     * keyboardPaddingBottom 1080 and candidateWidthLandscape 120, that is 1440 − 120 − 360 = 960,
     * equal to 1080 − 120.
     */
    private int getViewWidth() {
        AppMethodBeat.i(149514);
        int width = 0;
        if (ImeGlobal.isMiniMapMode()) {
            width = AppConfig3.displayWidth;
        } else {
            width = ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
        }
        AppMethodBeat.o(149514);
        return width;
    }

    static {
        AppMethodBeat.i(149518);
        SugMoreView.initJoinPoints();
        AppMethodBeat.o(149518);
    }

    // Prepares the static join point describing the showAtLocation call site.
    public static void initJoinPoints() {
        AppMethodBeat.i(149519);
        Factory factory = new Factory("SugMoreView.java", SugMoreView.class);
        showAtLocationPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "showAtLocation", "com.baidu.input.ime.floatmode.FloatPopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 206);
        AppMethodBeat.o(149519);
    }

    /**
     * A position of -1 marks no row as selected, and notifyDataSetChanged redraws the list; the
     * method does nothing before the adapter exists or after it is released.
     */
    public void clearSelection() {
        AppMethodBeat.i(149509);
        if (this.adapter != null) {
            this.adapter.updateSelectedPosition(-1);
            this.adapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(149509);
    }

    public final void createContentView() {
        AppMethodBeat.i(149506);
        if (this.contentAdded) {
            AppMethodBeat.o(149506);
            return;
        }
        View backgroundView = new View(this.imeService);
        backgroundView.setBackgroundColor(this.theme.getBackgroundColor());
        // -1 is MATCH_PARENT, so the background fills the width at viewHeight tall; it is added
        // first so it sits beneath the content.
        addView(backgroundView, -1, this.viewHeight);
        this.contentView = ((LayoutInflater) this.imeService.getSystemService("layout_inflater")).inflate(R.layout.sug_more_delegate, null);
        this.contentView.setBackgroundColor(this.theme.getBackgroundColor());
        this.contentView.setFocusable(true);
        this.contentView.setFocusableInTouchMode(true);
        this.settingBar = (SugMoreSettingBar) this.contentView.findViewById(R.id.sug_more_control_bar);
        this.settingBar.setSugMoreView(this);
        this.settingBar.getLayoutParams().height = this.viewHeight;
        View upDivider = this.contentView.findViewById(R.id.sug_more_setbar_up_divider);
        upDivider.setBackgroundColor(this.theme.getSubtleColor());
        View downDivider = this.contentView.findViewById(R.id.sug_more_setbar_down_divider);
        downDivider.setBackgroundColor(this.theme.getSubtleColor());
        this.listView = (ListView) this.contentView.findViewById(R.id.sug_more_listview);
        // setAdapter needs the adapter, which initAdapter builds from outputServices and
        // adapterMode; showWithItems stores both before calling here.
        this.initAdapter();
        this.listView.setAdapter(this.adapter);
        this.listView.setSelection(this.adapter.getSelectedPosition());
        short marginLeft = (short) 0;
        int marginRight = 0;
        if (ImeGlobal.isMiniMapMode()) {
            marginLeft = ImeGlobal.candidateWidthLandscape;
            marginRight = AppConfig3.displayWidth - ImeGlobal.keyboardPaddingBottom;
        }
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.leftMargin = marginLeft;
        lp.rightMargin = marginRight;
        this.addView(this.contentView, lp);
        // Returning false leaves the key event unconsumed, so a Back press starts the slide-out
        // and still reaches other handlers.
        this.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                AppMethodBeat.i(142817);
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    SugMoreView.this.animateOut();
                }
                AppMethodBeat.o(142817);
                return false;
            }
        });
        this.contentAdded = true;
        AppMethodBeat.o(149506);
    }

    public void animateOut() {
        AppMethodBeat.i(149513);
        // Type 1 is Animation.RELATIVE_TO_SELF, so the Y delta of -1.0 lifts the content by its
        // own full height while X stays fixed.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.0f);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation arg0) {
            }

            public void onAnimationRepeat(Animation arg0) {
            }

            // Dismissal waits for the slide to finish, and it is posted rather than run here, so
            // the views are not removed inside the animation callback.
            public void onAnimationEnd(Animation arg0) {
                AppMethodBeat.i(131509);
                SugMoreView.this.dismissLater();
                AppMethodBeat.o(131509);
            }
        });
        translateAnimation.setDuration((long) this.animDuration);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        this.contentView.clearAnimation();
        this.contentView.startAnimation(translateAnimation);
        translateAnimation.startNow();
        AppMethodBeat.o(149513);
    }

    public final void animateIn() {
        AppMethodBeat.i(149512);
        // Mirror of animateOut: the content starts one own height above its place and slides down,
        // and the empty listener means nothing follows the end.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f);
        translateAnimation.setDuration((long) this.animDuration);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation arg0) {
            }

            public void onAnimationRepeat(Animation arg0) {
            }

            public void onAnimationEnd(Animation arg0) {
            }
        });
        this.contentView.clearAnimation();
        this.contentView.startAnimation(translateAnimation);
        translateAnimation.startNow();
        AppMethodBeat.o(149512);
    }

    /**
     * Highlights the row, then scrolls only when the row is at or past either edge of the visible
     * range. With rows 3 to 9 visible, position 5 stays put, while 3, 9 or 12 trigger
     * smoothScrollToPosition.
     */
    public void setSelectedItem(int position) {
        AppMethodBeat.i(149510);
        if (this.adapter != null) {
            this.adapter.updateSelectedPosition(position);
            this.adapter.notifyDataSetChanged();
        }
        if (this.listView != null) {
            int firstVisibleItem = this.listView.getFirstVisiblePosition();
            int lastVisibleItem = this.listView.getLastVisiblePosition();
            if (position <= firstVisibleItem || position >= lastVisibleItem) {
                this.listView.smoothScrollToPosition(position);
            }
        }
        AppMethodBeat.o(149510);
    }

    public final boolean isPopupShowing() {
        AppMethodBeat.i(149515);
        boolean z = this.popup != null && this.popup.isShowing();
        AppMethodBeat.o(149515);
        return z;
    }

    /**
     * Builds the adapter only when none exists; releaseResources nulls it, so a show after
     * dismissal gets a new adapter with the current services and mode.
     */
    public final void initAdapter() {
        AppMethodBeat.i(149505);
        if (this.adapter == null) {
            this.adapter = new SugMoreAdapter(this.host);
            this.adapter.setServices(this.outputServices);
            this.adapter.updateSelectedPosition(this.adapterMode);
        }
        AppMethodBeat.o(149505);
    }

    /**
     * Runs at the end of DismissTask after the views are removed, clearing and dropping the bar
     * and adapter and resetting the host's sugController so that createContentView and initAdapter
     * can build them again.
     */
    public final void releaseResources() {
        AppMethodBeat.i(149516);
        if (this.settingBar != null) {
            this.settingBar.clear();
            this.settingBar = null;
        }
        if (this.adapter != null) {
            this.adapter.clear();
            this.adapter = null;
        }
        this.host.sugController.reset();
        this.listView = null;
        this.outputServices = null;
        this.listView = null;
        AppMethodBeat.o(149516);
    }

    /**
     * The popup starts at zero size and not touchable; showWithItems makes it touchable and
     * updatePosition gives it real bounds. Animation style 0 leaves motion to animateIn and
     * animateOut.
     */
    public final void setupPopup(ImeService ims) {
        AppMethodBeat.i(149504);
        this.inputView = ims.inputConnection;
        this.setAnimation(null);
        this.popup = new ImePopupWindow(this, 0, 0);
        this.popup.setAnimationStyle(0);
        this.popup.setTouchable(false);
        this.popup.setBackgroundDrawable(null);
        this.popup.setClippingEnabled(false);
        this.popup.setFloating(true);
        this.animDuration = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
        AppMethodBeat.o(149504);
    }

    /**
     * dHokey becomes the popup's y in updatePosition; rtl is not read here.
     */
    public void showWithItems(int dHokey, int rtl, CloudOutputService[] osl, int mode) {
        AppMethodBeat.i(149507);
        this.outputServices = osl;
        this.adapterMode = mode;
        if (!this.contentAdded) {
            this.createContentView();
            this.contentAdded = true;
        }
        this.animateIn();
        this.setVisibility(View.VISIBLE);
        if (this.popup != null) {
            if (!this.popup.isShowing()) {
                if (this.inputView != null) {
                    View parentView = this.inputView.imeService.getKeymapViewManager().getKeymapView();
                    if (parentView != null) {
                        // The window is shown only when the keymap view exists, has a window token
                        // and is shown; otherwise the content is built but stays unseen.
                        if (parentView.getWindowToken() != null) {
                            if (parentView.isShown()) {
                                // Shown with gravity 0 at the docked inset, and then moved and
                                // sized by updatePosition right after.
                                int x = SettingsManager.getInstance().getDockedInset() + 0;
                                ImePopupWindow localPopup = this.popup;
                                // Reports the showAtLocation call to the tracing aspect before it runs.
                                JoinPoint localJP = Factory.makeJP(showAtLocationPart, this, localPopup, new Object[]{parentView, Conversions.intObject(0), Conversions.intObject(x), Conversions.intObject(0)});
                                PopupShowAspect.aspectOf().beforeShowAtLocation(localJP);
                                localPopup.showAtLocation(parentView, 0, x, 0);
                            }
                        }
                    }
                }
            }
            // Runs whether or not the popup was just shown, so a repeat call with a new dHokey
            // moves an open popup.
            this.popup.setTouchable(true);
            this.updatePosition(dHokey);
        }
        this.invalidate();
        AppMethodBeat.o(149507);
    }

    public void updatePosition(int dHokey) {
        AppMethodBeat.i(149508);
        if (this.popup != null) {
            if (this.inputView != null) {
                if (this.inputView.imeService.getKeymapViewManager().getKeymapView() != null) {
                    int shorted = 0;
                    if (!ImeGlobal.isMiniMapMode()) {
                        shorted = ImeGlobal.candidateWidthLandscape;
                    }
                    // x is the docked inset, plus candidateWidthLandscape outside mini map mode.
                    // For example, with inset 0, candidateWidthLandscape 120 and dHokey 300
                    // outside mini map mode, the popup moves to (120, 300), sized by getViewWidth
                    // and the host's height.
                    this.popup.update(shorted + SettingsManager.getInstance().getDockedInset(), dHokey, this.getViewWidth(), this.host.getViewHeight());
                }
            }
        }
        AppMethodBeat.o(149508);
    }

    public void dismissLater() {
        AppMethodBeat.i(149511);
        // Queues DismissTask on the view's message queue, so it runs after the current callback
        // returns.
        this.post(new DismissTask());
        AppMethodBeat.o(149511);
    }

    // Dismisses the popup, removes the content views and releases the held resources.
    private class DismissTask implements Runnable {
        public static JoinPoint.StaticPart removeAllViewsPart = null;

        static {
            AppMethodBeat.i(143715);
            initJoinPoints();
            AppMethodBeat.o(143715);
        }

        // Prepares the static join point describing the removeAllViews call site.
        public static void initJoinPoints() {
            AppMethodBeat.i(143716);
            Factory factory = new Factory("SugMoreView.java", DismissTask.class);
            removeAllViewsPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "com.baidu.input.ime.cloudinput.ui.SugMoreView", "", "", "", "void"), 276);
            AppMethodBeat.o(143716);
        }

        @Override
        public void run() {
            AppMethodBeat.i(143714);
            if (SugMoreView.this.popup != null && SugMoreView.this.popup.isShowing()) {
                SugMoreView.this.popup.dismiss();
            }
            if (ImeGlobal.floatMode > 0 && SugMoreView.this.imeService.keyboardView != null) {
                SugMoreView.this.imeService.keyboardView.refresh();
            }
            // Removes the views only when content was built; clearing contentAdded lets the next
            // showWithItems call createContentView again.
            if (SugMoreView.this.contentAdded) {
                RelativeLayout layout = SugMoreView.this;
                JoinPoint joinPoint = Factory.makeJP(removeAllViewsPart, this, layout);
                ViewRemoveAspect.aspectOf().beforeRemoveView(joinPoint);
                layout.removeAllViews();
                SugMoreView.this.contentAdded = false;
            }
            SugMoreView.this.releaseResources();
            AppMethodBeat.o(143714);
        }
    }
}
