/*
 * Shows a strip of cloud suggestions above the keyboard: a search button on the left, an optional
 * toggle button on the right and a SugListView between them, plus a CardPager popup and a
 * SugMoreView popup. Suggestion arrays arrive through onEvent or onSugRectChanged2 and are queued
 * as MSG_LOAD_SUG on a weak-reference handler; the handler runs tryShowServices, which either
 * releases the bar or reaches applyServicesInternal, where the child views are built once, the bar
 * is shown and the list is filled. The flags active, hiddenFlag, deferredHide and pendingShow
 * decide whether stored suggestions are displayed now or later, and releaseSugBar tears the views
 * down and clears that state. While shown, anchorY is pushed into the candidate state as an offset
 * by applyOffset and taken back by resetSugState. Many methods are bracketed by AppMethodBeat.i/o
 * calls that share an id, with the o call repeated before each early return.
 */
package com.baidu;

import androidx.core.view.ViewCompat;
import org.aspectj.lang.JoinPoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.eventbus.ThreadMode;
import com.baidu.input.ime.cloudinput.CloudOutputService;
import com.baidu.input.ime.cloudinput.SugAction;
import com.baidu.input.ime.cloudinput.manage.CloudDataManager;
import androidx.viewpager.widget.ViewPager;
import com.baidu.input_vivo.R;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.util.GraphicsLibrary;

import java.util.Arrays;
import java.util.Objects;
import kotlin.Unit;

/**
 * Sug Bar
 */
