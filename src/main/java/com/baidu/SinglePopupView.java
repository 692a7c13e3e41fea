/*
 * Shows one sticker's detail popup above the input-method root view: an icon, a source line, save,
 * send and collect buttons, and a list of recommended stickers. A single shared instance holds the
 * current sticker, its ids, its lock data and the inflated views; show calls fill this state, the
 * network callbacks complete it, and dismissal resets it. showFull either builds a new PopupWindow
 * through createPopup and inflateView, or refreshes the one already showing. Button handlers
 * consult needsUnlock before acting, and the dismiss listener reports the outcome to the
 * registered callback. The class also answers bounds, send and visibility queries through
 * AnchorBoundsCallback.
 */
package com.baidu;

import okhttp3.ResponseBody;

import com.baidu.input_vivo.R;
import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.stats.impl.StreamStats;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Keeps one popup's state at a time, so each show call must reset the per-sticker fields before
 * loading new data.
 */
public class SinglePopupView implements AnchorBoundsCallback {
    private final ContentTypeResolver lockHelper;
    private final ImageSaver imageSaver;
    private PopupWindow popupWindow;
    private TaskQueue collectRepo;
    private View scrollView;
    private ViewGroup rootView;
    private LinearLayout recListLayout;
    private ImageView iconView;
    private ImeTextView sourceView;
    private LottieAnimationView collectAnimView;
    private ImeTextView collectTextView;
    /**
     * Final and never cleared: createPopup copies each new anchor into it, and it holds the last
     * anchor after dismissal.
     */
    private final Rect anchorRect;
    private ThemeResourceSource.ResourceCallback dismissCallback;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private String packId;
    private UnlockState unlockInfo;
    private ImageItem sticker;
    private StickerSendTask shareTask;
    private String stickerId;
    /**
     * Set by the send button so the dismiss report prefers "send" over "preview".
     */
    private boolean sent;
    /**
     * Pack-level lock data, either passed into showFull or parsed from the detail response;
     * unlockInfo holds the sticker-level data.
     */
    private UnlockState packUnlockInfo;
    private Drawable iconDrawable;
    private ImageLoadOptions imageOptions;
    private String sourceName;
    /**
     * wasCollected is the collect state when the popup was filled and collected is the current
     * state; getCollectStatName compares the two.
     */
    private boolean wasCollected;
    private boolean collected;
    /**
     * Read by StickerListCallback to decide whether pack rows may be shown.
     */
    private boolean inEditor;

    /**
     * Private so that getInstance is the only way to obtain the popup.
     */
    private SinglePopupView() {
        anchorRect = new Rect();
        lockHelper = new ContentTypeResolver();
        imageSaver = new ImageSaver();
        collectRepo = new StickerRecommendRepository(ImeController.getAppContext());
    }

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SinglePopupView instance = null;

    public static final SinglePopupView getInstance() {
        if (instance == null) {
            synchronized (SinglePopupView.class) {
                if (instance == null) {
                    instance = new SinglePopupView();
                }
            }
        }
        return instance;
    }

    /**
     * Runs as the PopupWindow's dismiss listener. The report and the disappear stat must run
     * before resetState, because resetState nulls stickerId and the stat would lose it.
     */
    private void onPopupDismiss() {
        if (EngineProvider.getInstance().isRegistered(this)) {
            EngineProvider.getInstance().unregister(this);
        }
        ModuleManager2.get(ImeHost.class).getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
        if (dismissCallback != null) {
            // The callback receives "collect", "collect_cancel", "send" or "preview", picked by
            // getCollectStatName.
            dismissCallback.onStringResult(getCollectStatName());
        }
        popupWindow = null;
        final HashMap<String, String> paramPv = new HashMap<>();
        paramPv.put("BISParamEmotionStickerID", stickerId);
        ServiceLocator5.getService(StreamStats.class).logWithMap("BIEPageEmotionSticker", "BISEventViewDidDisapear", null, paramPv);
        // Views are cleared after the state so that no later callback writes into a detached
        // layout.
        resetState();
        clearViews();
    }

    /**
     * Either of these events simply closes the popup, which then runs onPopupDismiss.
     */
    @Subscribe
    public void onConfigurationChangedEvent(EmptyPlaceholder2 event) {
        dismiss();
    }

