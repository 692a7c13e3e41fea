/*
 * Runs the app's main screen: a welcome/splash phase, then up to four tabs driven by a
 * TabActionBar. Each tab's content goes into an AnimTabHost when that tab has more than one
 * sub-page, or into a plain LinearLayout when it has one. onCreate sets the welcome layout and
 * calls startLaunch. startLaunch either waits 200 ms and runs checkAgreement, or goes straight to
 * startSplashTimer; that timer hides the splash later and calls initTabs at once. initTabs builds
 * the tab manager, views and tabs, then selects the tab named by the intent's "index", "focus",
 * "launcher" and "data" extras. currentIndex is shared state: initViews sets it to -1,
 * onActionBarChanged updates it, and the banner, container and loading code all read it.
 */
package com.baidu.input;

import com.baidu.CommonUtils;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.MemoryManager;
import com.baidu.SkinEventSender;
import com.baidu.StartupTask;
import com.baidu.DetailTabActionView;
import com.baidu.ResourceReleaser;
import com.baidu.ImeInitializer;
import com.baidu.CtaPermissionManager;
import com.baidu.SystemModeUtil;
import com.baidu.ToastUtil;
import com.baidu.StatisticsReporter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.DialogTagManager;
import com.baidu.SplashJumpService;
import com.baidu.StatManager;
import com.baidu.AdManager;
import com.baidu.AppViewManager;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.ime.filetransfer.FileTransferManager;
import com.baidu.input.layout.store.search.EmojiStoreSrchActivity;
import com.baidu.input.layout.store.search.SkinStoreSrchActivity;
import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input.layout.widget.animtabhost.AnimTabHost;
import com.baidu.input.layout.widget.tabactionbar.TabActionBar;
import com.baidu.input.style.style.activity.ImmersiveBaseActivity;
import com.baidu.input_vivo.R;
import com.baidu.ActivePopupHolder;
import com.baidu.ContextInitializer;
import com.baidu.AdInfo;
import com.baidu.TabActionView;
import com.baidu.TabViewManager;
import com.baidu.PermissionCallback3;
import com.baidu.AppConfig3;
import com.baidu.AppContext;
import com.baidu.ImeGlobal;
import com.baidu.ServiceLocator;
import com.baidu.ActionRecorder;
import com.baidu.AdTabActionView;
import com.baidu.AppConfig;
import com.baidu.PermissionCheckStatus;
import com.baidu.PermissionManager;
import com.baidu.CommonUtils;
import com.baidu.ActionTracker;
import com.baidu.ViewSizeHolder;
import com.baidu.InputContext;
import com.baidu.ConfigFlags;

public class ImeAppMainActivity extends ImmersiveBaseActivity implements TabActionBar.ActionBarChangedListener, AnimTabHost.AnimTabChangedListener, View.OnClickListener {
    /**
     * Used as the content parent when the current tab reports more than one sub-page; shown or
     * hidden by updateContainerVisibility.
     */
    public AnimTabHost tabHost;
    public Runnable launchRunnable;
    public ImeTextView titleView;
    public ImageView bannerImage;
    public ImageButton searchButton;
    public ImageView patternImage;
    /**
     * tabTitles, tabIcons and tabActions are indexed by bar position 0 to 3; addTabs leaves a null
     * title and a 0 icon where tabActions holds no view.
     */
    public String[] tabTitles;
    public int[] tabIcons;
    public TabActionView[] tabActions;
    public TabActionBar tabActionBar;
    /**
     * Content parent for tabs with exactly one sub-page; it is emptied on every tab change.
     */
    public LinearLayout containerLayout;
    /**
     * Bar position of the shown tab, 0 to 3. initViews resets it to -1 so that the first
     * onActionBarChanged counts as a change.
     */
    public int currentIndex;
    public int typefaceType;
    /**
     * Created once by initTabManager; it maps tab types to bar positions and back, and supplies
     * tabActions.
     */
    public AppViewManager tabManager;
    public Handler handler;
    public ImageView splashImage;
    public LinearLayout splashLayout;
    public AdInfo splashAd;
    /**
     * Milliseconds before splashRunnable hides the splash: 1000 from onCreate, raised to 3000 by
     * showSplashAd when an ad exists, and reset to 0 by releaseResources.
     */
    public int splashDelay;
    /**
     * Posted by startSplashTimer, and removed by the ad skip button, onDestroy and finish.
     */
    public Runnable splashRunnable;
    public View.OnClickListener adClickListener;