public class SugBarView extends RelativeLayout implements SugListView.SugCallback, ViewPager.OnPageChangeListener,
        EventCallback2, SugSettingView.OnAllowChangedListener {

    /**
     * slide the anchor on y axis
     */
    public int anchorY;

    /**
     * the width of right button
     */
    public int rightButtonWidth;

    /**
     * the width of search button
     */
    public int searchButtonWidth;

    /**
     * the area which sug was taken of
     */
    public SugListView sugListView;

    /**
     * toggle btn
     */
    public ImageView toggleButton;
    /**
     * Built only in createMoreButton; updateMoreIcon swaps the toggle between these two, the close
     * image while the keyboard is shown and the more image otherwise.
     */
    public Drawable closeDrawable;
    public Drawable moreDrawable;

    /**
     * card pager
     */
    public CardPager cardPager;

    /**
     * Created in setupViews, created again by the toggle click if missing, and set to null by
     * releaseSugBar, so every user checks it for null first.
     */
    public SugMoreView sugMoreView;

    /**
     * if it is in two-cand state
     */
    public boolean overtopState;

    /**
     * switch layout mode(mini layout)
     */
    public int layoutMode;

    /**
     * to listen keyboard height change
     */
    public BroadcastReceiver keyboardHeightReceiver;
    /**
     * Holds a View.OnLayoutChangeListener created in init5 only when DeviceRomInfo reports API 11
     * or later; otherwise it stays null and registration skips it.
     */
    public Object layoutListener;

    /**
     * {@link ImeService}
     */
    public final ImeService imeService;

    /**
     * {@link ImeInputController}
     */
    public ImeInputController candidateManager;
    /**
     * A SugBarHandler created in init5; all four MSG_ codes are posted to it, so handler is never
     * null once the constructor has run.
     */
    public Handler handler;
    /**
     * Receives cancel, close and show-more requests; this view never closes suggestions itself.
     */
    public final AnchorProvider sugController;
    /**
     * Read on every getSugParams call, so borders, colours and text sizes follow the current
     * params rather than a cached copy.
     */
    public final ValueProvider4<SugParams> sugParamsProvider;
    /**
     * Guards setupViews so the child views are built once; removeSugViews clears it, so the next
     * show rebuilds them with fresh geometry.
     */
    public boolean setupDone;
    /**
     * The array last accepted by applyServicesInternal; releaseSugBar sets it to null.
     */
    public CloudOutputService[] sugServices;
    /**
     * Set when applyServicesInternal accepts a non-empty array and cleared by releaseSugBar;
     * releaseSugBar and restoreVisibility do nothing while it is false.
     */
    public boolean active;
    /**
     * One presenter shared by this view, the CardPager and the SugListView, so card state is seen
     * the same way by all three.
     */
    public CloudCardContract sugState;
    /**
     * Starts true, is written by updateMoreIcon and is set false by releaseSugBar; the toggle
     * click uses it to choose between closing the suggestions and opening the more view.
     */
    public boolean keyboardShown = true;
    /**
     * Makes registerReceivers and unregisterReceivers idempotent, so each registration is made and
     * removed at most once per cycle.
     */
    public boolean receiverRegistered;
    /**
     * Re-entry guard for the toggle click: cleared while a click is handled and set again
     * afterwards; setupViews sets it to true.
     */
    public boolean clickableFlag;
    /**
     * While true, applyServicesInternal stores incoming services and marks the bar active but does
     * not display anything.
     */
    public boolean hiddenFlag;
    /**
     * Set by setInvisible(true); a later tryShowServices with different services clears it
     * together with hiddenFlag, so a deferred hide ends on the next new result.
     */
    public boolean deferredHide;
    /**
     * Set by tryShowServices before showing and cleared once applyServicesInternal really
     * displays; if still true, restoreVisibility re-runs showServices instead of only making the
     * bar visible.
     */
    public boolean pendingShow;

    /**
     * arg1 carries the page position and arg2 is 1 when the list should slide to the card.
     */
    private static final int MSG_SELECT_CARD = 0;

    /**
     * arg1 carries the position the more view should mark as selected.
     */
    private static final int MSG_NOTIFY_MORE_VIEW = 1;

    /**
     * obj is a SugRequest and arg1 is 1 when the keyboard was reported as shown.
     */
    private static final int MSG_LOAD_SUG = 2;

    /**
     * Carries no arguments; scheduleDismiss always posts it with a 50 ms delay.
     */
    private static final int MSG_DISMISS_MORE_VIEW = 3;

    /**
     * Filled once by initTraceSites when the class is initialised and passed to TraceDispatcher
     * each time removeSugViews removes the children.
     */
    public static JoinPoint.StaticPart removeViewsTrace = null;


    static {
        // Runs initTraceSites once per class load, before any instance can call removeSugViews.
        AppMethodBeat.i(147149);
        initTraceSites();
        AppMethodBeat.o(147149);
    }

    /**
     * Builds the join-point descriptor for the removeAllViews call made inside removeSugViews and
     * stores it in the static field.
     */
    public static void initTraceSites() {
        AppMethodBeat.i(147150);
        JoinPointFactory factory = new JoinPointFactory("SugBarView.java", SugBarView.class);
        removeViewsTrace = factory.createMethodId("method-call",
                factory.parseMethod("1", "removeAllViews",
                        "com.baidu.input.ime.cloudinput.ui.SugBarView", "", "", "", "void"), 900);
        AppMethodBeat.o(147150);
    }

    /**
     * Stores the collaborators, creates the card presenter and then calls init5 for the handler
     * and layout listener; no child views exist until the first successful show reaches
     * setupViews.
     */
    public SugBarView(ImeService imeService, AnchorProvider sugController,
                      ValueProvider4<SugParams> sugParamsProvider) {
        super(imeService);
        AppMethodBeat.i(147077);
        setupDone = false;
        // Rebuilds the bar from scratch when the keyboard height changes, because every margin and
        // size is fixed when the child views are created.
        keyboardHeightReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                AppMethodBeat.i(133607);
                String action = intent.getAction();
                // An intent with no action is ignored.
                if (TextUtils.isEmpty(action)) {
                    AppMethodBeat.o(133607);
                    return;
                }
                if ("com.baidu.input.action.KEYBORAD_HEIGHT_CHANGED".equals(action)) {
                    // Both values are read before releaseSugBar because the release sets
                    // sugServices to null and keyboardShown to false; the saved copies are then
                    // shown again, which rebuilds views since setupDone was cleared.
                    boolean shown = isKeyboardShown(SugBarView.this);
                    CloudOutputService[] cloudOutputServices = sugServices;
                    releaseSugBar();
                    showServicesFor(SugBarView.this, cloudOutputServices, shown);
                }
                AppMethodBeat.o(133607);
            }

        };
        this.imeService = imeService;
        this.sugController = sugController;
        this.sugParamsProvider = sugParamsProvider;
        // Created before init5 so the presenter exists before anything can queue a show that
        // passes it to CardPager and SugListView.
        this.sugState = new SugCardPresenter();
        init5(imeService);
        AppMethodBeat.o(147077);
    }

    /**
     * True for the default theme outside night mode; the button builders then use the decoded
     * icons as they are instead of tinting them with the params' icon colour.
     */
    public static boolean isSugBarSimple() {
        AppMethodBeat.i(147083);
        boolean simple = SettingsManager2.getInstance().isDefaultTheme() && !ImeSettings2.nightMode;
        AppMethodBeat.o(147083);
        return simple;
    }

    /**
     * Reads the global IME candidate handler, so the answer can change between calls as the
     * candidate mode changes.
     */
    public static boolean isMainCandEnabled() {
        AppMethodBeat.i(147124);
        boolean enabled = ImeGlobal.imeService.inputController.getCandidateHandler().isMainCandidateMode();
        AppMethodBeat.o(147124);
        return enabled;
    }

    /**
     * Caps the content height at 44 dp; with density 3 the cap is 132 px, so a main candidate
     * height of 150 gives 132 and one of 120 gives 120.
     */
    public static int getBarHeightWithoutBorder() {
        AppMethodBeat.i(147127);
        int maxHeight = (int) (44 * AppConfig3.density);
        int height = Math.min(isMainCandEnabled() ? getMainCandHeight() : getWholeCandHeight(), maxHeight);
        AppMethodBeat.o(147127);
        return height;
    }

    /**
     * In main-candidate mode the height comes from ImeGlobal.navBarHeight, otherwise from the
     * whole candidate height.
     */
    public static int getMainCandHeight() {
        AppMethodBeat.i(147123);
        int height = isMainCandEnabled()
                ? ImeGlobal.navBarHeight
                : getWholeCandHeight();
        AppMethodBeat.o(147123);
        return height;
    }

    public static int getWholeCandHeight() {
        return ImeGlobal.keyboardBaseHeight;
    }

    /**
     * Adds the top and bottom border of the current params to the content height; for example 132
     * + 2 + 2 gives 136.
     */
    public int getBarHeight() {
        AppMethodBeat.i(147126);
        int height = getBarHeightWithoutBorder()
                + getDividerTop() + getDividerBottom();
        AppMethodBeat.o(147126);
        return height;
    }

    /**
     * Builds the child views for one setupDone cycle; buttons come first so searchButtonWidth is
     * known when init6 lays out the list, and receivers are registered last.
     */
    private void setupViews(ImeService imeService) {
        AppMethodBeat.i(147080);
        if (setupDone) {
            AppMethodBeat.o(147080);
            return;
        }
        // A snapshot of the mini-map mode at build time; isCompact reads this copy, not the live
        // global.
        layoutMode = ImeGlobal.miniMapMode;
        // Initialised before createSearchButton, which may hand the search icon to ImageLoader.
        ImageLoader.initialize();
        setupButtons();
        setWillNotDraw(true);
        cardPager = new CardPager(imeService, sugState);
        cardPager.setOnPageChangeListener(this);
        // When the pager reports no selected card, the list selection and the more-view selection
        // are cleared 50 ms later through scheduleDismiss.
        cardPager.setUnSelectCardListener(new CardPager.OnUnselectCardListener() {

            @Override
            public void onUnselectCard() {
                AppMethodBeat.i(146056);
                scheduleDismiss();
                AppMethodBeat.o(146056);
            }

        });
        sugMoreView = new SugMoreView(imeService, this, getBarHeight());
        // Set only after every child exists, so a repeated call returns early instead of adding a
        // second set of views.
        setupDone = true;
        clickableFlag = true;
        registerReceivers();
        SugStatsReporter.INSTANCE.onSugBarSetup();
        AppMethodBeat.o(147080);
    }

    private int getRightButtonWidth() {
        return rightButtonWidth;
    }

    /**
     * Places the bar directly above the anchor, then in overtop mode moves it down by the gap
     * between whole and main candidate height; anchor 1000 and bar 136 give 864, and with heights
     * 160 and 120 overtop adds 40 for 904.
     */
    public final void updateAnchor() {
        AppMethodBeat.i(147100);
        setAnchorY(getAnchor() - getBarHeight());
        // Cached here so isOvertopChanged can later tell whether the mode flipped since the last
        // placement.
        overtopState = isOvertopMode();
        if (overtopState) {
            setAnchorY(getAnchorY() + getWholeCandHeight() - getMainCandHeight());
        }
        AppMethodBeat.o(147100);
    }

    /**
     * @return width of sug bar
     */
    public int getBarWidth() {
        // When not compact and split layout is allowed, the width is keyboardPaddingBottom minus
        // candidateWidthLandscape, e.g. 1080 - 120 = 960; otherwise AppConfig3.minHeight is
        // returned as the width.
        AppMethodBeat.i(147122);
        if (!isCompact() && ImeGlobal.isSplitLayoutAllowed()) {
            int width = ImeGlobal.keyboardPaddingBottom - ImeGlobal.candidateWidthLandscape;
            AppMethodBeat.o(147122);
            return width;
        }
        int minHeight = AppConfig3.minHeight;
        AppMethodBeat.o(147122);
        return minHeight;
    }

    /**
     * hasServices requires this, so a main candidate height of zero keeps the bar from showing any
     * suggestions.
     */
    public final boolean hasMainCand() {
        AppMethodBeat.i(147128);
        boolean has = getMainCandHeight() > 0;
        AppMethodBeat.o(147128);
        return has;
    }

    /**
     * View.isShown is true only when this view and every ancestor are VISIBLE and the chain
     * reaches a window, so it turns false after hideView or after detaching.
     */
    public final boolean isShownOnScreen() {
        AppMethodBeat.i(147106);
        boolean shown = isShown();
        AppMethodBeat.o(147106);
        return shown;
    }

    /**
     * Bottom inset taken from the params border; it becomes the bottom margin of every child.
     */
    private int getDividerBottom() {
        AppMethodBeat.i(147085);
        int bottom = getSugParams().getBorder().bottom;
        AppMethodBeat.o(147085);
        return bottom;
    }

    /**
     * Equals the height inside the top and bottom border, used as the height of every child row.
     */
    private int getContentHeight() {
        AppMethodBeat.i(147089);
        int height = getBarHeight() - getDividerTop() - getDividerBottom();
        AppMethodBeat.o(147089);
        return height;
    }

    /**
     * Bar width minus left and right insets; with width 960 and borders of 2 on each side in split
     * layout it is 956.
     */
    private int getContentWidth() {
        AppMethodBeat.i(147088);
        int width = getBarWidth() - getDividerLeft() - getDividerRight();
        AppMethodBeat.o(147088);
        return width;
    }

    /**
     * Outside split layout the left inset also skips candidateWidthLandscape, so the children
     * start to the right of that area.
     */
    private int getDividerLeft() {
        AppMethodBeat.i(147086);
        int split = (!isCompact() && ImeGlobal.isSplitLayoutAllowed()) ? 0 : ImeGlobal.candidateWidthLandscape;
        int left = getSugParams().getBorder().left + split;
        AppMethodBeat.o(147086);
        return left;
    }

    /**
     * Outside split layout the right inset also skips whatever of the bar width lies beyond
     * keyboardPaddingBottom.
     */
    private int getDividerRight() {
        AppMethodBeat.i(147087);
        int width = (isCompact() || !ImeGlobal.isSplitLayoutAllowed()) ? getBarWidth() - ImeGlobal.keyboardPaddingBottom : 0;
        int right = getSugParams().getBorder().right + width;
        AppMethodBeat.o(147087);
        return right;
    }

    /**
     * Top inset taken from the params border.
     */
    private int getDividerTop() {
        AppMethodBeat.i(147084);
        int top = getSugParams().getBorder().top;
        AppMethodBeat.o(147084);
        return top;
    }

    /**
     * Asks the provider on every call; nothing is cached, so callers in one method may see
     * different params if the provider changes between calls.
     */
    private SugParams getSugParams() {
        AppMethodBeat.i(147076);
        SugParams params = sugParamsProvider.get();
        AppMethodBeat.o(147076);
        return params;
    }

    /**
     * reset sug mode if need
     */
    public final void resetSugState() {
        // Undoes applyOffset: if the candidate state is the type-0 state that applyOffset switches
        // to, it switches to state 1 in main-candidate mode or zeroes the offset otherwise, then
        // drops the candidate holder that applyOffset set; it also resets the panel-type-36 offset
        // to 0.
        AppMethodBeat.i(147115);
        if (candidateManager.currentState != null
                && candidateManager.currentState.getType() == 0) {
            if (ImeGlobal.imeService.inputController.getCandidateHandler().isMainCandidateMode()) {
                candidateManager
                        .switchState((byte) 1).init();
            } else {
                candidateManager.currentState
                        .setOffset(0);
            }
            candidateManager.setCandidateHolder(null);
        }
        if (imeService.inputSession.active
                && ImeGlobal.featureFlags[4]) {
            candidateManager.hideCandidateView();
            // With no composing text the candidate state is paused as well as hidden.
            if (TextUtils
                    .isEmpty(candidateManager.getProvider().getComposingText())) {
                candidateManager.currentState
                        .pause();
            }
        }
        if (imeService.inputController.currentState != null
                && imeService.panelState.type == 36) {
            imeService.inputController.currentState
                    .setOffset(0);
            imeService.inputController.currentState.refresh();
        }
        AppMethodBeat.o(147115);
    }

    /**
     * Only acts while the more popup is showing; the anchor is recomputed first so the popup
     * follows the current bar position.
     */
    public final void refreshSugMore() {
        AppMethodBeat.i(147099);
        if (sugMoreView != null && sugMoreView.isPopupShowing()) {
            updateAnchor();
            sugMoreView.updatePosition(getAnchorY());
        }
        AppMethodBeat.o(147099);
    }

    /**
     * Reports the bar bounds, with x being the split offset plus the settings' left offset, then
     * pushes anchorY into the candidate state; an anchorY of 0 means no placement yet or a
     * released bar, so no offset is applied.
     */
    public void refreshSugBar() {
        AppMethodBeat.i(147113);
        if (candidateManager.imeService.getKeymapViewManager().getKeymapView() != null && isShownOnScreen()) {
            int left = (isCompact() || !ImeGlobal.isSplitLayoutAllowed()) ? 0 : ImeGlobal.candidateWidthLandscape;
            onSugBoundsChanged(left + SettingsManager.getInstance().getLeftOffset(), getAnchorY(),
                    getBarWidth(), getBarHeight());
        }
        if (getAnchorY() != 0 && isShownOnScreen()) {
            applyOffset(getAnchorY());
        }
        AppMethodBeat.o(147113);
    }

    /**
     * Tolerates a null cardPager, which is the case before setupViews and after releaseSugBar.
     */
    public final void dismissCards() {
        AppMethodBeat.i(147097);
        if (cardPager != null && cardPager.isShowing()) {
            cardPager.dismiss();
        }
        AppMethodBeat.o(147097);
    }

    public final void onSugBoundsChanged(int x, int y, int width, int height) {
    }

    /**
     * Registers three things together: the local keyboard-height receiver, the root-view layout
     * listener when one exists, and a main-thread EventBus subscription for SugPanelEvent; the
     * flag turns repeat calls into no-ops until unregisterReceivers runs.
     */
    public final void registerReceivers() {
        AppMethodBeat.i(147102);
        if (!receiverRegistered) {
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("com.baidu.input.action.KEYBORAD_HEIGHT_CHANGED");
            LocalBroadcastHelper.of(imeService.getApplicationContext()).registerReceiver(keyboardHeightReceiver, intentfilter);
            if (layoutListener != null && DeviceRomInfo.isAtLeastApi11()) {
                imeService.getKeymapViewManager()
                        .getRootView().addOnLayoutChangeListener((View.OnLayoutChangeListener) layoutListener);
            }
            EventBus3.getDefault().subscribe(this, SugPanelEvent.class, false, 0, ThreadMode.MainThread);
            receiverRegistered = true;
        }
        AppMethodBeat.o(147102);
    }

    /**
     * Mirrors registerReceivers step by step; releaseSugBar calls it, so listeners never outlive
     * an active bar.
     */
    public final void unregisterReceivers() {
        AppMethodBeat.i(147103);
        if (receiverRegistered) {
            LocalBroadcastHelper.of(imeService.getApplicationContext()).unregisterReceiver(keyboardHeightReceiver);
            if (layoutListener != null && DeviceRomInfo.isAtLeastApi11()) {
                imeService.getKeymapViewManager()
                        .getRootView().removeOnLayoutChangeListener((View.OnLayoutChangeListener) layoutListener);
            }
            EventBus3.getDefault().unsubscribe(this, SugPanelEvent.class);
            receiverRegistered = false;
        }
        AppMethodBeat.o(147103);
    }

    /**
     * Removing the pending message first means several unselects within 50 ms lead to a single
     * dismiss.
     */
    public void scheduleDismiss() {
        AppMethodBeat.i(147132);
        handler.removeMessages(MSG_DISMISS_MORE_VIEW);
        handler.sendEmptyMessageDelayed(MSG_DISMISS_MORE_VIEW, 50);
        AppMethodBeat.o(147132);
    }

    /**
     * True only when main-candidate mode is on and the panel manager reports overtop.
     */
    public final boolean isOvertopMode() {
        AppMethodBeat.i(147125);
        boolean overtop = isMainCandEnabled()
                && candidateManager.getPanelManager().isOvertop();
        AppMethodBeat.o(147125);
        return overtop;
    }

    /**
     * check if it is two-cand state has benn changed
     *
     * @return if it is two-cand state has benn changed
     */
    public final boolean isOvertopChanged() {
        // Compares the value cached by the last updateAnchor with the live mode, so it only means
        // something after updateAnchor has run at least once.
        AppMethodBeat.i(147119);
        boolean changed = overtopState != isOvertopMode();
        AppMethodBeat.o(147119);
        return changed;
    }

    /**
     * Compact means the mini-map mode snapshot taken in setupViews was positive.
     */
    public boolean isCompact() {
        return layoutMode > 0;
    }

    /**
     * Constant false, so the release-and-restore branch in applyServicesInternal is not taken.
     */
    public final boolean isSplitLayoutActive() {
        return false;
    }

    /**
     * Constant true; createMoreButton, the right width passed to init6 and updateMoreIcon all need
     * it to be false to build or change the right-hand toggle.
     */
    public final boolean isNavBarVisible() {
        return true;
    }

    /**
     * load sug completely
     */
    public final void handleSugEvent(SugResultEvent event) {
        // Ignored while the search service is on; otherwise queued through onSugRectChanged2 with
        // no callback.
        AppMethodBeat.i(147105);
        if (!imeService.isSearchServiceOn()) {
            onSugRectChanged2(event.getServices(), event.isKeyboardShown(), null);
        }
        AppMethodBeat.o(147105);
    }

    public final boolean sameServices(CloudOutputService[] services, CloudOutputService[] services2) {
        // Arrays.equals checks length and element equals first; the loop then also requires equal
        // cachePath and data at each index, so e.g. equal elements with different data still count
        // as changed.
        AppMethodBeat.i(147081);
        if (!Arrays.equals(services, services2)) {
            AppMethodBeat.o(147081);
            return false;
        }
        int length = services.length;
        for (int i = 0; i < length; i++) {
            if (!Objects.equals(services[i].cachePath, services2[i].cachePath)) {
                AppMethodBeat.o(147081);
                return false;
            } else if (!Objects.equals(services[i].data, services2[i].data)) {
                AppMethodBeat.o(147081);
                return false;
            }
        }
        AppMethodBeat.o(147081);
        return true;
    }

    /**
     * Only forwards the cancel to the controller; views and state stay as they are.
     */
    public void stopSugLoad() {
        AppMethodBeat.i(147142);
        sugController.cancelSug();
        AppMethodBeat.o(147142);
    }

    @Override
    public void onEvent(Event event) {
        // SugResultEvent leads to a queued show; a SugPanelEvent with action 3 closes the
        // suggestions through the controller; other events are ignored.
        AppMethodBeat.i(147104);
        if (event instanceof SugResultEvent) {
            handleSugEvent((SugResultEvent) event);
        } else if (event instanceof SugPanelEvent && 3 == ((SugPanelEvent) event).getAction()) {
            sugController.closeSug();
        }
        AppMethodBeat.o(147104);
    }

    @Override
    public void onSugRectChanged(int position, Rect rect) {
    }

    @Override
    public void onSugClicked(CloudOutputService service, int index, boolean flag,
                             SugClickExtraInfo extra) {
        // Type 11 first reports an ad click, with empty action type and id when the style is not a
        // SugAdStyle, and then also goes through the ordinary click report below; type 12 leaves
        // its whole handling to WmSugAdClickHelper and returns early.
        AppMethodBeat.i(147133);
        if (service.type == 11) {
            String adActionType = "";
            String globalId = "";
            Object style = service.getSugAdStyle();
            if (style instanceof IptCoreCandInfo.SugAdStyle) {
                adActionType = String.valueOf(((IptCoreCandInfo.SugAdStyle) style).adActionType);
                globalId = ((IptCoreCandInfo.SugAdStyle) style).globalId;
            }
            SugStatsReporter.INSTANCE.reportSugAdClickDefault(index, service.word, adActionType, globalId);
        }
        if (service.type == 12) {
            // onCardExposed runs inside the callback, so for type 12 it only happens when
            // WmSugAdClickHelper invokes it; the lambda returns Unit.INSTANCE as Kotlin function
            // types require.
            WmSugAdClickHelper.INSTANCE.beforeSugAdClick(index, service, extra, () -> {
                AppMethodBeat.i(147146);
                sugState.onCardExposed(this, service, index, flag, extra);
                Unit kotlinUnit = Unit.INSTANCE;
                AppMethodBeat.o(147146);
                return kotlinUnit;
            });
            AppMethodBeat.o(147133);
            return;
        }
        SugStatsReporter.INSTANCE.reportSugItemClick(index, service.word);
        sugState.onCardExposed(this, service, index, flag, extra);
        AppMethodBeat.o(147133);
    }

    public void onSugRectChanged2(CloudOutputService[] services, boolean z,
                                  Consumer5<Boolean> consumer) {
        // Dropping any pending MSG_LOAD_SUG means only the newest request is shown, and the
        // callback of a dropped request is never called; the boolean travels in arg1 as 1 or 0.
        AppMethodBeat.i(147108);
        handler.removeMessages(MSG_LOAD_SUG);
        SugRequest obj = new SugRequest();
        obj.services = services;
        obj.callback = consumer;
        Message message = handler.obtainMessage(MSG_LOAD_SUG, z ? 1 : 0, 0, obj);
        handler.sendMessage(message);
        AppMethodBeat.o(147108);
    }

    @Override
    public void onPageSelected(int position) {
        // With the more popup open, the popup highlight is updated at 50 ms and the card selected
        // at 100 ms without sliding; otherwise the card is selected at 50 ms with sliding;
        // clearing pending messages means rapid flips only select the last position.
        AppMethodBeat.i(147136);
        if (sugListView != null) {
            handler.removeMessages(MSG_SELECT_CARD);
            handler.removeMessages(MSG_NOTIFY_MORE_VIEW);
            if (sugMoreView != null && sugMoreView.isPopupShowing()) {
                handler.sendMessageDelayed(handler.obtainMessage(
                        MSG_NOTIFY_MORE_VIEW, position, 0), 50);
                handler.sendMessageDelayed(handler.obtainMessage(
                        MSG_SELECT_CARD, position, 0), 100);
            } else {
                handler.sendMessageDelayed(handler.obtainMessage(
                        MSG_SELECT_CARD, position, 1), 50);
            }
        }
        AppMethodBeat.o(147136);
    }

    /**
     * Hides the candidate view before showing the pager so the two do not overlap, then opens the
     * pager at the current anchorY with the stored services.
     */
    public void showCardAt(int position, boolean slide) {
        AppMethodBeat.i(147135);
        if (cardPager != null) {
            refreshCandState();
            cardPager.show(sugServices, getAnchorY(),
                    position, slide, true);
        }
        AppMethodBeat.o(147135);
    }

    /**
     * Text size for the first suggestion, read from the current params.
     */
    public int getCandFirstTextNM() {
        AppMethodBeat.i(147137);
        int size = getSugParams().getFirstTextSize();
        AppMethodBeat.o(147137);
        return size;
    }

    /**
     * Text size for the other suggestions, read from the current params.
     */
    public int getCandTextNM() {
        AppMethodBeat.i(147138);
        int size = getSugParams().getTextSize();
        AppMethodBeat.o(147138);
        return size;
    }

    public int getFontSize() {
        AppMethodBeat.i(147139);
        // Needs sugListView, which exists only between setupViews and releaseSugBar.
        int fontSize = sugListView.getFontSize();
        AppMethodBeat.o(147139);
        return fontSize;
    }

    /**
     * In overtop mode the bar height shrinks by the gap between whole and main candidate height;
     * 136 - (160 - 120) gives 96.
     */
    public int getOvertopCandHeight() {
        AppMethodBeat.i(147140);
        int height = getBarHeight();
        if (isOvertopMode()) {
            height -= getWholeCandHeight() - getMainCandHeight();
        }
        AppMethodBeat.o(147140);
        return height;
    }

    public void openSugMore() {
        // The anchor is recomputed first; the popup's x offset is 0 in compact mode and
        // candidateWidthLandscape otherwise.
        AppMethodBeat.i(147141);
        updateAnchor();
        int offset = isCompact() ? 0
                : ImeGlobal.candidateWidthLandscape;
        sugController.showMoreView(sugMoreView, offset,
                getAnchorY(), getBarWidth(), getViewHeight());
        AppMethodBeat.o(147141);
    }

    public void pauseSug() {
        // The more popup is dismissed later rather than at once, and the controller closes the
        // suggestions.
        AppMethodBeat.i(147144);
        if (sugMoreView != null) {
            sugMoreView.dismissLater();
        }
        sugController.closeSug();
        AppMethodBeat.o(147144);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getAnchor() {
        // The value is screenWidthBase plus statusBarHeight minus the composing flag from the
        // candidate manager; updateAnchor subtracts the bar height from it.
        AppMethodBeat.i(147101);
        int height = ImeGlobal.screenWidthBase
                + ImeGlobal.statusBarHeight
                - candidateManager.getComposingFlag();
        AppMethodBeat.o(147101);
        return height;
    }

    public int getAnchorY() {
        return anchorY;
    }

    public SugMoreView getSugMoreView() {
        return sugMoreView;
    }

    public CloudCardContract getSugState() {
        return sugState;
    }

    public int getViewHeight() {
        // The base is screenWidthBase if positive, else minWidth if positive, else 0, then
        // keyboardBaseHeight is added and anchorY and the keyboard height subtracted; 1200 + 160 -
        // 904 - 300 gives 156.
        AppMethodBeat.i(147143);
        int height = (ImeGlobal.screenWidthBase > 0
                ? ImeGlobal.screenWidthBase
                : AppConfig3.minWidth > 0
                ? AppConfig3.minWidth : 0)
                + ImeGlobal.keyboardBaseHeight
                - getAnchorY()
                - ImeGlobal.getKeyboardHeight();
        AppMethodBeat.o(147143);
        return height;
    }

    public void onSugHidden() {
    }

    public void setAnchorY(int anchorY) {
        this.anchorY = anchorY;
    }

    /**
     * hide this view
     */
    public void setInvisible(boolean deferred) {
        // Acts once per hide and only while shown; with deferred true the candidate offset stays
        // in place and the next new result unhides the bar, with deferred false the candidate
        // state is reset at once.
        AppMethodBeat.i(147129);
        if (!hiddenFlag && isShownOnScreen()) {
            hideView();
            hiddenFlag = true;
            deferredHide = deferred;
            if (!deferred) {
                resetSugState();
            }
        }
        AppMethodBeat.o(147129);
    }

    /** The user turned the suggestions off in the settings: the cards go and the bar hides. */
    public void onSugDisabled() {
        // hiddenFlag is set only while active, because restoreVisibility also requires active; an
        // inactive bar has nothing to restore.
        dismissCards();
        hideView();
        if (active) {
            hiddenFlag = true;
        }
    }

    /** The user turned the suggestions on again: the bar shows again if it was hidden. */
    public void onSugEnabled() {
        restoreVisibility();
    }

    public final void hideView() {
        // INVISIBLE keeps the view's layout space, unlike GONE, so the bar's place stays reserved
        // while hidden.
        AppMethodBeat.i(147130);
        setVisibility(View.INVISIBLE);
        AppMethodBeat.o(147130);
    }

    public void refreshCandState() {
        // Hides the candidate view only when it is showing and the input session is active.
        AppMethodBeat.i(147117);
        if (candidateManager.currentState != null
                && candidateManager.currentState.isShowing()
                && imeService.inputSession.active) {
            candidateManager.hideCandidateView();
        }
        AppMethodBeat.o(147117);
    }

    /**
     * restore visiblity
     */
    public final void restoreVisibility() {
        // If pendingShow is still set, the last show never reached the display step, so the stored
        // services are shown in full; otherwise the views already exist and only visibility and
        // offsets need restoring.
        AppMethodBeat.i(147131);
        if (hiddenFlag && active) {
            hiddenFlag = false;
            if (pendingShow) {
                showServices(sugServices, keyboardShown);
            } else {
                showSugBar();
            }
        }
        AppMethodBeat.o(147131);
    }

    public final void showSugBar() {
        // updateAnchor must run before refreshSugBar, which uses anchorY for the candidate offset;
        // the bar attaches itself to the keymap view manager on each show.
        AppMethodBeat.i(147112);
        setVisibility(View.VISIBLE);
        updateAnchor();
        invalidate();
        // The scene is updated here when scene 103 is unsupported, and again at the end when the
        // A/B test is enabled.
        if (!ImeGlobal.imeService.getSceneManager().isSupported(103)) {
            ImeGlobal.imeService.getSceneManager().updateScene();
        }
        ImeGlobal.imeService.getKeymapViewManager().attach(this);
        refreshSugBar();
        if (ImeGlobal.isAbTestEnabled()) {
            ImeGlobal.imeService.getSceneManager().updateScene();
        }
        AppMethodBeat.o(147112);
    }

    /**
     * Holds the view through WeakHandler, so queued messages do not keep a released view alive; a
     * collected view arrives as null and the message is dropped.
     */
    public static class SugBarHandler extends WeakHandler {

        public SugBarHandler(SugBarView sugBarView) {
            super(sugBarView);
        }

        /**
         * Each case re-checks visibility or popup state, because the view may have changed during
         * the posting delay.
         */
        public void onHandleMessage(Message msg, SugBarView ref) {
            AppMethodBeat.i(135377);
            super.onHandleMessage(msg, ref);
            if (ref == null) {
                AppMethodBeat.o(135377);
                return;
            }
            switch (msg.what) {
                case SugBarView.MSG_SELECT_CARD:
                    if (ref.isShownOnScreen() && ref.sugListView != null) {
                        // arg2 of 1 asks the list to slide to the selected card.
                        ref.sugListView.selectCard(msg.arg1,
                                msg.arg2 == 1);
                    }
                    break;
                case SugBarView.MSG_NOTIFY_MORE_VIEW:
                    if (ref.sugMoreView != null && ref.sugMoreView.isPopupShowing()) {
                        ref.sugMoreView.setSelectedItem(msg.arg1);
                    }
                    break;
                case SugBarView.MSG_LOAD_SUG:
                    SugRequest request = (SugRequest) msg.obj;
                    // The result means the services were accepted, not that they are visible; a
                    // hidden bar still reports true.
                    boolean shown = tryShowServicesFor(ref,
                            request.services,
                            msg.arg1 == 1);
                    // requests from sug result events carry no callback
                    if (request.callback != null) {
                        request.callback.accept(shown);
                    }
                    break;
                case SugBarView.MSG_DISMISS_MORE_VIEW:
                    if (ref.isShownOnScreen() && ref.sugListView != null) {
                        // Only a shown list is reset, and the more-view selection is cleared only
                        // while that popup shows.
                        ref.sugListView.reset();
                    }
                    if (ref.sugMoreView != null && ref.sugMoreView.isPopupShowing()) {
                        ref.sugMoreView.clearSelection();
                    }
                    break;
                default:
                    break;
            }
            AppMethodBeat.o(135377);
        }

        @Override
        public void onHandleMessage(Message message, Object obj) {
            AppMethodBeat.i(135380);
            onHandleMessage(message, (SugBarView) obj);
            AppMethodBeat.o(135380);
        }
    }

    public final boolean tryShowServices(CloudOutputService[] services, boolean visible) {
        // Empty input or no main candidate height releases the bar and returns false; the same
        // services while shown only trigger refreshIfChanged; anything else cancels a deferred
        // hide and goes through showServices.
        AppMethodBeat.i(147082);
        if (hasServices(services)) {
            if (isShownOnScreen() && sameServices(sugServices, services)) {
                refreshIfChanged();
            } else {
                pendingShow = true;
                if (deferredHide) {
                    deferredHide = false;
                    hiddenFlag = false;
                }
                if (!hiddenFlag) {
                    // The cloud log call is made only when the bar is not hidden.
                    CloudDataManager.getInstance().setCloudLog(0, null, null);
                }
                showServices(services, visible);
            }
            AppMethodBeat.o(147082);
            return true;
        } else {
            releaseSugBar();
            AppMethodBeat.o(147082);
            return false;
        }
    }

    public final void hideSugMore() {
        // Does nothing when the popup is missing or already closed.
        AppMethodBeat.i(147098);
        if (sugMoreView != null && sugMoreView.isPopupShowing()) {
            sugMoreView.dismissLater();
        }
        AppMethodBeat.o(147098);
    }

    public void refreshIfChanged() {
        // Re-shows the same services only when the overtop mode flipped since the last placement,
        // since bar position and offsets depend on it.
        AppMethodBeat.i(147118);
        if (isShownOnScreen()
                && !CollectionUtils2.isEmpty(this.sugServices)
                && isOvertopChanged()) {
            showServices(this.sugServices, keyboardShown);
            refreshSugBar();
        }
        AppMethodBeat.o(147118);
    }

    public void applyOffset(int offset) {
        // Switches the candidate state to type 0 if needed, first giving it the candidate bar as
        // holder in main-candidate mode, then sets the offset; panel type 36 gets the
        // overtop-adjusted height only while the bar is shown, and is refreshed either way.
        AppMethodBeat.i(147114);
        if (candidateManager.currentState == null
                || candidateManager.currentState.getType() != 0) {
            if (ImeGlobal.imeService.inputController.getCandidateHandler().isMainCandidateMode()) {
                candidateManager.setCandidateHolder(imeService.getCandViewWrapper().getCandView().getCandidateBar());
            }
            candidateManager.switchState((byte) 0).init();
        }
        if (candidateManager.currentState != null) {
            candidateManager.currentState.setOffset(offset);
        }
        if ((imeService.inputSession.active
                && ImeGlobal.featureFlags[4])
                || candidateManager.inputState.getMode() == 3) {
            candidateManager.hideCandidateView();
        }
        if (imeService.inputController.currentState != null
                && imeService.panelState.type == 36) {
            if (isShownOnScreen()) {
                imeService.inputController.currentState
                        .setOffset(getOvertopCandHeight());
            }
            imeService.inputController.currentState.refresh();
        }
        AppMethodBeat.o(147114);
    }

    @Override
    public void onAllowChanged(boolean allowed) {
        // Not allowed leads to pauseSug, closing the popup and the suggestions; allowed only
        // cancels a pending load through the controller.
        AppMethodBeat.i(147145);
        if (!allowed) {
            pauseSug();
        } else {
            stopSugLoad();
        }
        AppMethodBeat.o(147145);
    }

    public final void init5(ImeService service) {
        // Runs from the constructor; the candidate manager is the service's inputConnection, and
        // the layout listener is created here but attached only in registerReceivers.
        AppMethodBeat.i(147079);
        handler = new SugBarHandler(this);
        candidateManager = service.inputConnection;
        setAnimation(null);
        if (DeviceRomInfo.isAtLeastApi11()) {
            layoutListener = new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right,
                                           int bottom, int oldLeft, int oldTop, int oldRight,
                                           int oldBottom) {
                    AppMethodBeat.i(134700);
                    // On each root layout, a shown bar with services re-shows them and refreshes
                    // its offset so the bar follows the new layout.
                    if (isShownOnScreen()
                            && !CollectionUtils2.isEmpty(sugServices)) {
                        showServicesFor(SugBarView.this, sugServices,
                                isKeyboardShown(SugBarView.this));
                        refreshSugBar();
                    }
                    AppMethodBeat.o(134700);
                }

            };
        }
        AppMethodBeat.o(147079);
    }

    /**
     * Static forwarders for the inner classes; each just returns the call's result or the field's
     * value.
     */
    public static boolean showServicesFor(SugBarView sugBarView, CloudOutputService[] services, boolean flag) {
        AppMethodBeat.i(147148);
        boolean shown = sugBarView.showServices(services, flag);
        AppMethodBeat.o(147148);
        return shown;
    }

    public static boolean tryShowServicesFor(SugBarView sugBarView, CloudOutputService[] services, boolean flag) {
        AppMethodBeat.i(147147);
        boolean tryShowServices = sugBarView.tryShowServices(services, flag);
        AppMethodBeat.o(147147);
        return tryShowServices;
    }

    public static boolean isKeyboardShown(SugBarView sugBarView) {
        return sugBarView.keyboardShown;
    }

    public static SugMoreView setSugMoreViewOf(SugBarView sugBarView, SugMoreView sugMoreView) {
        sugBarView.sugMoreView = sugMoreView;
        return sugMoreView;
    }

    public static CloudCardContract peekSugState(SugBarView sugBarView) {
        return sugBarView.sugState;
    }

    public static ImeService peekImeService(SugBarView sugBarView) {
        return sugBarView.imeService;
    }

    public static SugMoreView peekSugMoreView(SugBarView sugBarView) {
        return sugBarView.sugMoreView;
    }

    public static boolean isClickableState(SugBarView sugBarView) {
        return sugBarView.clickableFlag;
    }

    /**
     * Returns the value it stored so the caller can use the assignment as an expression.
     */
    public static boolean setClickableState(SugBarView sugBarView, boolean clickable) {
        sugBarView.clickableFlag = clickable;
        return clickable;
    }

    /**
     * 释放搜一下bar
     */
    public final void releaseSugBar() {
        // Pending messages are removed even when inactive; the rest runs once per active period,
        // with active cleared first, cards and popup closed before their fields are nulled, and
        // resetSugState taking back the candidate offset.
        AppMethodBeat.i(147095);
        if (handler != null) {
            handler.removeMessages(MSG_SELECT_CARD);
            handler.removeMessages(MSG_NOTIFY_MORE_VIEW);
            handler.removeMessages(MSG_LOAD_SUG);
            handler.removeMessages(MSG_DISMISS_MORE_VIEW);
        }
        if (!active) {
            AppMethodBeat.o(147095);
            return;
        }
        ImeGlobal.imeService.getKeymapViewManager().detach(this);
        active = false;
        unregisterReceivers();
        stopSugLoad();
        removeSugViews();
        sugServices = null;
        setAnchorY(0);
        keyboardShown = false;
        hiddenFlag = false;
        deferredHide = false;
        dismissCards();
        cardPager = null;
        hideSugMore();
        sugMoreView = null;
        sugListView = null;
        resetSugState();
        if (ImeGlobal.isAbTestEnabled()) {
            ImeGlobal.imeService.getSceneManager().refresh();
        }
        SugStatsReporter.INSTANCE.onSugBarRelease();
        SugAdExposureTracker.INSTANCE.clear();
        WmSugAdClickHelper.INSTANCE.reset();
        AppMethodBeat.o(147095);
    }

    public final void setupButtons() {
        // The background uses the params border; search and more buttons are built before init6
        // because the list's margins depend on their widths.
        AppMethodBeat.i(147090);
        ViewCompat.setBackground(
                this,
                new NinePatchDrawable(getResources(),
                        getSugParams().getBorder().background));
        createSearchButton();
        createMoreButton();
        init6(isNavBarVisible() ? 0
                : getRightButtonWidth());
        AppMethodBeat.o(147090);
    }

    public final void createSearchButton() {
        // The button is 38 dp, e.g. 114 px at density 3; in mini-map mode with a text scale below
        // 0.95, such as 0.8, the icon and width shrink to 91 px, and the icon slot is then 52% of
        // that, 47 px.
        AppMethodBeat.i(147093);
        searchButtonWidth = (int) (38 * AppConfig3.density);
        float scale = AppConfig3.getTextSize() / AppConfig3.baseSize;
        Bitmap searchIcon;
        if (isSugBarSimple()) {
            searchIcon = BitmapFactory.decodeResource(
                    getResources(), R.drawable.icon_search_sug);
        } else {
            searchIcon = GraphicsLibrary.getBitmapByColor(BitmapFactory.decodeResource(
                    getResources(), R.drawable.icon_search_sug), getSugParams().getIconColor());
        }
        Matrix mtx;
        if (scale < 0.95F && ImeGlobal.isMiniMapMode()) {
            mtx = new Matrix();
            mtx.postScale(scale, scale);
            searchIcon = Bitmap.createBitmap(searchIcon, 0, 0,
                    searchIcon.getWidth(), searchIcon.getHeight(), mtx, true);
            searchButtonWidth = (int) (searchButtonWidth * scale);
        }

        RelativeLayout searchLayout = new RelativeLayout(imeService);
        LayoutParams lp = new LayoutParams(searchButtonWidth,
                getContentHeight());
        lp.leftMargin = getDividerLeft();
        lp.topMargin = getDividerTop();
        lp.bottomMargin = getDividerBottom();
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ViewCompat.setBackground(searchLayout,
                createStateDrawable(getSugParams().getNormalColor(),
                        getSugParams().getPressedColor()));
        addView(searchLayout, lp);
        final ImageView searchImage = new ImageView(imeService);
        // With a stored sug id the icon is loaded through ImageLoader tagged with that id, the
        // local bitmap serving as the error fallback; without one the local bitmap is set
        // directly.
        String sugId = AppPrefs.prefs.getString(SugAction.sugId, null);
        if (TextUtils.isEmpty(sugId)) {
            searchImage.setImageBitmap(searchIcon);
        } else {
            Drawable errorDrawable = new BitmapDrawable(searchIcon);
            ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
            builder.setErrorDrawable(errorDrawable);
            ImageLoadOptions options = builder.build();
            ImageLoader.RequestBuilder imageRequest = ImageLoader
                    .with(imeService);
            imageRequest.setTag(sugId);
            imageRequest.setOptions(options);
            imageRequest.load(searchImage);
        }

        // show the sug more view
        searchLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(145962);
                openSugMore();
                StatisticsManager.getInstance().recordAction(262);
                AppMethodBeat.o(145962);
            }

        });
        // The icon occupies a centred square at 52% of the button width.
        int iconSize = (int) (searchButtonWidth * 0.52F);
        RelativeLayout.LayoutParams lpImage = new RelativeLayout.LayoutParams(iconSize, iconSize);
        lpImage.addRule(RelativeLayout.CENTER_IN_PARENT);
        searchLayout.addView(searchImage, lpImage);
        searchImage
                .setScaleType(ImageView.ScaleType.FIT_CENTER);
        AppMethodBeat.o(147093);
    }

    public final void createMoreButton() {
        // Builds the right-hand toggle only when the nav bar is not visible; otherwise
        // rightButtonWidth stays 0 and toggleButton stays null.
        AppMethodBeat.i(147092);
        if (!isNavBarVisible()) {
            Bitmap closeBitmap, moreBitmap;
            final float scale = AppConfig3.getTextSize() / AppConfig3.baseSize;
            rightButtonWidth = 38;
            // The compound multiply truncates to int, so density 2.75 gives 104 px from 104.5, and
            // the 20 dp padding becomes 55 px.
            rightButtonWidth *= AppConfig3.density;
            int rightPadding = (int) (20 * AppConfig3.density);
            if (isSugBarSimple()) {
                closeBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.sug_close);
                moreBitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.sug_more);
            } else {
                closeBitmap = GraphicsLibrary.getBitmapByColor(BitmapFactory.decodeResource(
                        getResources(), R.drawable.sug_close), getSugParams().getIconColor());
                moreBitmap = GraphicsLibrary.getBitmapByColor(BitmapFactory.decodeResource(
                        getResources(), R.drawable.sug_more), getSugParams().getIconColor());
            }
            Matrix mtx;
            if (scale < 0.95F && ImeGlobal.isMiniMapMode()) {
                mtx = new Matrix();
                mtx.postScale(scale, scale);
                closeBitmap = Bitmap.createBitmap(closeBitmap, 0, 0,
                        closeBitmap.getWidth(), closeBitmap.getHeight(), mtx,
                        true);
                moreBitmap = Bitmap.createBitmap(moreBitmap, 0, 0,
                        moreBitmap.getWidth(), moreBitmap.getHeight(), mtx,
                        true);
                rightPadding = (int) (rightPadding * scale);
                rightButtonWidth = (int) (rightButtonWidth * scale);
            }
            closeDrawable = new DrawableWrapper3(new BitmapDrawable(
                    getResources(), closeBitmap));
            moreDrawable = new DrawableWrapper3(new BitmapDrawable(
                    getResources(), moreBitmap));
            RelativeLayout moreLayout = new RelativeLayout(imeService);
            LayoutParams lp = new LayoutParams(rightButtonWidth,
                    getContentHeight());
            lp.rightMargin = getDividerRight();
            lp.topMargin = getDividerTop();
            lp.bottomMargin = getDividerBottom();
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ViewCompat.setBackground(moreLayout,
                    createStateDrawable(getSugParams().getNormalColor(),
                            getSugParams().getPressedColor()));
            addView(moreLayout, lp);
            toggleButton = new ImageView(imeService);
            // Starts with the close image, matching the initial keyboardShown value of true.
            toggleButton.setImageDrawable(closeDrawable);
            toggleButton.setFocusable(false);
            RelativeLayout.LayoutParams lpImage = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            lpImage.rightMargin = rightPadding;
            lpImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lpImage.addRule(RelativeLayout.CENTER_VERTICAL);
            moreLayout.addView(toggleButton, lpImage);
            // close the sug or open the sug more view
            moreLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(142138);
                    // With the keyboard shown the click clears the cards and closes the
                    // suggestions; otherwise it captures the overtop height and selected index,
                    // leaves mini mode if active, creates the more view if missing and shows it
                    // with all services.
                    if (isClickableState(SugBarView.this)) {
                        clickableFlag = false;
                        if (isKeyboardShown(SugBarView.this)) {
                            ExperimentFlags.enabled = true;
                            peekSugState(SugBarView.this).onCardsCleared();
                            sugController.closeSug();
                            StatisticsManager.getInstance().recordAction(264);
                        } else {
                            int overtopCandHeight = getOvertopCandHeight();
                            int sugIdx = -1;
                            if (sugListView != null) {
                                sugIdx = sugListView.getSelectedSugIdx();
                            }
                            if (ImeGlobal.miniMapMode > 0
                                    && peekImeService(SugBarView.this).inputView != null) {
                                peekImeService(SugBarView.this).inputView
                                        .exitMiniMode();
                            }
                            if (peekSugMoreView(SugBarView.this) == null) {
                                setSugMoreViewOf(SugBarView.this, new SugMoreView(
                                        peekImeService(SugBarView.this), SugBarView.this,
                                        getBarHeight()));
                            }
                            peekSugMoreView(SugBarView.this).showWithItems(
                                    getAnchorY(), overtopCandHeight,
                                    sugServices, sugIdx);
                            StatisticsManager.getInstance().recordAction(260);
                        }
                        clickableFlag = true;
                    }
                    AppMethodBeat.o(142138);
                }

            });
        }
        AppMethodBeat.o(147092);
    }

    public final void init6(int width) {
        // The list fills the space between the buttons: left margin is the left inset plus the
        // search width, right margin the right inset plus the given width, and its clip width is
        // content width minus both; 956 - 114 - 0 gives 842.
        AppMethodBeat.i(147091);
        LayoutParams lpSug = new LayoutParams(LayoutParams.FILL_PARENT,
                getContentHeight());
        lpSug.leftMargin = getDividerLeft() + searchButtonWidth;
        lpSug.rightMargin = getDividerRight() + width;
        lpSug.topMargin = getDividerTop();
        lpSug.bottomMargin = getDividerBottom();
        Rect clipRect = new Rect();
        clipRect.set(0, 0, getContentWidth() - width
                - searchButtonWidth, getContentHeight());
        sugListView = new SugListView(imeService, clipRect,
                searchButtonWidth, sugParamsProvider, sugState);
        sugListView.setSugCallback(this);
        addView(sugListView, lpSug);
        AppMethodBeat.o(147091);
    }

    public final void updateMoreIcon(boolean keyboardShown) {
        // Stores the keyboard state only when a toggle button exists.
        AppMethodBeat.i(147116);
        if (!isNavBarVisible() && toggleButton != null) {
            this.keyboardShown = keyboardShown;
            if (keyboardShown) {
                toggleButton
                        .setImageDrawable(closeDrawable);
            } else {
                toggleButton
                        .setImageDrawable(moreDrawable);
            }
        }
        AppMethodBeat.o(147116);
    }

    public final StateListDrawable createStateDrawable(int defaultColor,
                                                       int pressedColor) {
        AppMethodBeat.i(147094);
        // The pressed entry is added first because StateListDrawable uses the first matching
        // entry, and the empty state set matches every state.
        StateListDrawable d = new StateListDrawable();
        Drawable defaultDrawble = new ColorDrawable(defaultColor);
        Drawable pressedDrawable = new ColorDrawable(pressedColor);
        d.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        d.addState(new int[]{}, defaultDrawble);
        AppMethodBeat.o(147094);
        return d;
    }

    public final void removeSugViews() {
        // Only removes views when they were built; clearing setupDone lets the next show rebuild
        // them.
        AppMethodBeat.i(147096);
        if (setupDone) {
            JoinPoint makeJP = JoinPointFactory.newInvoker(removeViewsTrace, this, this);
            TraceDispatcher.getInstance().record(makeJP);
            removeAllViews();
            setupDone = false;
        }
        AppMethodBeat.o(147096);
    }

    public final boolean hasServices(CloudOutputService[] service) {
        // Needs a non-empty array and a positive main candidate height.
        AppMethodBeat.i(147109);
        boolean has = !CollectionUtils2.isEmpty(service)
                && hasMainCand();
        AppMethodBeat.o(147109);
        return has;
    }

    public final boolean showServices(CloudOutputService[] svc, boolean flag) {
        // Shows without the selected-ad-loaded flag.
        AppMethodBeat.i(147110);
        boolean applyServicesInternal = applyServicesInternal(svc, flag, false);
        AppMethodBeat.o(147110);
        return applyServicesInternal;
    }

    public final boolean applyServicesInternal(CloudOutputService[] service, boolean visible,
                                               boolean isSelectedAdLoaded) {
        // Records the services and marks the bar active even when hidden, so restoreVisibility can
        // show them later; when not hidden it builds views, shows the bar, fills the list and
        // closes cards and the more popup, and only then returns true.
        AppMethodBeat.i(147111);
        if (hasServices(service)) {
            active = true;
            sugServices = service;
            if (!hiddenFlag) {
                if (isSplitLayoutActive()) {
                    releaseSugBar();
                    active = true;
                    sugServices = service;
                }
                pendingShow = false;
                setupViews(imeService);
                updateMoreIcon(visible);
                showSugBar();
                sugListView.setServices(service, isSelectedAdLoaded);
                sugListView.postInvalidate();
                dismissCards();
                hideSugMore();
                AppMethodBeat.o(147111);
                return true;
            }
        }
        AppMethodBeat.o(147111);
        return false;
    }

    public boolean markAdLoaded(String adId, String query) {
        // Marks each ad whose word equals the query, whose placeId equals adId and that was not
        // yet loaded; returns true only if at least one ad was newly marked and the list exists to
        // refresh.
        AppMethodBeat.i(147121);
        boolean handled = false;
        if (isShownOnScreen()
                && !CollectionUtils2.isEmpty(sugServices)) {
            boolean adLoaded = false;
            for (CloudOutputService s : sugServices) {
                Object adStyle = s.getSugAdStyle();
                if ((adStyle instanceof IptCoreCandInfo.WmSugAdInfo)
                        && s.word.equals(query)) {
                    IptCoreCandInfo.WmSugAdInfo info = (IptCoreCandInfo.WmSugAdInfo) adStyle;
                    String placeId = info.placeId;
                    if (placeId != null && placeId.equals(adId)
                            && !info.isAdLoaded) {
                        info.isAdLoaded = true;
                        adLoaded = true;
                    }
                }
            }
            if (sugListView != null) {
                sugListView.refresh();
                handled = adLoaded;
            }
        }
        AppMethodBeat.o(147121);
        return handled;
    }

    /**
     * The payload of MSG_LOAD_SUG; callback is null for requests coming from SugResultEvent.
     */
    public static class SugRequest {

        public Consumer5<Boolean> callback;

        public CloudOutputService[] services;

    }

    /** Whether the bar holds no suggestions now (none came, or they were released). */
    public boolean isEmpty() {
        return sugServices == null || sugServices.length == 0;
    }
}