    @Subscribe
    public void onWindowHiddenEvent(WindowHiddenEvent event) {
        dismiss();
    }

    private void clearViews() {
        rootView = null;
        recListLayout = null;
        collectAnimView = null;
    }

    private void resetState() {
        packId = null;
        sourceName = "";
        stickerId = null;
        unlockInfo = null;
        packUnlockInfo = null;
        iconDrawable = null;
    }

    /**
     * Closes the window only if it is showing, and closes any lock-tip dialog in either case.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        PopupDialogs.dismiss();
    }

    /**
     * Needs rootView to be inflated already, since setMargins looks each id up inside it. A
     * negative argument leaves that margin unchanged.
     */
    public void initLayout(Context context) {
        setMargins(context, R.id.rl_icon, -1, 0, -1, -1);
        setMargins(context, R.id.tv_source, -1, 7.33f, -1, -1);
        setMargins(context, R.id.ll_oprs, -1, 15.33f, -1, -1);
        setMargins(context, R.id.ll_save, 40, -1, -1, -1);
        setMargins(context, R.id.ll_send, 40, -1, -1, -1);
        setMargins(context, R.id.ll_rec, -1, 26, -1, -1);
        setMargins(context, R.id.iv_close, -1, 10.67f, 10.67f, -1);
        // Fit-centre options shared by each later loadIcon call.
        final ImageLoadOptions.Builder imgOptBuilder = new ImageLoadOptions.Builder();
        imgOptBuilder.setFitScaleType(ImageView.ScaleType.FIT_CENTER);
        imageOptions = imgOptBuilder.build();
    }

    /**
     * A change in collect state takes priority over sending. For example, wasCollected=false,
     * collected=true and sent=true gives "collect", while both collect flags true with sent=true
     * gives "send".
     */
    private String getCollectStatName() {
        if (!wasCollected && collected) {
            return "collect";
        }
        if (wasCollected && !collected) {
            return "collect_cancel";
        }
        if (sent) {
            return "send";
        }
        return "preview";
    }

    /**
     * On confirm, resolves a label from the pack lock data and passes the pack id and label to the
     * collect service. Cancel does nothing.
     */
    private void showLockedTip(final Context context) {
        PopupDialogs.show("该表情为锁定表情，请先解锁", new PopupDialogs.DialogCallback() {
            @Override
            public void onConfirm() {
                final String packLabel = lockHelper.resolveLabel(packUnlockInfo);
                ModuleManager2.get(StickerCollectService.class).onExtraAction(packId, packLabel);
            }

            @Override
            public void onCancel() {
            }
        }, context);
    }

    private void refreshContent(Context context) {
        loadDetail(context);
        loadRecommend(context);
    }

    /**
     * Checked in order: a sticker that is collected or still being collected never needs
     * unlocking, and neither does a sticker with no pack id, a pack already stored locally, or no
     * pack lock data.
     */
    private boolean needsUnlock() {
        if (collectRepo.containsTask(sticker)) {
            return false;
        }
        if (collectRepo.isTaskRunning(sticker)) {
            return false;
        }
        if (TextUtils.isEmpty(packId) || hasLocalSticker(packId)) {
            return false;
        }

        if (packUnlockInfo == null) {
            return false;
        }
        // A video or share lock is waived when lockHelper reports the pack in its first list.
        if (packUnlockInfo.viewVideoLock == 1 || packUnlockInfo.shareLock == 1) {
            if (lockHelper.isInFirstList(packId)) {
                return false;
            }
        }
        // Otherwise the result is locked if either the pack-level or the sticker-level lock data
        // is eligible.
        return lockHelper.isEligible(packUnlockInfo) || lockHelper.isEligible(unlockInfo);
    }

    /**
     * Decides whether the image can be saved without asking for WRITE_EXTERNAL_STORAGE.
     */
    private boolean canSaveImage() {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            return true;
        }
        // On API 30 to 32 the extension version is read through reflection. For example, API 31
        // with extension version 1 returns false, and so does any reflection failure, which sends
        // the save button into the permission path.
        if (sdkInt >= 30) {
            try {
                Class<?> cls = Class.forName("android.os.ext.SdkExtensions");
                Method method = cls.getMethod("getExtensionVersion", int.class);
                int version = (int) method.invoke(null, 30); // 30=r
                if (version >= 2) {  // sdkExtVer >= 2
                    return true;
                }
            } catch (Throwable e) {
                //ignore
            }
        }
        return false;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Display mode 1 marks a locked pack and mode 3 an owned sticker; buildSticker always produces
     * mode 3.
     */
    private boolean isPackLocked() {
        return sticker != null && sticker.getDisplayMode() == 1;
    }

