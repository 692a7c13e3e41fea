/*
 * Runs a live-image flow for an AR make view. A photo path or bitmap is shown in an adjust preview
 * popup, handed to a MaterialInstaller that processes it on a pool thread, and then shown as an
 * editable result popup whose cancel and finish buttons drop or commit it. Work moves between the
 * pool thread and the main dispatcher, and listener callbacks for UI changes are dispatched to the
 * main thread. One int state field gates several calls, and setState also posts a floating-button
 * visibility event for some states. createHelper owns the imageHelper installer and destroys the
 * old one before making a new one.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.armake.material.CustomPhotoMaterial;
import com.baidu.input.emotion.type.ar.armake.view.GestureImageViewContainer;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;

import java.util.concurrent.atomic.AtomicBoolean;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

public class LiveImageHelper {

    /**
     * Static call-site descriptors built once in initTracePoints; each is paired with this
     * instance and its target to make a JoinPoint that is recorded or traced just before the
     * matching view removal or popup show.
     */
    public static JoinPoint.StaticPart removeContainerViews;
    public static JoinPoint.StaticPart removeViewFromParent;
    public static JoinPoint.StaticPart showPopupAtLocation;
    public static JoinPoint.StaticPart showPreviewAtLocation;
    public static JoinPoint.StaticPart removeRoundLayoutViews;
    public static JoinPoint.StaticPart removeRootViews;
    /**
     * Chooser passed in by the caller; only the value 769 changes behaviour, by wiring a
     * material-change listener in createHelper.
     */
    public int type;
    public Context context;
    public ARCamera host;
    public CustomPhotoMaterial material;
    public Bitmap bitmap;
    public LiveImageListener listener;
    public PopupWindow imagePopup;
    public PopupWindow previewPopup;
    /**
     * Same object as listener, cast in the constructor; it supplies the parent size and the window
     * position that every popup uses.
     */
    public ARMakeView parentView;
    public RelativeLayout liveImageLayout;
    public RoundLayout roundLayout;
    /**
     * Height shared by both popups and by updatePopupPosition, fixed once in the constructor.
     */
    public int popupHeight;

    /**
     * Current installer; createHelper destroys and replaces it, and every processing, commit and
     * install step goes through it.
     */
    public MaterialInstaller imageHelper;
    public String imagePath;
    /**
     * Last paths passed to setPrimaryPath and setSecondaryPath, kept so finish can pass them again
     * after an install.
     */
    public String firstPath;
    public String secondPath;
    /**
     * Flow state code written only through setState; setPrimaryPath and setSecondaryPath do
     * nothing unless it equals 772.
     */
    public int state;
    /**
     * Set by startLoading and read when cancel is pressed and when finish completes, to decide
     * whether the listener gets the refresh-related calls.
     */
    public boolean needsRefresh = false;

    static {
        AppMethodBeat.i(128973);
        // Descriptors must exist before any instance records a JoinPoint, so they are built once
        // at class load.
        initTracePoints();
        AppMethodBeat.o(128973);
    }

    public LiveImageHelper(Context context, ARCamera host, int type, LiveImageListener listener) {
        AppMethodBeat.i(128753);
        this.context = context;
        this.host = host;
        this.type = type;
        this.listener = listener;
        // The listener must also be an ARMakeView, or this cast throws ClassCastException during
        // construction.
        parentView = (ARMakeView) listener;
        AREmotionPanelContainer container = ComponentCache.getInstance().get(AREmotionPanelContainer.class);
        // Uses the cached panel height when the panel container is registered; otherwise adds the
        // camera height dimension to the parent height, e.g. a parent height of 900 plus a 300 px
        // dimension gives 1200.
        if (container != null) {
            popupHeight = container.getPanelHeight();
        } else {
            popupHeight = parentView.getParentSize()[1] + context.getResources()
                    .getDimensionPixelSize(ResDimen.ar_armake_camera_height);
        }
        // Inflates the layout up front so createContainer and clearViews find a view on the first
        // call.
        ensureLayout();
        AppMethodBeat.o(128753);
    }

    /**
     * Returns true for a null or empty array, an array shorter than four, or any null or empty
     * entry; e.g. {"a","b","c"} is true from length alone, and {"a","","c","d"} is true from its
     * second entry.
     */
    public static boolean hasEmptyPart(String[] strings) {
        AppMethodBeat.i(128758);
        if (CollectionUtils2.isEmpty(strings) || strings.length < 4) {
            AppMethodBeat.o(128758);
            return true;
        }

        for (String s : strings) {
            if (TextUtils.isEmpty(s)) {
                AppMethodBeat.o(128758);
                return true;
            }
        }
        AppMethodBeat.o(128758);
        return false;
    }

    /**
     * Despite the name, this always goes through createHelper, so any existing installer is
     * destroyed and a fresh one without a bitmap is returned.
     */
    public final MaterialInstaller getOrCreateHelper() {
        AppMethodBeat.i(128763);
        MaterialInstaller imageHelper = createHelper(null);
        AppMethodBeat.o(128763);
        return imageHelper;
    }

    /**
     * 根据类型创建材料
     */
    public final MaterialInstaller createHelper(Bitmap paramBitmap) {
        // Destroys the previous installer before replacing it, so only one installer holds
        // resources at a time.
        AppMethodBeat.i(128761);
        if (imageHelper != null) {
            imageHelper.destroy();
            imageHelper = null;
        }
        if (paramBitmap != null) {
            imageHelper = new MaterialInstaller(host, paramBitmap);
        } else {
            imageHelper = new MaterialInstaller(host);
        }
        // For type 769 only, changes reported by the installer are copied into material; material
        // must already be set, or the callback throws.
        if (type == 769) {
            imageHelper.setOnMaterialChangeListener((y, bitmap1, bitmap2) -> {
                AppMethodBeat.i(128955);
                material.setType(y);
                material.setBitmap(bitmap1);
                material.setData(bitmap2);
                AppMethodBeat.o(128955);
            });
        }
        AppMethodBeat.o(128761);
        return imageHelper;
    }

    /**
     * Path for a material that is not yet processed: sets state 771, tells the listener to close,
     * then opens the adjust preview on imagePath.
     */
    public final void showCapturePreview() {
        AppMethodBeat.i(128768);
        setState(771);
        if (listener != null) {
            MainHandler.getDispatcher().execute(listener::onLiveImageClose);
        }
        showPreview(imagePath);
        AppMethodBeat.o(128768);
    }

    public final void showMaterialPreview() {
        AppMethodBeat.i(128772);
        // Unlike the capture path, this does not check listener for null.
        MainHandler.getDispatcher().execute(listener::onLiveImageClose);
        getOrCreateHelper();
        // The change listener is always wired here, whatever type is, because the installed
        // material must track every change.
        imageHelper.setOnMaterialChangeListener((y, bitmap12, bitmap2) -> {
            AppMethodBeat.i(128951);
            material.setType(y);
            material.setBitmap(bitmap12);
            material.setData(bitmap2);
            AppMethodBeat.o(128951);
        });
        imageHelper.install(material, (y, s) -> {
            AppMethodBeat.i(128949);
            MainHandler.getDispatcher().execute(listener::onLiveImageApplied);
            AppMethodBeat.o(128949);
        });
        // State 772 is set as soon as install is started, not when its callback fires, so the path
        // setters are usable before the install completes.
        setState(772);
        AppMethodBeat.o(128772);
    }

    public void setSources(String[] sources) {
        AppMethodBeat.i(128777);
        // Null or empty input is ignored and leaves state unchanged.
        if (CollectionUtils2.isEmpty(sources)) {
            AppMethodBeat.o(128777);
            return;
        }
        // An incomplete set is treated as a single image: sources[0] is decoded at most 1000x1000
        // and processed locally, and sources[3] supplies the config only when the array has at
        // least four entries.
        if (hasEmptyPart(sources)) {
            setState(771);
            imagePath = sources[0];
            if (listener != null) {
                MainHandler.getDispatcher().execute(listener::onLiveImageClose);
            }
            createHelper(BitmapUtils2.decodeScaled(imagePath, 1000, 1000));
            if (sources.length > 3) {
                imageHelper.setConfig(NetworkChecker.parseConfig(sources[3]));
            }
            // Passing false means a successful process will not call onLiveImageResult.
            processResult(false);
        } else {
            // A complete set of four non-empty entries is installed directly, and state 772 is set
            // only when the install callback runs on its thread.
            getOrCreateHelper();
            imageHelper.setConfig(NetworkChecker.parseConfig(sources[3]));
            imageHelper.install( sources[0],  sources[1],  sources[2], sources[3], (result, s) -> {
                AppMethodBeat.i(128945);
                setState(772);
                MainHandler.getDispatcher().execute(() -> {
                    AppMethodBeat.i(128947);
                    LiveImageListener listener = LiveImageHelper.this.listener;
                    if (listener != null) {
                        listener.onLiveImageApplied();
                    }
                    AppMethodBeat.o(128947);
                });
                AppMethodBeat.o(128945);
            });
        }
        AppMethodBeat.o(128777);
    }

    /**
     * Copies the path and bitmap first because both preview paths and the later decode read those
     * fields rather than the material.
     */
    public void setMaterial(CustomPhotoMaterial material) {
        AppMethodBeat.i(128766);
        this.material = material;
        imagePath = material.getImagePath();
        bitmap = material.getBitmap();

        if (!material.isProcessed()) {
            showCapturePreview();
        } else {
            showMaterialPreview();
        }
        AppMethodBeat.o(128766);
    }

    /**
     * Ignored unless state is 772; the path is stored in firstPath before being passed on so
     * finish can pass it again later.
     */
    public void setPrimaryPath( String paramString) {
        AppMethodBeat.i(128780);
        if (state != 772) {
            AppMethodBeat.o(128780);
            return;
        }
        if (listener != null) {
            MainHandler.getDispatcher().execute(() -> {
                AppMethodBeat.i(128943);
                listener.onLiveImageCountDown();
                AppMethodBeat.o(128943);
            });
        }
        // Creates an installer lazily, without a bitmap, when none exists yet.
        if (imageHelper == null) {
            imageHelper = new MaterialInstaller(host);
        }
        firstPath = paramString;
        imageHelper.setPrimaryPath(paramString,  new ProviderHolder3(this));
        AppMethodBeat.o(128780);
    }

    public void setSecondaryPath( String path) {
        AppMethodBeat.i(128786);
        if (state != 772) {
            AppMethodBeat.o(128786);
            return;
        }
        // Unlike setPrimaryPath, a null listener stops this call completely, so the secondary path
        // is neither stored nor applied.
        if (listener == null) {
            AppMethodBeat.o(128786);
            return;
        }


        MainHandler.getDispatcher().execute(() -> {
            AppMethodBeat.i(128937);
            listener.onLiveImageCountDown();
            AppMethodBeat.o(128937);
        });

        if (imageHelper == null) {
            imageHelper = new MaterialInstaller(host);
        }
        secondPath = path;
        imageHelper.setSecondaryPath(path);
        AppMethodBeat.o(128786);
    }

    /**
     * Expects imageHelper to exist already; it does not create one.
     */
    public void release() {
        AppMethodBeat.i(128789);
        imageHelper.release();
        AppMethodBeat.o(128789);
    }

    /**
     * Stores the flag for the later cancel and finish handlers, then lets NetworkChecker run its
     * check on the current path, bitmap and installer before loadLiveImage is posted to the main
     * thread.
     */
    public void startLoading(boolean needsRefresh) {
        AppMethodBeat.i(128792);
        this.needsRefresh = needsRefresh;
        if (listener != null) {
            MainHandler.getDispatcher().execute(listener::onLiveImageLoading);
        }
        NetworkChecker.check(imagePath, bitmap, imageHelper,  () -> {
            AppMethodBeat.i(128935);
            MainHandler.getDispatcher().execute( this::loadLiveImage);
            AppMethodBeat.o(128935);
        });
        AppMethodBeat.o(128792);
    }

    public void destroy() {
        AppMethodBeat.i(128822);
        // Result views are cleared before the preview popup is dismissed; both steps tolerate
        // views that are already gone.
        clearViews();
        dismissPreview();
        AppMethodBeat.o(128822);
    }

    public final void clearViews() {
        try {
            AppMethodBeat.i(128853);
            // A popup that exists but is not showing is left referenced; only a showing popup is
            // dismissed and dropped.
            if (imagePopup != null && imagePopup.isShowing()) {
                imagePopup.dismiss();
                imagePopup = null;
            }
            if (roundLayout != null) {
                JoinPoint joinPoint = Factory.makeJP(removeRoundLayoutViews, this, roundLayout);
                StackTraceRecorder.getInstance().record(joinPoint);
                roundLayout.removeAllViews();
            }
            if (liveImageLayout != null) {
                JoinPoint joinPoint = Factory.makeJP(removeRootViews, this, liveImageLayout);
                StackTraceRecorder.getInstance().record(joinPoint);
                liveImageLayout.removeAllViews();
                liveImageLayout.setVisibility(View.GONE);
                // Dropping the reference makes the next ensureLayout inflate a fresh layout.
                liveImageLayout = null;
            }
            AppMethodBeat.o(128853);
        } finally {
        }
    }

    public final void dismissPreview() {
        AppMethodBeat.i(128856);
        if (previewPopup != null && previewPopup.isShowing()) {
            previewPopup.dismiss();
            previewPopup = null;
        }
        AppMethodBeat.o(128856);
    }

    /**
     * Moves whichever popups are showing to the new origin, keeping the parent width and the
     * shared popupHeight as their size.
     */
    public void updatePopupPosition(int x, int y) {
        AppMethodBeat.i(128858);
        if (imagePopup != null && imagePopup.isShowing()) {
            imagePopup.update(x, y, parentView.getParentSize()[0], popupHeight);
        }
        if (previewPopup != null && previewPopup.isShowing()) {
            previewPopup.update(x, y, parentView.getParentSize()[0], popupHeight);
        }
        AppMethodBeat.o(128858);
    }

    /**
     * Builds the result popup and processes the image: state 775 first, then errors move to 776
     * with the views reset, and a successful decode hands processing to the pool thread.
     */
    public final void loadLiveImage() {
        AppMethodBeat.i(128796);
        setState(775);
        GestureImageViewContainer container = createContainer(parentView.getParentSize()[0], parentView.getParentSize()[1]);
        ImageView iv = container.getImageView();
        try {
            // An empty path fails at once, even when a bitmap is already held; loadBitmapInto
            // itself would use that bitmap.
            if (!TextUtils.isEmpty(imagePath)) {
                Bitmap oldBitmap = loadBitmapInto(iv);
                // A null decode is treated as a failure: views are reset and the listener gets the
                // state that is current when the posted task runs.
                if (oldBitmap == null) {
                    if (listener != null) {
                        MainHandler.getDispatcher().execute(() -> {
                            AppMethodBeat.i(128934);
                            resetViews();
                            listener.onLiveImageError(state);
                            AppMethodBeat.o(128934);
                        });
                    }
                    setState(776);
                } else if (imageHelper == null) {
                    AppMethodBeat.o(128796);
                    return;
                } else {
                    ThreadPool2.getExecutor().execute(() -> {
                        AppMethodBeat.i(128915);
                        imageHelper.process((result) -> {
                            AppMethodBeat.i(128919);
                            MainHandler.getDispatcher().execute(() -> {
                                AppMethodBeat.i(128924);
                                // A null result from process is handled the same way as a decode
                                // failure.
                                if (result == null) {
                                    if (listener != null) {
                                        MainHandler.getDispatcher().execute(() -> {
                                            AppMethodBeat.i(128930);
                                            resetViews();
                                            listener.onLiveImageError(state);
                                            AppMethodBeat.o(128930);
                                        });
                                    }
                                    setState(776);
                                    AppMethodBeat.o(128924);
                                    return;
                                }
                                int code = result.getCode();
                                switch (code) {
                                    // Codes 0 and -1 both go to the container for display, -2 is
                                    // an error, and any other code is ignored, leaving state at
                                    // 775.
                                    case 0:
                                    case -1:
                                        container.liveImageProcessor(result);
                                        break;
                                    case -2:
                                        if (listener != null) {
                                            MainHandler.getDispatcher().execute(() -> {
                                                AppMethodBeat.i(128926);
                                                resetViews();
                                                listener.onLiveImageError(state);
                                                AppMethodBeat.o(128926);
                                            });
                                        }
                                        setState(776);
                                        break;
                                }
                                AppMethodBeat.o(128924);
                            });
                            AppMethodBeat.o(128919);
                        });
                        AppMethodBeat.o(128915);
                    });

                    // Counts one processing request when statistics are enabled.
                    if (DebugFlags2.statsEnabled) {
                        StatisticsManager.getInstance().addCount(790);
                    }
                }
            } else {
                if (listener != null) {
                    MainHandler.getDispatcher().execute(() -> {
                        AppMethodBeat.i(128909);
                        resetViews();
                        listener.onLiveImageError(state);
                        AppMethodBeat.o(128909);
                    });
                }
                setState(776);
            }
        } catch (Exception e) {
            if (listener != null) {
                MainHandler.getDispatcher().execute(() -> {
                    AppMethodBeat.i(128906);
                    resetViews();
                    listener.onLiveImageError(state);
                    AppMethodBeat.o(128906);
                });
            }
            setState(776);
        }
        AppMethodBeat.o(128796);
    }

    /**
     * Processes the current image and acts on the result code: 0 commits and installs and then
     * ends in state 772; -2 ends in 776 with an error; -1 moves to 774 and restarts through
     * startLoading(true); other codes do nothing.
     */
    public final void processResult(boolean needsRefresh) {
        AppMethodBeat.i(128850);
        NetworkChecker.check(imagePath, bitmap, imageHelper,  () -> {
            AppMethodBeat.i(128862);
            ThreadPool2.getExecutor().execute(() -> {
                AppMethodBeat.i(128864);
                imageHelper.process((y) -> {
                    AppMethodBeat.i(128866);
                    switch (y.getCode()) {
                        case 0:
                            imageHelper.commit();
                            imageHelper.install((y2, s) -> {
                                AppMethodBeat.i(128879);
                                MainHandler.getDispatcher().execute(() -> {
                                    AppMethodBeat.i(128882);
                                    setState(772);
                                    if (listener != null) {
                                        listener.hideLoading();
                                        dismissPreview();
                                        // The flag is captured from this call, not from the
                                        // needsRefresh field, so loadBitmap's true triggers
                                        // onLiveImageResult(0) and setSources' false skips it.
                                        if (needsRefresh) {
                                            listener.onLiveImageResult(0);
                                        }
                                        listener.onLiveImageApplied();
                                    }
                                    AppMethodBeat.o(128882);
                                });
                                AppMethodBeat.o(128879);
                            });
                            break;
                        case -2:
                            MainHandler.getDispatcher().execute(() -> {
                                AppMethodBeat.i(128870);
                                // hideLoading is called before the null check below, so these
                                // branches need a listener.
                                listener.hideLoading();
                                dismissPreview();
                                setState(776);
                                if (listener != null) {
                                    listener.onLiveImageError(state);
                                }
                                AppMethodBeat.o(128870);
                            });
                            break;
                        case -1:
                            MainHandler.getDispatcher().execute(() -> {
                                AppMethodBeat.i(128874);
                                listener.hideLoading();
                                dismissPreview();
                                setState(774);
                                // Retrying sets needsRefresh to true and goes through
                                // loadLiveImage, so the result popup is shown instead of
                                // installing directly.
                                startLoading(true);
                                AppMethodBeat.o(128874);
                            });
                            break;
                    }
                    AppMethodBeat.o(128866);
                });
                AppMethodBeat.o(128864);
            });
            AppMethodBeat.o(128862);
        });
        AppMethodBeat.o(128850);
    }

    /**
     * Puts a GestureImageViewContainer in the rounded holder, wires cancel and finish, and shows
     * the layout in a new popup at the make view's window position; width sizes the popup and
     * maxHeight sizes the image.
     */
    public final GestureImageViewContainer createContainer(int width, int maxHeight) {
        try {
            AppMethodBeat.i(128806);
            int popupWidth;

            ensureLayout();
            roundLayout = liveImageLayout.findViewById(ViewIds6.ar_liveimage_container);
            // If the holder is missing from the current layout, that layout is emptied and
            // discarded and a freshly inflated one is searched instead.
            if (roundLayout == null) {
                JoinPoint joinPoint = Factory.makeJP(removeContainerViews, this, liveImageLayout);
                StackTraceRecorder.getInstance().record(joinPoint);
                liveImageLayout.removeAllViews();
                liveImageLayout = null;
                ensureLayout();
                roundLayout = liveImageLayout.findViewById(ViewIds6.ar_liveimage_container);
            }

            // Keeps a 3:4 width-to-height ratio; e.g. a maxHeight of 800 gives a 600 x 800 image
            // area, centred in the holder.
            popupWidth = 3 * maxHeight / 4;
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(popupWidth, maxHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            GestureImageViewContainer contentView = new GestureImageViewContainer(liveImageLayout.getContext(),
                    imageHelper);
            contentView.setBackground(context.getResources().getDrawable(DrawableResources2.ar_camera_cover, null));
            roundLayout.addView(contentView, params);
            // Shared by both buttons so only the first accepted tap, cancel or finish, takes
            // effect.
            AtomicBoolean isCanceled = new AtomicBoolean(false);
            Button cancel = liveImageLayout.findViewById(ViewIds6.ar_liveimage_cancel);
            if (cancel != null) {
                cancel.setOnClickListener((v) -> {
                    AppMethodBeat.i(128897);
                    if (isCanceled.compareAndSet(false, true)) {
                        onCancel();
                        if (listener != null) {
                            MainHandler.getDispatcher().execute(() -> {
                                AppMethodBeat.i(128901);
                                listener.onLiveImageCancel(needsRefresh);
                                AppMethodBeat.o(128901);
                            });
                        }
                    }
                    AppMethodBeat.o(128897);
                });
            }
            Button submit = liveImageLayout.findViewById(ViewIds6.ar_liveimage_finish);
            if (submit != null) {
                submit.setOnClickListener((v) -> {
                    AppMethodBeat.i(128895);
                    // Finish is accepted only once the container reports isDrawFlingerOver; a tap
                    // before that leaves the flag unset so later taps can still finish or cancel.
                    if (contentView.isDrawFlingerOver() && isCanceled.compareAndSet(false, true)) {
                        if (listener != null) {
                            listener.onLiveImagePrepare();
                        }
                        finish();
                    }
                    AppMethodBeat.o(128895);
                });
            }

            if (liveImageLayout.getVisibility() != View.VISIBLE) {
                liveImageLayout.setVisibility(View.VISIBLE);
            }

            // A view can have only one parent, and PopupWindow adds its content to its own
            // container, so any earlier parent is removed first.
            if (liveImageLayout.getParent() != null) {
                ViewGroup parent = (ViewGroup) liveImageLayout.getParent();
                JoinPoint joinPoint = Factory.makeJP(removeViewFromParent, this, parent, liveImageLayout);
                StackTraceRecorder.getInstance().record(joinPoint);
                parent.removeView(liveImageLayout);
            }

            // A new popup is created on every call, replacing any earlier reference in imagePopup.
            imagePopup =
                    new PopupWindow(liveImageLayout, width, popupHeight);
            int[] location = parentView.getMakeViewWindowPosition();
            // Only show while the anchor view is attached to a window
            if (parentView.isShown()) {
                // Showing needs a window token, so the popup is created but not shown while the
                // anchor is detached.
                if (parentView.getWindowToken() != null) {
                    JoinPoint joinPoint = Factory.makeJP(showPopupAtLocation, this, imagePopup,
                            new Object[]{parentView, Conversions.intObject(0), Conversions.intObject(location[0]), Conversions.intObject(location[1])});
                    TraceManager2.getInstance().trace(joinPoint);
                    imagePopup.showAtLocation(parentView, 0, location[0],
                            location[1]);
                }
            }

            AppMethodBeat.o(128806);
            return contentView;
        } finally {
        }
    }

    /**
     * Opens the adjust preview for path in state 773; the user either cancels, returning to state
     * 771 with a reset, or finishes with an adjusted bitmap, which goes through loadBitmap and
     * processResult.
     */
    public final void showPreview(String path) {
        try {
            AppMethodBeat.i(128839);
            // Without a parent view nothing is shown and the state is left as it was.
            if (parentView == null) {
                AppMethodBeat.o(128839);
                return;
            }
            setState(773);
            if (listener != null) {
                MainHandler.getDispatcher().execute(listener::onLiveImageStart);
            }
            int width = getParentWidth();
            int height = getParentHeight();
            // Uses the same 3:4 ratio as the result popup, e.g. a height of 800 gives a 600 px
            // image width.
            int popupWidth = height * 3 / 4;
            LiveImageAdjustView adjustView = new LiveImageAdjustView(context);
            adjustView.setImagePath(path);
            adjustView.setImageWidth(popupWidth);
            adjustView.setImageHeight(height);
            adjustView.show();
            adjustView.setListener(new LiveImageAdjustView.Listener() {
                // Lets only the first of onCancel and onFinish act, however many times either is
                // called.
                public AtomicBoolean finished;

                {
                    AppMethodBeat.i(133481);
                    finished = new AtomicBoolean(false);
                    AppMethodBeat.o(133481);
                }

                @Override
                public void onCancel() {
                    AppMethodBeat.i(133482);
                    if (finished.compareAndSet(false, true)) {
                        setState(771);
                        if (previewPopup != null) {
                            previewPopup.dismiss();
                            previewPopup = null;
                        }
                        if (listener != null) {
                            listener.onLiveImageReset();
                        }
                    }
                    AppMethodBeat.o(133482);
                }

                @Override
                public void onFinish(Bitmap bitmap) {
                    AppMethodBeat.i(133483);
                    if (finished.compareAndSet(false, true)) {
                        if (listener != null) {
                            MainHandler.getDispatcher().execute(listener::onLiveImagePrepare);
                        }
                        // Storing the adjusted bitmap first makes loadBitmap skip the file decode
                        // and build the installer from it.
                        LiveImageHelper.this.bitmap = bitmap;
                        loadBitmap(popupWidth, height);
                    }
                    AppMethodBeat.o(133483);
                }
            });
            previewPopup = new PopupWindow(adjustView.getView(), width, popupHeight);
            int[] location = parentView.getMakeViewWindowPosition();
            JoinPoint joinPoint = Factory.makeJP(showPreviewAtLocation, this, previewPopup,
                    new Object[]{parentView, Conversions.intObject(0), Conversions.intObject(location[0]), Conversions.intObject(location[1])});
            TraceManager2.getInstance().trace(joinPoint);
            previewPopup.showAtLocation(parentView, 0, location[0], location[1]);
            AppMethodBeat.o(128839);
        } finally {
        }
    }

    /**
     * Returns 0 when there is no parent view; otherwise it returns the first entry of the parent
     * size.
     */
    public final int getParentWidth() {
        AppMethodBeat.i(128841);
        if (parentView == null) {
            AppMethodBeat.o(128841);
            return 0;
        }
        int width = parentView.getParentSize()[0];
        AppMethodBeat.o(128841);
        return width;
    }

    public final int getParentHeight() {
        AppMethodBeat.i(128845);
        if (parentView == null) {
            AppMethodBeat.o(128845);
            return 0;
        }
        int height = parentView.getParentSize()[1];
        AppMethodBeat.o(128845);
        return height;
    }

    /**
     * Decodes imagePath only when no bitmap is held, sampled down to about maxWidth x maxHeight,
     * then makes a new installer from the bitmap and processes it with refresh enabled.
     */
    public final void loadBitmap(int maxWidth, int maxHeight) {
        AppMethodBeat.i(128848);
        if (bitmap == null) {
            int sampleSize = BitmapUtils2.calculateSampleSize(imagePath, maxWidth, maxHeight);
            bitmap = BitmapUtils2.decodeSampled(imagePath, sampleSize);
        }
        createHelper(bitmap);
        // createHelper always assigns a new installer, so processing continues here.
        if (imageHelper == null) {
            AppMethodBeat.o(128848);
            return;
        }
        processResult(true);
        AppMethodBeat.o(128848);
    }

    public final void setState(int newState) {
        AppMethodBeat.i(128829);
        int oldState = state;
        // Show or hide the floating button for the new state
        switch (newState) {
            case 772:
                // For 772, the button is shown only when the emoji resource view's height equals
                // the live-photo height, and hidden otherwise.
                if (ComponentCache.getInstance().get(EmojiResourceModule.class).getView().getLayoutParams().height
                        == ArLayoutSizes.livePhotoHeight) {
                    notifyFabShown();
                    break;
                } else {
                    notifyFabHidden();
                    break;
                }
            case 771:
                notifyFabShown();
                break;
            case 773:
                notifyFabHidden();
                break;
            case 777:
                notifyFabShown();
                break;
        }

        state = newState;
        AppMethodBeat.o(128829);
    }


    /**
     * Returns to state 772 and removes the result views without installing anything.
     */
    public final void onCancel() {
        AppMethodBeat.i(128809);
        setState(772);
        resetViews();
        AppMethodBeat.o(128809);
    }


    /**
     * Commits and installs the processed image from state 772, then clears the views and ends the
     * flow; without an installer only the state changes.
     */
    public final void finish() {
        AppMethodBeat.i(128812);
        setState(772);
        if (imageHelper == null) {
            AppMethodBeat.o(128812);
            return;
        }
        listener.onLiveImagePrepare();
        imageHelper.commit();
        imageHelper.install(( y, s) -> {
            AppMethodBeat.i(128885);
            MainHandler.getDispatcher().execute(() -> {
                AppMethodBeat.i(128892);
                resetViews();
                listener.hideLoading();
                listener.onLiveImageExit();
                if (needsRefresh) {
                    listener.onLiveImageApplied();
                }
                AppMethodBeat.o(128892);
            });
            // Runs after install is started: stored paths are applied again through the setters,
            // which only act in state 772 and also notify the listener of a count-down.
            ThreadPool2.getExecutor().execute(() -> {
                AppMethodBeat.i(128890);
                if (!TextUtils.isEmpty(firstPath)) {
                    setPrimaryPath(firstPath);
                }

                if (!TextUtils.isEmpty(secondPath)) {
                    setSecondaryPath(secondPath);
                }
                AppMethodBeat.o(128890);
            });
            AppMethodBeat.o(128885);
        });
        AppMethodBeat.o(128812);
    }

    public final void resetViews() {
        AppMethodBeat.i(128799);
        clearViews();
        AppMethodBeat.o(128799);
    }


    /**
     * Falls back to the application context when none was given, and inflates only when no layout
     * is held, so repeated calls reuse one layout until clearViews drops it.
     */
    public final void ensureLayout() {
        AppMethodBeat.i(128820);
        if (context == null) context = AppContext.getContext();
        if (liveImageLayout != null) {
            AppMethodBeat.o(128820);
            return;
        }
        liveImageLayout = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutIds5.ar_liveimage, null);
        AppMethodBeat.o(128820);
    }

    /**
     * Both fab notifications post the same event name; only the second flag differs, false to hide
     * and true to show.
     */
    public final void notifyFabHidden() {
        AppMethodBeat.i(128832);
        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, false));
        AppMethodBeat.o(128832);
    }

    public final void notifyFabShown() {
        AppMethodBeat.i(128834);
        EngineProvider.getInstance().post("fab_state_change", new FabStateEvent(false, true));
        AppMethodBeat.o(128834);
    }

    /**
     * Uses the held bitmap if there is one; otherwise it decodes imagePath sampled down to the
     * display size, applies the EXIF rotation, and shows the result stretched in imageView.
     */
    public final Bitmap loadBitmapInto(ImageView imageView) {
        AppMethodBeat.i(128817);
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            // Returns null with the view untouched when there is neither a bitmap nor a path;
            // loadLiveImage treats that as an error.
            if (imagePath == null) {
                AppMethodBeat.o(128817);
                return null;
            }
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // The first decode only reads the image bounds and MIME type, so no pixels are loaded
            // before the sample size is chosen.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opt);

            float srcWidth = opt.outWidth;
            float srcHeight = opt.outHeight;
            int inSampleSize = 1;
            // The larger of the width ratio and the height-against-4:3 ratio wins, floored at 1;
            // e.g. a 4000 x 3000 image with a display width of 1080 gives 3 and 3000/1440 = 2, so
            // it is sampled by 3.
            inSampleSize = (int) (srcWidth / AppConfig3.displayWidth);
            inSampleSize = inSampleSize < 1 ? 1 : inSampleSize;
            int be = (int) (srcHeight / (AppConfig3.displayWidth * 4 / 3));
            be = be < 1 ? 1 : be;
            inSampleSize = inSampleSize > be ? inSampleSize : be;
            opt.inSampleSize = inSampleSize;
            opt.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imagePath, opt);
            int degree = BitmapUtils2.readExifRotation(imagePath);
            bitmap = BitmapUtils2.rotateBitmap(bitmap, degree);
            // GIF decodes are copied into an ARGB_8888 immutable bitmap before use.
            if (opt.outMimeType.equals("image/gif")) {
                Bitmap argb = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                bitmap = argb;
            }
        }
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Called whether the bitmap was held or decoded.
        host.changeToBitmapMode();
        AppMethodBeat.o(128817);
        return bitmap;
    }

    /**
     * Builds one call-site descriptor for each recorded view removal and popup show; the two
     * showAtLocation descriptors share a signature but stay separate so each show site is traced
     * on its own.
     */
    public static void initTracePoints() {
        AppMethodBeat.i(128980);
        Factory factory = new Factory("LiveImageHelper.java", LiveImageHelper.class);
        removeContainerViews = factory
                .makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"), 467);
        removeViewFromParent = factory
                .makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 514);
        showPopupAtLocation = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow",
                        "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 521);
        showPreviewAtLocation = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow",
                        "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 733);
        removeRoundLayoutViews = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "com.baidu.input.emotion.type.ar.base.baseview.RoundLayout", "", "", "", "void"), 827);
        removeRootViews = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"), 831);
        AppMethodBeat.o(128980);
    }

}