    public ImeAppMainActivity() {
        AppMethodBeat.i(87610);
        this.splashAd = null;
        // Built here so showSplashAd can attach it to the ad image. It reads splashAd at click
        // time, so the null check covers clicks after releaseResources has cleared the ad.
        this.adClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(97864);
                if (ImeAppMainActivity.this.splashAd != null) {
                    ImeAppMainActivity.this.splashAd.handleClick();
                }
                AppMethodBeat.o(97864);
            }
        };
        AppMethodBeat.o(87610);
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Picks the container for the current tab from its sub-page count: more than 1 gives tabHost,
     * exactly 1 gives containerLayout, and 0 (no view at that position) gives null. Callers treat
     * null as "nothing to draw into".
     */
    public final ViewGroup getCurrentParent() {
        AppMethodBeat.i(87721);
        int tabCount = getTabCount(getCurrentIndex());
        if (tabCount > 1) {
            AnimTabHost animTabHost = this.tabHost;
            AppMethodBeat.o(87721);
            return animTabHost;
        } else if (tabCount == 1) {
            LinearLayout linearLayout = this.containerLayout;
            AppMethodBeat.o(87721);
            return linearLayout;
        } else {
            AppMethodBeat.o(87721);
            return null;
        }
    }

    /**
     * Makes one of the two containers visible using the same count test as getCurrentParent, so
     * the parent later passed to refreshContentView is the visible one. The linear container is
     * emptied in both branches so the previous tab's page views do not remain. A count of 0 takes
     * the else branch and shows an empty linear layout.
     */
    public final void updateContainerVisibility() {
        AppMethodBeat.i(87706);
        if (getTabCount(getCurrentIndex()) > 1) {
            AnimTabHost animTabHost = this.tabHost;
            if (animTabHost != null) {
                animTabHost.setVisibility(View.VISIBLE);
            }
            LinearLayout linearLayout = this.containerLayout;
            if (linearLayout != null) {
                linearLayout.removeAllViews();
                this.containerLayout.setVisibility(View.GONE);
            }
        } else {
            AnimTabHost animTabHost2 = this.tabHost;
            if (animTabHost2 != null) {
                animTabHost2.setVisibility(View.GONE);
            }
            LinearLayout linearLayout2 = this.containerLayout;
            if (linearLayout2 != null) {
                linearLayout2.removeAllViews();
                this.containerLayout.setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(87706);
    }

    /**
     * Order matters: the banner is updated first, then the containers are switched and cleared,
     * and only then does showLoading add the new content to the cleared parent.
     */
    public final void updateViews() {
        AppMethodBeat.i(87696);
        updateBannerContent();
        updateContainerVisibility();
        showLoading();
        AppMethodBeat.o(87696);
    }

    /**
     * If FileTransferManager is already ready, the content is filled at once. With no parent
     * (count 0) nothing is drawn and the content is not refreshed. Otherwise the action bar is
     * hidden and a centred LoadingView, wrapped in a FrameLayout sized to the parent, covers the
     * content until prepare calls back.
     */
    public final void showLoading() {
        AppMethodBeat.i(87699);
        if (FileTransferManager.Companion.isReady()) {
            refreshContentView();
            AppMethodBeat.o(87699);
            return;
        }
        if (getCurrentParent() == null) {
            AppMethodBeat.o(87699);
            return;
        }
        // Show a loading view in place of the content until the transfer data is prepared
        this.tabActionBar.setVisibility(View.GONE);
        FrameLayout frameLayout = new FrameLayout(this);
        LoadingView loadingView = new LoadingView(this, (byte) 0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        frameLayout.addView(loadingView, layoutParams);
        getCurrentParent().addView(frameLayout, -1, -1);
        loadingView.setState((byte) 0);
        // The callback looks up getCurrentParent again, and once more inside the posted runnable,
        // so the overlay is removed from whichever container is current at that moment. The
        // tabActionBar null check covers releaseResources having cleared the bar before the
        // callback arrives; the bar is shown again before the content is refreshed.
        FileTransferManager.Companion.prepare(() -> {
            AppMethodBeat.i(87750);
            loadingView.setState((byte) 1);
            if (getCurrentParent() != null) {
                getCurrentParent().post(() -> {
                    AppMethodBeat.i(87751);
                    if (getCurrentParent() != null) {
                        getCurrentParent().removeView(frameLayout);
                    }
                    AppMethodBeat.o(87751);
                });
            }
            if (this.tabActionBar != null) {
                this.tabActionBar.setVisibility(View.VISIBLE);
                refreshContentView();
            }
            AppMethodBeat.o(87750);
            return null;
        }, new int[]{3, 4, 2, 1});
        AppMethodBeat.o(87699);
    }

    /**
     * Called from initViews and from every onResume, so an ACG mode change made elsewhere appears
     * when the screen returns.
     */
    public final void updateBannerPattern() {
        AppMethodBeat.i(87684);
        if (this.patternImage != null) {
            if (ImeGlobal.isAcgModeOn()) {
                this.patternImage.setImageResource(R.drawable.banner_pattern_acg);
            } else {
                this.patternImage.setImageResource(R.drawable.banner_pattern_classic);
            }
        }
        AppMethodBeat.o(87684);
    }

    /**
     * Returns early outside 0 to 3, including the -1 that initViews leaves before the first bar
     * change. Title and icon come from the arrays filled by addTabs. The search button is shown
     * only when the position's view reports search; onClick gives it a target for positions 0 and
     * 1.
     */
    public final void updateBannerContent() {
        AppMethodBeat.i(87701);
        int currentIndex = getCurrentIndex();
        if (currentIndex < 0 || currentIndex >= 4) {
            AppMethodBeat.o(87701);
            return;
        }
        String title = this.tabTitles[currentIndex];
        int iconRes = this.tabIcons[currentIndex];
        TabActionView action = this.tabActions[currentIndex];
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(title);
        }
        ImageView imageView = this.bannerImage;
        if (imageView != null) {
            imageView.setImageResource(iconRes);
        }
        if (this.searchButton != null) {
            if (action.hasSearch()) {
                this.searchButton.setVisibility(View.VISIBLE);
            } else {
                this.searchButton.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(87701);
    }

    /**
     * Needs tabActionBar, which initViews assigns, and reads the container at call time through
     * getCurrentParent.
     */
    public final void refreshContentView() {
        AppMethodBeat.i(87708);
        this.tabActionBar.updateContentView(getCurrentIndex(), getCurrentParent());
        AppMethodBeat.o(87708);
    }

    /**
     * Sub-page count of the view at bar position i, or 0 when that position has no view; i must be
     * a valid index into tabActions.
     */
    public final int getTabCount(int i) {
        AppMethodBeat.i(87703);
        if (this.tabActions[i] != null) {
            int count = this.tabActions[i].getTabCount();
            AppMethodBeat.o(87703);
            return count;
        }
        AppMethodBeat.o(87703);
        return 0;
    }

    /**
     * Converts type i to a bar position and lets that position's view map the requested focus i2.
     * When there is no view, i2 comes back unchanged; for example, a type with no view and focus 3
     * returns 3.
     */
    public final int resolveFocusIndex(int i, int i2) {
        AppMethodBeat.i(87649);
        int position = this.tabManager.positionOfType(i);
        TabActionView[] tabActionViewArr = this.tabActions;
        if (tabActionViewArr != null && tabActionViewArr[position] != null) {
            int focus = tabActionViewArr[position].resolveFocus(i2);
            AppMethodBeat.o(87649);
            return focus;
        }
        AppMethodBeat.o(87649);
        return i2;
    }

    /**
     * Selects tab type i. The sub-tab comes from the "focus" extra, resolved by the view and
     * turned into a sub-tab position. If the intent's "index" maps to no position, the view's
     * default focus for -1 is used instead. When i is already current, only the sub-tab is
     * switched, and only when there are several sub-pages. Otherwise the old focus item is
     * unselected and the new tab is focused at that sub-tab.
     */
    public final void selectTab(int i) {
        AppMethodBeat.i(87663);
        int position = this.tabManager.positionOfType(i);
        int currentIndex = getCurrentIndex();
        int currentType = this.tabManager.typeAtPosition(currentIndex);
        if (this.tabActionBar != null) {
            if (this.tabActions[position] != null) {
                int intExtra = getIntent().getIntExtra("focus", -1);
                int tabPosition = this.tabActions[position].getTabPosition(this.tabActions[position].resolveFocus(intExtra));
                if (this.tabManager.positionOfType(getIntent().getIntExtra("index", 0)) < 0) {
                    tabPosition = this.tabActions[position].resolveFocus(-1);
                }
                if (currentType == i) {
                    if (this.tabActions[position].getTabCount() > 1) {
                        this.tabHost.setCurrentTab(tabPosition);
                    }
                } else {
                    if (currentType != -1) {
                        TabActionBar.TabItem focusItem = this.tabActionBar.getCurrentFocusItem();
                        if (focusItem != null) {
                            focusItem.applyUnselected();
                        }
                    }
                    TabViewManager viewManger = this.tabActionBar.getViewManger();
                    if (position > -1) {
                        viewManger.getTabAt(position).focusTab(tabPosition);
                    }
                }
                // Detail views also get the "details" extra, -1 when absent. The tabHost is then
                // set again if the bar's focus now holds this type, so a multi-page tab lands on
                // the requested sub-tab.
                TabActionView tabActionView = this.tabActionBar.getTabActionView(position);
                if (tabActionView instanceof DetailTabActionView) {
                    ((DetailTabActionView) tabActionView).showDetails(getIntent().getIntExtra("details", -1));
                }
                int focusIndex = this.tabActionBar.getFocusIndex();
                if (this.tabManager.typeAtPosition(focusIndex) == i && this.tabActions[position].getTabCount() > 1) {
                    this.tabHost.setCurrentTab(tabPosition);
                }
            }
            // Runs even when the position has no view, so the old item is unselected and the bar's
            // focus index still moves to the new position.
            if (currentType != -1) {
                TabActionBar.TabItem focusItem = this.tabActionBar.getCurrentFocusItem();
                if (focusItem != null) {
                    focusItem.applyUnselected();
                }
            }
            this.tabActionBar.setFocusIndex(position);
        }
        AppMethodBeat.o(87663);
    }

    /**
     * Any extras left out fall back to defaults: index 0, focus -1 clamped to 0, and launcher
     * true. For example, an intent with no extras selects the type at index 0, with focus
     * resolveFocusIndex(type, 0). An index whose type is -1 finishes the activity.
     */
    public final void initTabs() {
        AppMethodBeat.i(87647);
        if (!checkSdcardAvailable() || isFinishing()) {
            AppMethodBeat.o(87647);
            return;
        }
        Intent intent = getIntent();
        // initTabManager must run before typeFromIndex; initViews must run before addTabs, which
        // needs tabActionBar; selectTab comes last, once the tabs exist.
        initTabManager();
        int type = this.tabManager.typeFromIndex(intent.getIntExtra("index", 0));
        if (type == -1) {
            finish();
            AppMethodBeat.o(87647);
            return;
        }
        int intExtra = intent.getIntExtra("focus", -1);
        boolean booleanExtra = intent.getBooleanExtra("launcher", true);
        Bundle bundleExtra = intent.getBundleExtra("data");
        if (intExtra < 0) {
            intExtra = 0;
        }
        if (booleanExtra) {
            intExtra = resolveFocusIndex(type, intExtra);
        }
        initViews();
        addTabs(type, intExtra, bundleExtra);
        selectTab(type);
        AppMethodBeat.o(87647);
    }

    /**
     * Returns false whenever the SD card is not mounted. The toast, the ActionTracker launch and
     * finish() happen only if the activity is not already finishing, so repeat calls do not stack
     * them.
     */
    public final boolean checkSdcardAvailable() {
        AppMethodBeat.i(87644);
        if (!AppConfig3.sdcardMounted) {
            if (!isFinishing()) {
                ToastUtil.showTextRes(this, R.string.app_remove_sdcard_msg, Toast.LENGTH_LONG);
                ActionTracker.launch(this, (byte) 2, (String) null);
                finish();
            }
            AppMethodBeat.o(87644);
            return false;
        }
        AppMethodBeat.o(87644);
        return true;
    }

    /**
     * Accepts only positions 0 to 3 that differ from the current one. With currentIndex 2, a call
     * with 2 returns false, so tapping the shown tab again does not resume it, redraw it or send
     * its event.
     */
    public final boolean setCurrentIndexIfChanged(int i) {
        if (i >= 0 && i < 4 && i != this.currentIndex) {
            this.currentIndex = i;
            return true;
        }
        return false;
    }

    /**
     * Posts splashRunnable after splashDelay (1000 or 3000 ms) and then builds the tabs at once,
     * so they are ready beneath the splash. Reached from startLaunch, or from the checkAgreement
     * callback once permissions pass.
     */
    public final void startSplashTimer() {
        AppMethodBeat.i(87638);
        new StartupTask().execute();
        this.splashRunnable = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(2671);
                ImeAppMainActivity.this.hideSplash();
                // The popup is skipped when the activity is finishing or was opened for a detail
                // or skin, the same test that suppresses the splash ad.
                if (!ImeAppMainActivity.this.isFinishing() && !ImeAppMainActivity.this.hasDetailExtras()) {
                    ActivePopupHolder.show(ImeAppMainActivity.this);
                }
                AppMethodBeat.o(2671);
            }
        };
        this.handler.postDelayed(this.splashRunnable, this.splashDelay);
        initTabs();
        AppMethodBeat.o(87638);
    }

    /**
     * Safe to call more than once; both the timer and the ad skip button call it.
     */
    public final void hideSplash() {
        AppMethodBeat.i(87654);
        LinearLayout linearLayout = this.splashLayout;
        if (linearLayout != null && linearLayout.getVisibility() != View.GONE) {
            this.splashLayout.setVisibility(View.GONE);
        }
        ImageView imageView = this.splashImage;
        if (imageView != null && imageView.getVisibility() != View.GONE) {
            this.splashImage.setVisibility(View.GONE);
        }
        AppMethodBeat.o(87654);
    }

    /**
     * i is a bar position. The LoadingView style follows the type: 0 gives 0, 1 gives 4, 2 gives
     * 1, 3 gives 3, and any other type gives 0. Soft input is hidden, and every other position's
     * view is set inactive even when the position did not change.
     */
    @Override
    public void onActionBarChanged(int i) {
        AppMethodBeat.i(87718);
        int type = this.tabManager.typeAtPosition(i);
        LoadingView.Companion.getInstance().setStyle(type != 0 ? type != 1 ? type != 2 ? type != 3 ? 0 : (byte) 3 : (byte) 1 : (byte) 4 : (byte) 0);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.isInputViewShown()) {
            ImeGlobal.imeService.hideSoft(true);
        }
        for (int i2 = 0; i2 < 4; i2++) {
            if (i2 != i) {
                TabActionView tabActionView = null;
                TabActionBar tabActionBar = this.tabActionBar;
                if (tabActionBar != null) {
                    tabActionView = tabActionBar.getTabActionView(i2);
                }
                if (tabActionView != null) {
                    tabActionView.setActive(false);
                }
            }
        }
        // Only a real change resumes the new view, redraws through updateViews and sends one event
        // per type for types 0, 2 and 3; type 1 sends none. For type 3 ad views, a shown ad is
        // recorded and the ad's details are reported.
        if (setCurrentIndexIfChanged(i)) {
            TabActionView tabActionView2 = null;
            TabActionBar tabActionBar2 = this.tabActionBar;
            if (tabActionBar2 != null) {
                tabActionView2 = tabActionBar2.getTabActionView(i);
            }
            if (tabActionView2 != null) {
                tabActionView2.resume();
            }
            updateViews();
            // Statistics event per tab type
            if (AppContext.eventSender != null) {
                if (type != 0) {
                    if (type != 2) {
                        if (type == 3) {
                            AppContext.eventSender.send((short) 582);
                            if (tabActionView2 instanceof AdTabActionView) {
                                AdTabActionView adTabActionView = (AdTabActionView) tabActionView2;
                                if (adTabActionView.isAdShown()) {
                                    ActionRecorder.getInstance().record(42);
                                }
                                AdInfo ad = adTabActionView.getAd();
                                if (ad != null) {
                                    StatManager.getInstance().report(1, ad.getType(), ad.getPlanId(), ad.getId(), null);
                                }
                            }
                        }
                    } else {
                        AppContext.eventSender.send((short) 576);
                    }
                } else {
                    AppContext.eventSender.send((short) 574);
                }
            }
        }
        AppMethodBeat.o(87718);
    }

    /**
     * Called when the sub-page changes inside tabHost. It uses the two-argument hideSoft, then
     * passes the sub-page index to the bar so it can focus that content.
     */
    @Override
    public void onAnimTabChanged(int i) {
        AppMethodBeat.i(87724);
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.isInputViewShown()) {
            ImeGlobal.imeService.hideSoft(true, false);
        }
        TabActionBar tabActionBar = this.tabActionBar;
        if (tabActionBar != null) {
            tabActionBar.focusContentChildren(i);
        }
        AppMethodBeat.o(87724);
    }

    /**
     * Runs its body once: onCreate calls it and initTabs calls it again, and the null guard keeps
     * the loaded manager and tabActions. The intent is parsed only at creation, not for intents
     * that arrive later through onNewIntent.
     */
    public final void initTabManager() {
        AppMethodBeat.i(87617);
        if (this.tabManager == null) {
            this.tabManager = new AppViewManager(this);
            this.tabManager.load();
            this.tabManager.parseIntent(getIntent());
            this.tabActions = this.tabManager.getTabActions();
        }
        AppMethodBeat.o(87617);
    }

    public final void initViews() {
        AppMethodBeat.i(87669);
        this.tabActionBar = (TabActionBar) findViewById(R.id.actionbar);
        this.tabActionBar.setOnActionBarChangedListener(this);
        // The bar's height is known only after layout, so it is read in a posted runnable and
        // stored in ViewSizeHolder for other code.
        this.tabActionBar.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(87754);
                if (ImeAppMainActivity.this.tabActionBar != null) {
                    ViewSizeHolder.actionBarHeight = ImeAppMainActivity.this.tabActionBar.getMeasuredHeight();
                }
                AppMethodBeat.o(87754);
            }
        });
        Rect rect = new Rect();
        // The top of the visible display frame is passed to the bar as the status bar height.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        this.tabActionBar.setStatusBarHeight(rect.top);
        this.tabActionBar.setAppViewManager(this.tabManager);
        this.tabHost = (AnimTabHost) findViewById(R.id.container_tabhost);
        this.tabHost.setAnimTabChangedListener(this);
        this.containerLayout = (LinearLayout) findViewById(R.id.container_linear);
        this.titleView = (ImeTextView) findViewById(R.id.banner_title);
        this.bannerImage = (ImageView) findViewById(R.id.banner_image);
        this.patternImage = (ImageView) findViewById(R.id.banner_pattern);
        updateBannerPattern();
        findViewById(R.id.banner_settings).setOnClickListener(this);
        findViewById(R.id.banner_settings_frame).setOnClickListener(this);
        this.searchButton = (ImageButton) findViewById(R.id.banner_search);
        this.searchButton.setVisibility(View.GONE);
        this.searchButton.setOnClickListener(this);
        this.currentIndex = -1;
        AppMethodBeat.o(87669);
    }

    /**
     * Each position with a view gets a tab with its bar icons and the shared bundle. Only the
     * position of the requested type receives focus i2; the others get 0. For example, with type
     * at position 2 and i2 = 3, tab 2 opens on focus 3 and tabs 0, 1 and 3 open on 0.
     */
    public final void addTabs(int i, int i2, Bundle bundle) {
        AppMethodBeat.i(87676);
        this.tabTitles = new String[4];
        this.tabIcons = new int[4];
        int position = this.tabManager.positionOfType(i);
        for (int i3 = 0; i3 < 4; i3++) {
            this.tabIcons[i3] = 0;
            this.tabTitles[i3] = null;
            TabActionView[] tabActionViewArr = this.tabActions;
            if (tabActionViewArr[i3] != null) {
                this.tabIcons[i3] = tabActionViewArr[i3].getIconRes();
                this.tabTitles[i3] = this.tabActions[i3].getTitle();
                if (position == i3) {
                    this.tabActionBar.addTab(this.tabActions[i3].getTitle(), i3, this.tabActions[i3].getBarIcon(), this.tabActions[i3].getBarFocusedIcon(), this.tabActions[i3], i2, bundle);
                } else {
                    this.tabActionBar.addTab(this.tabActions[i3].getTitle(), i3, this.tabActions[i3].getBarIcon(), this.tabActions[i3].getBarFocusedIcon(), this.tabActions[i3], 0, bundle);
                }
            }
        }
        AppMethodBeat.o(87676);
    }

    /**
     * Search opens the skin store search from position 0 and the emoji store search from position
     * 1, with a matching "view_type". Both settings IDs launch ActionTracker with the same
     * arguments that checkSdcardAvailable uses and send one event.
     */
    @Override
    public void onClick(View view) {
        AppMethodBeat.i(87672);
        switch (view.getId()) {
            case R.id.banner_search:
                Intent intent = new Intent();
                if (getCurrentIndex() == 0) {
                    intent.setClass(this, SkinStoreSrchActivity.class);
                    intent.putExtra("view_type", 0);
                } else if (getCurrentIndex() == 1) {
                    intent.setClass(this, EmojiStoreSrchActivity.class);
                    intent.putExtra("view_type", 1);
                }
                intent.setFlags(67108864);
                startActivity(intent);
                break;
            case R.id.banner_settings:
            case R.id.banner_settings_frame:
                ActionTracker.launch(this, (byte) 2, (String) null);
                if (AppContext.eventSender != null) {
                    AppContext.eventSender.send((short) 572);
                    break;
                }
                break;
        }
        AppMethodBeat.o(87672);
    }

    /** Rescans the installed themes when their folders changed since the last scan. */
    public final void refreshThemes() {
        InputContext themes = InputContext.getInstance();
        if (themes.needsRefresh()) {
            themes.reload(null);
        }
    }

    /**
     * The splash ad is shown before any timer starts. When CtaPermissionManager.hasAnyValid(1, 2)
     * holds, checkAgreement runs after 200 ms; otherwise the splash timer starts now.
     */
    public final void startLaunch() {
        AppMethodBeat.i(87631);
        showSplashAd();
        refreshThemes();
        if (CtaPermissionManager.hasAnyValid(1, 2)) {
            this.launchRunnable = new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(57407);
                    // The activity may finish or be destroyed during the 200 ms wait, so the check
                    // is skipped then; onDestroy and finish also remove this runnable.
                    if (!ImeAppMainActivity.this.isFinishing() && !ImeAppMainActivity.this.isDestroyed()) {
                        ImeAppMainActivity.this.checkAgreement();
                        AppMethodBeat.o(57407);
                        return;
                    }
                    AppMethodBeat.o(57407);
                }
            };
            this.handler.postDelayed(this.launchRunnable, 200);
        } else {
            startSplashTimer();
        }
        AppMethodBeat.o(87631);
    }

    /**
     * Stores the current time under preference key 252 when hasAnyValid(2) holds, then requests
     * types 1 and 2 with a prompt. A null result or one with nothing unauthorized continues to
     * startSplashTimer. Any other result, or a cancel, finishes the activity, so tabs are built
     * only after this callback.
     */
    public final void checkAgreement() {
        AppMethodBeat.i(87635);
        if (CtaPermissionManager.hasAnyValid(2)) {
            AppConfig.prefsEditor.putLong(252, System.currentTimeMillis()).apply();
        }
        CtaPermissionManager requester = CtaPermissionManager.with(this).types(1, 2);
        requester.enablePrompt();
        requester.callback(new PermissionCallback3() {
            @Override
            public void onResult(PermissionCheckStatus permissionResult) {
                AppMethodBeat.i(96638);
                if (permissionResult == null || permissionResult.hasNoUnauthorized()) {
                    ImeAppMainActivity.this.startSplashTimer();
                } else {
                    ImeAppMainActivity.this.finish();
                }
                AppMethodBeat.o(96638);
            }

            @Override
            public void onCancel() {
                AppMethodBeat.i(96639);
                ImeAppMainActivity.this.finish();
                AppMethodBeat.o(96639);
            }
        });
        requester.start();
        AppMethodBeat.o(87635);
    }

    /**
     * Returns at once for detail or skin launches. Otherwise it sends an event and records an
     * action before asking AdManager for an ad. With an ad, the splash lasts 3000 ms, the layout
     * is shown, and the ad's details are reported.
     */
    public final void showSplashAd() {
        AppMethodBeat.i(87652);
        if (hasDetailExtras()) {
            AppMethodBeat.o(87652);
            return;
        }
        if (AppContext.eventSender != null) {
            AppContext.eventSender.send((short) 654);
        }
        ActionRecorder.getInstance().record(18);
        this.splashAd = AdManager.getInstance().getSplashAd();
        if (this.splashAd != null) {
            this.splashDelay = 3000;
            this.splashLayout.setVisibility(View.VISIBLE);
            // Reports the skip, removes splashRunnable and hides the splash. Once the timer has
            // been posted, this also stops the popup that the runnable would have shown.
            findViewById(R.id.tv_view_splash_ad_jump).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(105437);
                    ServiceLocator.get(SplashJumpService.class).report(String.valueOf(ImeAppMainActivity.this.splashAd.getId()), 4, "");
                    if (ImeAppMainActivity.this.handler != null) {
                        ImeAppMainActivity.this.handler.removeCallbacks(ImeAppMainActivity.this.splashRunnable);
                    }
                    ImeAppMainActivity.this.hideSplash();
                    AppMethodBeat.o(105437);
                }
            });
            StatManager.getInstance().report(1, this.splashAd.getType(), this.splashAd.getPlanId(), this.splashAd.getId(), null);
            ImageView imageView = (ImageView) findViewById(R.id.ad_image);
            if (imageView != null) {
                // decodeFile returns null when the file cannot be decoded, which leaves the image
                // empty, but the click listener is still attached.
                imageView.setImageBitmap(BitmapFactory.decodeFile(this.splashAd.getImagePath()));
                imageView.setOnClickListener(this.adClickListener);
            }
        }
        AppMethodBeat.o(87652);
    }

    /**
     * Returns null before initViews or after releaseResources, when the bar is null; key, resume
     * and pause handling then skip the view.
     */
    public final TabActionView getCurrentTabAction() {
        AppMethodBeat.i(87679);
        TabActionBar tabActionBar = this.tabActionBar;
        TabActionView tabActionView = tabActionBar == null ? null : tabActionBar.getTabActionView(this.currentIndex);
        AppMethodBeat.o(87679);
        return tabActionView;
    }

    /**
     * True when "details" is set, or when the "data" bundle holds a non-empty "skin_token" or a
     * "skin_id" other than -1. For example, data with skin_id 12 gives true, so no splash ad or
     * popup appears.
     */
    public final boolean hasDetailExtras() {
        AppMethodBeat.i(87642);
        int intExtra = getIntent().getIntExtra("details", -1);
        Bundle bundleExtra = getIntent().getBundleExtra("data");
        String skinToken = null;
        int skinId = -1;
        if (bundleExtra != null) {
            skinToken = bundleExtra.getString("skin_token");
            skinId = bundleExtra.getInt("skin_id", -1);
        }
        boolean z = intExtra != -1 || !TextUtils.isEmpty(skinToken) || skinId != -1;
        AppMethodBeat.o(87642);
        return z;
    }

    @Override
    public void onCreate(Bundle bundle) {
        AppMethodBeat.i(87614);
        // The theme is set before super.onCreate so it is in place before any view is created.
        // 51314688 (0x030F0000) named the phone maker's framework theme, which this apk does not hold.
        setTheme(R.style.ImeMainTheme);
        super.onCreate(bundle);
        ContextInitializer.init(getApplicationContext());
        // The pages take their sizes from the screen's metrics.
        AppConfig3.refreshMetrics(this, getResources());
        // The handler must exist before startLaunch, which posts to it.
        this.handler = new Handler();
        AppContext.attachActivity(this);
        // A required finish returns before any other setup, so the later steps do not run for this
        // instance.
        if (AppContext.shouldFinish(this)) {
            finish();
            AppMethodBeat.o(87614);
            return;
        }
        // Created here if absent, because the launcher event below sends through it unguarded.
        if (AppContext.eventSender == null) {
            AppContext.eventSender = SkinEventSender.create();
        }
        // Getting the instance starts the theme scan on its own thread.
        InputContext.getInstance();
        refreshThemes();
        LoadingView.preload();
        // Default splash time, set before startLaunch so showSplashAd can raise it to 3000.
        this.splashDelay = 1000;
        boolean z = true;
        if (!isFinishing()) {
            // The window feature is requested before setContentView, as Android requires.
            requestWindowFeature(1);
            setContentView(R.layout.activity_main_wel);
            this.splashLayout = (LinearLayout) findViewById(R.id.splash_ad);
            this.splashImage = (ImageView) findViewById(R.id.splash);
            initTabManager();
            startLaunch();
        }
        // "launcher" defaults to true; if reading the intent throws, the default stays and the
        // launch event is still sent.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                z = intent.getBooleanExtra("launcher", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (z) {
            AppContext.eventSender.send((short) 570);
            ActionRecorder.getInstance().record(130);
        }
        StatisticsReporter.start();
        // Remembers the typeface preference under key 222 so onResume can detect a change made
        // elsewhere.
        this.typefaceType = AppConfig.prefsEditor == null ? 0 : AppConfig.prefsEditor.getInt(222, 0);
        ImeInitializer recentSymbols = ImeGlobal.skinHolder;
        if (recentSymbols != null) {
            recentSymbols.init(this);
        }
        AppMethodBeat.o(87614);
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppMethodBeat.i(87627);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls in selectTab, hasDetailExtras and initTabs see the
        // new extras.
        setIntent(intent);
        // With no tabs built yet and the user not agreed, the shared dialog is closed and the
        // experience screen is launched. Its cancel finishes this activity and its confirm builds
        // the tabs. With tabs already built, only a valid new "index" switches the tab.
        if (this.tabActionBar == null) {
            if (!SystemModeUtil.isUserAgreed()) {
                Dialog dialog = AppConfig3.currentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ActionTracker.launch(this, (byte) 37, "33");
                ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                    @Override
                    public void onCancel(byte b) {
                        AppMethodBeat.i(107139);
                        ImeAppMainActivity.this.finish();
                        AppMethodBeat.o(107139);
                    }

                    @Override
                    public void onConfirm(byte b) {
                        AppMethodBeat.i(107138);
                        ImeAppMainActivity.this.initTabs();
                        AppMethodBeat.o(107138);
                    }
                };
            } else {
                initTabs();
            }
        } else {
            int intExtra = intent.getIntExtra("index", 0);
            if (this.tabManager.typeFromIndex(intExtra) != -1) {
                selectTab(this.tabManager.typeFromIndex(intExtra));
            }
        }
        AppMethodBeat.o(87627);
    }

    @Override
    public void onRestart() {
        AppMethodBeat.i(87622);
        super.onRestart();
        // Unlike onNewIntent, this checks agreement even when the tabs exist. When the user has
        // agreed, tabs are built only if they are still missing.
        if (!SystemModeUtil.isUserAgreed()) {
            Dialog dialog = AppConfig3.currentDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ActionTracker.launch(this, (byte) 37, "33");
            ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
                @Override
                public void onCancel(byte b) {
                    AppMethodBeat.i(100414);
                    ImeAppMainActivity.this.finish();
                    AppMethodBeat.o(100414);
                }

                @Override
                public void onConfirm(byte b) {
                    AppMethodBeat.i(100413);
                    ImeAppMainActivity.this.initTabs();
                    AppMethodBeat.o(100413);
                }
            };
        } else if (this.tabActionBar == null) {
            initTabs();
        }
        AppMethodBeat.o(87622);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(87682);
        super.onResume();
        // The current view is resumed here and set inactive in onPause, so work inside a tab
        // follows the activity's visibility.
        TabActionView currentTabAction = getCurrentTabAction();
        if (currentTabAction != null) {
            currentTabAction.resume();
        }
        // A changed typeface preference refreshes the "typefacename" tag once and stores the new
        // value, so later resumes do not refresh again.
        int savedTypeface = AppConfig.prefsEditor == null ? 0 : AppConfig.prefsEditor.getInt(222, 0);
        if (savedTypeface != this.typefaceType) {
            this.typefaceType = savedTypeface;
            DialogTagManager.getInstance().refresh(this, "typefacename");
        }
        updateBannerPattern();
        AppMethodBeat.o(87682);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(87693);
        // The view is deactivated and soft input hidden before super.onPause.
        TabActionView currentTabAction = getCurrentTabAction();
        if (currentTabAction != null) {
            currentTabAction.setActive(false);
        }
        if (ImeGlobal.imeService != null && ImeGlobal.imeService.isInputViewShown()) {
            ImeGlobal.imeService.hideSoft(true);
        }
        super.onPause();
        AppMethodBeat.o(87693);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(87732);
        // Exceptions while closing the shared dialog or clearing popups are ignored so the rest of
        // the teardown still runs.
        try {
            if (AppConfig3.currentDialog != null && AppConfig3.currentDialog.isShowing()) {
                AppConfig3.currentDialog.dismiss();
                AppConfig3.currentDialog = null;
            }
            ActivePopupHolder.clear();
        } catch (Exception unused) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Both posted runnables are removed before the views are released, so neither runs
            // against cleared fields.
            handler.removeCallbacks(this.launchRunnable);
            this.handler.removeCallbacks(this.splashRunnable);
        }
        releaseResources();
        super.onDestroy();
        AppMethodBeat.o(87732);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        AppMethodBeat.i(87619);
        // Only result code -1 for request codes 5 or 15 opens ImeSkinTryActivity, with "key_uid"
        // set to 48424.
        if (i2 == -1 && (i == 5 || i == 15)) {
            Intent intent2 = new Intent();
            intent2.setFlags(67108864);
            intent2.putExtra("key_uid", 48424);
            intent2.setClass(this, ImeSkinTryActivity.class);
            startActivity(intent2);
        }
        AppMethodBeat.o(87619);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        AppMethodBeat.i(87687);
        // The current tab's view gets each key first; only when there is no view, or it does not
        // consume the key, does the activity's default handling run. onKeyUp follows the same
        // rule.
        TabActionView currentTabAction = getCurrentTabAction();
        if (currentTabAction == null || !currentTabAction.onKeyDown(i, keyEvent)) {
            boolean onKeyDown = super.onKeyDown(i, keyEvent);
            AppMethodBeat.o(87687);
            return onKeyDown;
        }
        AppMethodBeat.o(87687);
        return true;
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        AppMethodBeat.i(87690);
        TabActionView currentTabAction = getCurrentTabAction();
        if (currentTabAction == null || !currentTabAction.onKeyUp(i, keyEvent)) {
            boolean onKeyUp = super.onKeyUp(i, keyEvent);
            AppMethodBeat.o(87690);
            return onKeyUp;
        }
        AppMethodBeat.o(87690);
        return true;
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(87727);
        super.onStart();
        AppMethodBeat.o(87727);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(87730);
        super.onStop();
        AppMethodBeat.o(87730);
    }

    public final void releaseResources() {
        AppMethodBeat.i(87733);
        // A non-null containerLayout marks that initViews ran, so the view fields, the bar, the
        // LoadingView instance and ResourceReleaser are released only then. The splash fields and
        // MemoryManager are cleared on every call.
        if (this.containerLayout != null) {
            this.containerLayout = null;
            this.tabHost = null;
            this.titleView = null;
            this.bannerImage = null;
            this.tabTitles = null;
            this.tabIcons = null;
            this.splashAd = null;
            this.adClickListener = null;
            if (this.tabActionBar != null) {
                this.tabActionBar.release();
                this.tabActionBar = null;
            }
            LoadingView.Companion.getInstance().reset();
            ResourceReleaser.getInstance().release();
        }
        this.splashImage = null;
        this.splashLayout = null;
        this.splashDelay = 0;
        MemoryManager.release(this);
        AppMethodBeat.o(87733);
    }

    @Override
    @TargetApi(14)
    public void onTrimMemory(int i) {
        AppMethodBeat.i(87736);
        super.onTrimMemory(i);
        // The trim level is passed unchanged to MemoryManager after the platform handler.
        MemoryManager.onTrimMemory(this, i);
        AppMethodBeat.o(87736);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(87742);
        // A null event is reported as handled without dispatch.
        if (motionEvent == null) {
            AppMethodBeat.o(87742);
            return true;
        }
        int action = motionEvent.getAction();
        // Only down, up and move events are dispatched
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE) {
            AppMethodBeat.o(87742);
            return true;
        }
        // Other actions, such as cancel, are also reported as handled without reaching the views.
        // Exceptions thrown during dispatch are caught, and the event is then reported as handled.
        try {
            boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
            AppMethodBeat.o(87742);
            return dispatchTouchEvent;
        } catch (Exception unused) {
            AppMethodBeat.o(87742);
            return true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        AppMethodBeat.at(this, z);
    }

    @Override
    public boolean shouldFinishWhenHome() {
        return true;
    }

    @Override
    public void finish() {
        AppMethodBeat.i(87747);
        // After the platform finish, the exit animation is applied, and every pending callback and
        // message on the handler is dropped, so neither the launch nor the splash runnable fires
        // later. A permission request still running is cancelled and reset only when ConfigFlags
        // is enabled.
        super.finish();
        CommonUtils.overrideActivityAnimation(this, false);
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (ConfigFlags.isEnabled() && PermissionManager.getInstance().isRequesting()) {
            PermissionManager.getInstance().cancelCallback();
            PermissionManager.getInstance().reset();
        }
        AppMethodBeat.o(87747);
    }

    @Override
    public void setContentView(int i) {
        AppMethodBeat.i(87745);
        // Every layout set here applies the animation override with true; finish applies it with
        // false.
        super.setContentView(i);
        CommonUtils.overrideActivityAnimation(this, true);
        AppMethodBeat.o(87745);
    }
}