    private boolean isOwned(final ImageItem sticker) {
        return sticker != null && sticker.getDisplayMode() == 3;
    }

    /**
     * Records the repository's current state as both the baseline and the live value, then sets
     * the matching animation and label.
     */
    private void refreshCollectState() {
        collected = collectRepo.containsTask(sticker);
        if ((wasCollected = collected)) {
            collectAnimView.setAnimation("lottie/sticker_uncollect.json");
            collectTextView.setText("已收藏");
        } else {
            collectAnimView.setAnimation("lottie/sticker_collect.json");
            collectTextView.setText("收藏");
        }
        // Listeners are replaced rather than added because the same animation view is reused on
        // each show of an open popup.
        addAnimatorListener();
    }

    /**
     * Only covers stickers with no id; stickers with an id get their source text when loadDetail
     * succeeds.
     */
    private void showSourceText(Context context) {
        if (TextUtils.isEmpty(stickerId)) {
            sourceView.setText(context.getResources().getString(R.string.sticker_detail_source));
        }
    }

    /**
     * The placeholder is looked up first so that StickerListCallback can reveal it once rows
     * exist.
     */
    private void loadRecommend(final Context context) {
        final View placeholder = rootView.findViewById(R.id.ll_rec);
        // Stickers from locked packs get no recommendations.
        if (isPackLocked()) {
            return;
        }
        final String stickId = stickerId;
        String stickUrl = null;
        // When there is no sticker id, the sticker's origin URL identifies it instead. With
        // neither, no request is made.
        if (TextUtils.isEmpty(stickId)) {
            if (sticker != null) {
                stickUrl = sticker.getOriginUrl();
            }
        }
        if (TextUtils.isEmpty(stickerId) && TextUtils.isEmpty(stickUrl)) {
            return;
        }
        EmotionApiHelper.fetchStickerDetail(stickId, stickUrl).subscribe(new StickerListCallback(this, context, placeholder));
    }

    /**
     * Every handler logs its click stat first, then needs a network connection and passes the
     * unlock check before doing anything else.
     */
    public void bindButtons(final Context context) {
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.ll_save).setOnClickListener(v -> {
            final HashMap<String, String> paramEntity = new HashMap<>();
            paramEntity.put("BISParamEmotionStickerID", stickerId);
            ServiceLocator5.getService(StreamStats.class).logWithMap("BIEPageEmotionStickerDetail", "BISEventClick", "BIEElementEmotionStickerDetailSaveBtn", paramEntity);
            if (!NetworkUtil.isNetworkConnected(context)) {
                ToastHelper.showToast("网络异常，请检查网络后重试", null);
                return;
            }

            if (needsUnlock()) {
                showLockedTip(context);
            } else {
                // Saving uses iconDrawable, which is filled only once loadIcon has loaded the
                // image.
                if (canSaveImage()) {
                    // ok to save the image
                    imageSaver.save(iconDrawable, context);
                } else if (!PermissionUtils4.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Request code 2. Saving goes ahead only when resultCode is 0 and exactly one
                    // grant is reported as true; anything else shows the no-permission toast.
                    PermissionManager.getInstance().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 2,
                            (grantResults, resultCode) -> {
                                if (resultCode == 0 && grantResults.length == 1 && grantResults[0]) {
                                    imageSaver.save(iconDrawable, context);
                                } else {
                                    ToastHelper.showToastResource(R.string.sticker_save_no_permission, null);
                                }
                            }, true);
                } else {
                    // ok to save the image
                    imageSaver.save(iconDrawable, context);
                }
            }
        });
        rootView.findViewById(R.id.ll_send).setOnClickListener(v -> {
            final HashMap<String, String> paramEntity = new HashMap<>();
            paramEntity.put("BISParamEmotionStickerID", stickerId);
            ServiceLocator5.getService(StreamStats.class).logWithMap("BIEPageEmotionStickerDetail", "BISEventClick", "BIEElementEmotionShareBtn", paramEntity);
            if (!NetworkUtil.isNetworkConnected(context)) {
                ToastHelper.showToast("网络异常，请检查网络后重试", null);
                return;
            }

            if (needsUnlock()) {
                showLockedTip(context);
            } else {
                // Set before the send so the dismiss report says "send" even though the result
                // arrives later.
                sent = true;
                if (null != sticker) {
                    // Code 1 adds the sticker to the collection repository and -1 shows the
                    // failure toast; every code is passed on to dismissCallback.
                    new StickerSendTask().send(sticker, 2, code -> {
                        if (code == 1) {
                            collectRepo.addTask(sticker);
                        } else if (code == -1) {
                            ToastHelper.showToastResource(R.string.emotion_tietu_send_fail, null);
                        }
                        if (null != dismissCallback) {
                            dismissCallback.onIntResult(code);
                        }
                    });
                }
                // The popup closes at once without waiting for the send result.
                dismiss();
            }
        });
        rootView.findViewById(R.id.ll_collect).setOnClickListener(v -> {
            final HashMap<String, String> paramEntity = new HashMap<>();
            paramEntity.put("BISParamEmotionStickerID", stickerId);
            ServiceLocator5.getService(StreamStats.class).logWithMap("BIEPageEmotionStickerDetail", "BISEventClick", "BIEElementEmotionStickerDetailCollectBtn", paramEntity);
            if (!NetworkUtil.isNetworkConnected(context)) {
                ToastHelper.showToast("网络异常，请检查网络后重试", null);
                return;
            }

            if (needsUnlock()) {
                showLockedTip(context);
                return;
            }

            // Cancels any running animation so that the new one starts cleanly.
            if (collectAnimView.isAnimating()) {
                collectAnimView.cancelAnimation();
            }
            // Collecting asks the repository for getTaskPriority and uncollecting asks for
            // getTaskIndex; both return a status code.
            final boolean isCollect = !collected;
            int status;
            if (null != sticker) {
                status = isCollect ? collectRepo.getTaskPriority(sticker) : collectRepo.getTaskIndex(sticker);
            } else {
                // With no sticker, status 4 falls through to the generic error toast.
                status = 4;
            }
            // Status 0 is success: the animation plays and collected flips, and the label follows
            // when the animation ends.
            if (status == 0) {
                playCollectAnim(isCollect);
                collected = isCollect;
                if (collected) {
                    ToastHelper.showToast("已收藏到我的", null);
                }
                return;
            }
            // Status 3 means the collection limit has been reached; every other code shows the
            // collection error.
            if (status == 3) {
                ToastHelper.showToastResource(R.string.tietu_collection_count_reach_limit, null);
                return;
            }
            ToastHelper.showToastResource(R.string.tietu_collection_error, null);
        });
    }

    public void setDismissCallback(final ThemeResourceSource.ResourceCallback callback) {
        dismissCallback = callback;
    }

    public void show(final Context context, final Rect anchor,
                     final ImageItem unlockEntity) {
        showWithOptions(context, anchor, unlockEntity, false);
    }

    public void showWithOptions(final Context context, final Rect anchor,
                                final ImageItem unlockEntity, final boolean inEditor) {
        showFull(context, anchor, unlockEntity, inEditor, null);
    }

    /**
     * Resets the per-sticker state, keeps the sticker id only for owned stickers (mode 3), and
     * logs the display stat. It then either builds a new window or, if one is showing, scrolls it
     * back to the top and reloads its content.
     */
    public void showFull(final Context context, final Rect anchor,
                         final ImageItem unlockEntity, final boolean inEditor, final UnlockState packInfo) {
        resetState();
        sent = false;
        sticker = unlockEntity;
        if (isOwned(sticker)) {
            stickerId = sticker.getId();
        }
        this.inEditor = inEditor;
        final HashMap<String, String> paramPv = new HashMap<>();
        paramPv.put("BISParamEmotionStickerID", stickerId);
        ServiceLocator5.getService(StreamStats.class).logWithMap("BIEPageEmotionSticker", "BISEventDisplay", null, paramPv);

        // A new window goes through createPopup, which inflates the views and starts both network
        // loads.
        if (null == popupWindow || !popupWindow.isShowing()) {
            popupWindow = new PopupWindow(context);
            createPopup(context, anchor);
        } else {
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
            }
            refreshContent(context);
        }
        // The given pack lock data is applied after the loads have started, so a later detail
        // response can overwrite it.
        if (packInfo != null) {
            packUnlockInfo = packInfo;
        }
        // These steps need the views created above, so they run after the create or refresh
        // branch.
        loadIcon(sticker, context);
        refreshCollectState();
        showSourceText(context);
    }

    /**
     * Each collect tap picks the animation matching the new state.
     */
    private void playCollectAnim(boolean isCollected) {
        collectAnimView.setAnimation(isCollected ? "lottie/sticker_collect.json" : "lottie/sticker_uncollect.json");
        collectAnimView.playAnimation();
    }

    /**
     * Needs a sticker id and does nothing without one. The response rebuilds the sticker from its
     * image URLs, fills the pack and sticker lock data, reloads the icon and sets the source text.
     */
    public void loadDetail(final Context context) {
        if (TextUtils.isEmpty(stickerId)) {
            return;
        }
        EmotionApiHelper.fetchStickerInfo(stickerId).subscribe(new ResponseCallback2() {
            public void parseResponse(ResponseBody responseBody) {
                try {
                    final String s = responseBody.string();
                    final JSONObject data = new JSONObject(s).getJSONObject("data");
                    final String originUrl = data.getString("img");
                    final String thumbnail = data.getString("thumbnail");

                    // The rebuilt sticker takes mode 3 and the current stickerId, so isOwned holds
                    // for it afterwards.
                    sticker = buildSticker(originUrl, thumbnail);
                    // Pack info is optional; when it is absent, packId stays null and needsUnlock
                    // returns false.
                    if (data.has("sticker_pack_info")) {
                        JSONObject stickerPackInfo = data.getJSONObject("sticker_pack_info");
                        if (stickerPackInfo != null) {
                            packId = stickerPackInfo.getString("id");
                            sourceName = stickerPackInfo.getString("title");
                            packUnlockInfo = new UnlockState();
                            int userUnlock = stickerPackInfo.getInt("user_unlock");
                            int payLock = stickerPackInfo.getInt("pay_lock");
                            int isLockAll = stickerPackInfo.getInt("is_lock_all");
                            int viewVideoLock = stickerPackInfo.getInt("view_video_lock");
                            int shareLock = stickerPackInfo.getInt("share_lock");
                            packUnlockInfo.setPayLock(payLock);
                            packUnlockInfo.setIsLockAll(isLockAll);
                            packUnlockInfo.setShareLock(shareLock);
                            packUnlockInfo.setUserUnlock(userUnlock);
                            packUnlockInfo.setViewVideoLock(viewVideoLock);
                        }
                    }
                    loadIcon(sticker, context);
                    // The sticker-level lock fields are required, so a missing key throws and is
                    // logged, leaving any fields already set in place.
                    int userUnlock = data.getInt("user_unlock");
                    int payLock = data.getInt("pay_lock");
                    int isLockAll = data.getInt("is_lock_all");
                    int viewVideoLock = data.getInt("view_video_lock");
                    int shareLock = data.getInt("share_lock");
                    unlockInfo = new UnlockState();
                    unlockInfo.setPayLock(payLock);
                    unlockInfo.setIsLockAll(isLockAll);
                    unlockInfo.setShareLock(shareLock);
                    unlockInfo.setUserUnlock(userUnlock);
                    unlockInfo.setViewVideoLock(viewVideoLock);

                    // An empty pack title falls back to the plain source text; otherwise the title
                    // is formatted into the network source string.
                    if (TextUtils.isEmpty(sourceName)) {
                        sourceView.setText(context.getResources().getString(R.string.sticker_detail_source));
                    } else {
                        sourceView.setText(String.format(context.getResources().getString(R.string.sticker_detail_source_network), sourceName));
                    }
                } catch (Exception e) {
                    Logger11.logError(e);
                }
            }

            // Failures are ignored, so the popup keeps whatever it showed before.
            @Override
            public void onFail(int i, String s) {

            }

            @Override
            public void onSuc(Object result) {
                parseResponse((ResponseBody) result);
            }
        });
    }

    /**
     * After each animation, the label is set from collected, so it matches the final state even
     * after several taps.
     */
    private void addAnimatorListener() {
        collectAnimView.removeAllAnimatorListeners();
        collectAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (collected) {
                    collectTextView.setText("已收藏");
                } else {
                    collectTextView.setText("收藏");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * The window has just been created and is not showing, so dismiss here only closes dialogs and
     * popupWindow stays set.
     */
    private void createPopup(Context context, final Rect anchor) {
        dismiss();
        if (null == popupWindow) {
            return;
        }

        // Stores the anchor for getBounds and getAnchorRect.
        anchorRect.set(anchor);

        popupWindow.setContentView(inflateView(context));
        // The popup takes the anchor's full size and is drawn at the anchor's top-left corner,
        // offset into host coordinates.
        popupWindow.setWidth(anchor.width());
        popupWindow.setHeight(anchor.height());
        // A translucent black backdrop; the window takes touches but not focus, so the keyboard
        // keeps input.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xC0000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final View parentView = ModuleManager2.get(ImeHost.class).getRootView();

        // Re-aligns the popup each time the host layout changes, passing -1 to keep the current
        // width and height.
        layoutListener = () -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                // realign
                final int[] loc = new int[2];
                computeLocation(loc, anchor.left, anchor.top);
                popupWindow.update(loc[0], loc[1], -1, -1);
            }
        };
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        final int[] location = new int[2];
        computeLocation(location, anchor.left, anchor.top);
        // The popup is shown only if the root view is on screen and attached to a window.
        // Otherwise the layout listener is removed and neither the engine registration nor the
        // dismiss listener is set up.
        if (parentView != null && parentView.isShown()
                && parentView.getWindowToken() != null) {
            popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.START,
                    location[0], location[1]);
        } else {
            parentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
            return;
        }

        // Registration is undone in onPopupDismiss, so each showing adds it at most once.
        if (!EngineProvider.getInstance().isRegistered(this)) {
            EngineProvider.getInstance().register(this);
        }

        // Without this listener, a dismissed popup would not reset its state or report its
        // outcome.
        popupWindow.setOnDismissListener(this::onPopupDismiss);
    }

    /**
     * Adds the host's screen coordinates to the anchor point. For example, anchor (10, 20) with
     * host coordinates (0, 800) gives (10, 820).
     */
    private void computeLocation(int[] location, int x, int y) {
        location[0] = x;
        location[1] = y;
        int[] ls = ModuleManager2.get(ImeHost.class).getCoordinates();
        location[0] += ls[0];
        location[1] += ls[1];
    }

    /**
     * Inflates the layout with no parent, caches the child views that other methods use, then
     * applies margins, button handlers, the two network loads and the skin colours.
     */
    private View inflateView(Context context) {
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.single_popup_view, null, false);
        recListLayout = rootView.findViewById(R.id.rec_ll);
        iconView = rootView.findViewById(R.id.iv_icon);
        sourceView = rootView.findViewById(R.id.tv_source);
        collectAnimView = rootView.findViewById(R.id.lav_add_to_collect);
        collectTextView = rootView.findViewById(R.id.tv_collect);
        scrollView = rootView.findViewById(R.id.sv_container);

        initLayout(context);
        bindButtons(context);
        // Both requests complete asynchronously and write into the views cached above.
        loadDetail(context);
        loadRecommend(context);

        rootView.setBackgroundColor(SkinColors.getBackgroundColor());
        // The split line is hidden only when both the setting and the feature flag are on.
        if (SettingsManager2.getInstance().isSplitLineHidden() && FeatureFlags3.isCacheEnabled()) {
            rootView.findViewById(R.id.split_line).setVisibility(View.INVISIBLE);
        }

        // Non-default skins recolour the label texts to the skin's text colour.
        if (!SkinColors.isDefault()) {
            collectTextView.setTextColor(SkinColors.getTextColor());
            sourceView.setTextColor(SkinColors.getTextColor());
            ((TextView) rootView.findViewById(R.id.itv_save)).setTextColor(SkinColors.getTextColor());
            ((TextView) rootView.findViewById(R.id.itv_send)).setTextColor(SkinColors.getTextColor());
            ((TextView) rootView.findViewById(R.id.itv_rec_tips)).setTextColor(SkinColors.getTextColor());
        }
        return rootView;
    }

    /**
     * Uses a fresh manager for each call and imports legacy packs before the lookup. Any exception
     * counts as "not stored locally" and is logged only in debug builds.
     */
    private boolean hasLocalSticker(final String packId) {
        boolean exists = false;
        final EmotionPackManager2 eep = new EmotionPackManager2();
        eep.inheritLegacyPacks();
        try {
            if (eep.findEmoticonPack(packId, false) != null) {
                exists = true;
            }
        } catch (Exception ex) {
            if (DebugFlags2.DEBUG) {
                Logger11.logError(ex);
            }
        }
        return exists;
    }

    /**
     * Each id must sit inside a LinearLayout, or the cast throws. Values are in dp and the int
     * cast truncates the converted pixels.
     */
    @SuppressWarnings("SameParameterValue")
    private void setMargins(Context context, int itemId, float left, float top, float right, float bottom) {
        LinearLayout.LayoutParams itemLp =
                (LinearLayout.LayoutParams) rootView.findViewById(itemId).getLayoutParams();
        if (left >= 0) {
            itemLp.leftMargin = (int) DimenUtils.dpToPx(context, left);
        }
        if (right >= 0) {
            itemLp.rightMargin = (int) DimenUtils.dpToPx(context, right);
        }
        if (top >= 0) {
            itemLp.topMargin = (int) DimenUtils.dpToPx(context, top);
        }
        if (bottom >= 0) {
            itemLp.bottomMargin = (int) DimenUtils.dpToPx(context, bottom);
        }
    }

    /**
     * The origin URL serves as the request tag. A null sticker loads nothing.
     */
    private void loadIcon(final ImageItem sticker, final Context context) {
        if (null == sticker) {
            return;
        }
        final ImageLoader.RequestBuilder builder = ImageLoader.with(context);
        builder.setTag(sticker.getOriginUrl());
        builder.setPlaceholder(new ImageCallback() {
            @Override
            public void onLoaded(Drawable drawable) {
                // Keeps the loaded drawable for the save button and removes the view's background
                // once the image arrives.
                SinglePopupView.this.iconDrawable = drawable;
                SinglePopupView.this.iconView.setBackground(null);
            }

            // A failed load leaves iconDrawable as it was.
            @Override
            public void onFailed(Drawable drawable) {

            }
        });
        builder.setOptions(imageOptions);
        builder.load(iconView);
    }

    private ImageItem buildSticker(final String originUrl, final String thumbnail) {
        final ImageItem sticker = new ImageItem();
        sticker.setDisplayMode(3);
        sticker.setId(stickerId);
        sticker.setOriginUrl(originUrl);
        sticker.setThumbnail(thumbnail);
        return sticker;
    }

    /**
     * Returns the live anchorRect itself rather than a copy, so callers see later updates from
     * createPopup.
     */
    @Override
    public Rect getBounds() {
        // With no anchor set, falls back to a rect spanning ImeGlobal.candidateWidthLandscape to counterD
        // horizontally and 0 to the screen height vertically.
        if (anchorRect == null || anchorRect.isEmpty()) {
            return new Rect(ImeGlobal.candidateWidthLandscape, 0, ImeGlobal.keyboardPaddingBottom, DimenUtils.getScreenHeight());
        }
        return anchorRect;
    }

    @Override
    public void layout(final ImageItem sticker, final int flow) {
        // A single send task is created on first use and reused for each later send.
        if (shareTask == null) {
            shareTask = new StickerSendTask();
        }
        shareTask.send(sticker, flow, code -> {
            // Code 1 collects the sticker, code 0 stays silent, and any other code shows the
            // failure toast.
            if (code == 1) {
                collectRepo.addTask(sticker);
            } else if (code != 0) {
                ToastHelper.showToastResource(R.string.emotion_tietu_send_fail, null);
            }
        });
    }

    /**
     * A sticker counts as visible while it is being collected or once it is in the collection;
     * null never does.
     */
    @Override
    public boolean isVisibleFor(ImageItem sticker) {
        if (sticker == null) {
            return false;
        }
        return collectRepo.isTaskRunning(sticker) || collectRepo.containsTask(sticker);
    }

    public boolean isInEditor() {
        return inEditor;
    }

    public LinearLayout getRecListLayout() {
        return recListLayout;
    }

    public Rect getAnchorRect() {
        return anchorRect;
    }

    public String getStickerId() {
        return stickerId;
    }
}
