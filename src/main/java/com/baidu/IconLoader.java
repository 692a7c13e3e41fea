/*
 * Builds font-symbol icon drawables through FontSymbolHelper, either on the calling thread or on a
 * new single-thread executor that posts its result back to the main thread. A singleton holds the
 * main-thread Handler and the most recent executor. Each async load first calls cancelLoading on
 * the previous executor, and a task that has been interrupted skips posting its result.
 * THREAD_COUNT is fixed when the class loads. It is the size scale of every icon built here and
 * the font-level threshold in isLargeScreen, which the async path uses to hide or show the
 * ImageView.
 */
package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.vbaseres.token.ColorType;
import com.torviria.vbaseres.token.SymbolType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class IconLoader {
    /**
     * Volatile so that the unlocked first check in getInstance never sees a partly constructed
     * object.
     */
    public static volatile IconLoader instance = null;
    /**
     * 4 when VersionUtil.isOverSeas() is true, otherwise 5.
     */
    public static final int THREAD_COUNT;
    /**
     * Replaced by every loadIconAsync call and read by cancelLoading, so only the latest executor
     * can still be cancelled.
     */
    public ExecutorService executor;
    /**
     * Bound to the main looper, so runnables posted by the async load run on the UI thread.
     */
    public final Handler mainHandler;

    public interface IconLoadCallback {
        void onIconLoaded(Drawable drawable);
    }

    static {
        AppMethodBeat.i(66098);
        THREAD_COUNT = VersionUtil.isOverSeas() ? 4 : 5;
        AppMethodBeat.o(66098);
    }

    public IconLoader() {
        AppMethodBeat.i(66019);
        this.mainHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(66019);
    }

    /**
     * Static accessor that the anonymous runnable in loadIconAsync uses to reach the handler.
     */
    public static Handler getMainHandler(IconLoader iconLoader) {
        return iconLoader.mainHandler;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from both constructing one. The catch only closes the
     * trace before rethrowing.
     */
    public static IconLoader getInstance() {
        AppMethodBeat.i(66032);
        if (instance == null) {
            synchronized (IconLoader.class) {
                try {
                    if (instance == null) {
                        instance = new IconLoader();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(66032);
                    throw th;
                }
            }
        }
        IconLoader iconLoader = instance;
        AppMethodBeat.o(66032);
        return iconLoader;
    }

    /**
     * Returns false for a null context or when DeviceInfo2.isAboveVersion16 is false. Otherwise it
     * combines the font level with how far the current density exceeds the default density.
     */
    public static boolean isLargeScreen(Context context) {
        AppMethodBeat.i(66027);
        if (context == null || !DeviceInfo2.isAboveVersion16(context)) {
            AppMethodBeat.o(66027);
            return false;
        }
        int fontLevel = FontSizeLimitUtils.getFontLevel(context);
        // Ratio of the current density to the default density, which is densityDpi/160. For
        // example, density 3.5 with densityDpi 480 (3.0) gives about 1.167.
        float f = context.getResources().getDisplayMetrics().density / (DeviceDensity.getDensityDpi() / 160.0f);
        int i = THREAD_COUNT;
        // With THREAD_COUNT 5, font level 5 or more is enough on its own, and level 4 counts only
        // if the ratio is at least 1.1. With 4, the thresholds are 4 and 3.
        boolean z = fontLevel >= i || (fontLevel >= i + (-1) && f >= 1.1f);
        AppMethodBeat.o(66027);
        return z;
    }

    /**
     * Returns null at once when z2 is true. Otherwise it returns the drawable only if it is
     * non-null and passes isValidDrawable. The callback runs on the calling thread before the
     * return.
     */
    public Object loadIconSync(Context context, ImageView imageView, int i, boolean z, int i2, boolean z2, IconLoadCallback iconLoadCallback) {
        Drawable drawable;
        AppMethodBeat.i(66068);
        if (z2) {
            AppMethodBeat.o(66068);
            return null;
        }
        // Palette token, chosen by the result of VThemeIconUtils.c(context).
        String str = VThemeIconUtils.c(context) ? "palette/white#50%_white#15%_white#15%" : "palette/black#40%_black#8%_black#8%";
        FontSymbolHelper.FontSymbolBuilder fontSymbolBuilder = new FontSymbolHelper.FontSymbolBuilder();
        fontSymbolBuilder.setSymbolType(SymbolType.VSEARCHVIEW_ICON);
        fontSymbolBuilder.setRenderType(1061022);
        fontSymbolBuilder.setSymbolParamsToken(str);
        fontSymbolBuilder.setDefaultResId(i);
        fontSymbolBuilder.setAutoRefresh(true);
        fontSymbolBuilder.setSizeScale(THREAD_COUNT);
        Drawable drawable2 = (Drawable) FontSymbolHelper.getInstance().createDrawable(context, fontSymbolBuilder, false, false);
        boolean isValid = isValidDrawable(drawable2);
        if (drawable2 == null || !isValid) {
            drawable = null;
        } else {
            // When z is set, the render type is switched to 2 and color slot 0 is set to i2 on the
            // created drawable, before the callback sees it.
            if (z) {
                FontSymbolHelper.getInstance().applyRenderType(drawable2, 2);
                FontSymbolHelper.getInstance().applyColor(drawable2, 0, i2);
            }
            if (iconLoadCallback != null) {
                iconLoadCallback.onIconLoaded(drawable2);
            }
            drawable = drawable2;
        }
        AppMethodBeat.o(66068);
        return drawable;
    }

    /**
     * Returns at once when z2 is true. The color goes into the builder up front: either i2 in slot
     * 0 or the ICON_G5 color type. The steps run in this order: cancel the old executor, create a
     * new one, submit the single task, then shut down.
     */
    public void loadIconAsync(final Context context, final ImageView imageView, int i, final boolean z, final int i2, boolean z2, final IconLoadCallback iconLoadCallback) {
        AppMethodBeat.i(66050);
        if (z2) {
            AppMethodBeat.o(66050);
            return;
        }
        final FontSymbolHelper.FontSymbolBuilder fontSymbolBuilder = new FontSymbolHelper.FontSymbolBuilder();
        fontSymbolBuilder.setSymbolType(SymbolType.VSEARCHVIEW_ICON);
        fontSymbolBuilder.setRenderType(1060873);
        fontSymbolBuilder.setDefaultResId(i);
        fontSymbolBuilder.setAutoRefresh(true);
        fontSymbolBuilder.setSizeScale(THREAD_COUNT);
        if (z) {
            fontSymbolBuilder.putColor(0, i2);
        } else {
            fontSymbolBuilder.setColorType(ColorType.ICON_G5);
        }
        // Interrupts any earlier load still running, so its result is not posted if it has not
        // passed the interrupt check yet.
        cancelLoading();
        this.executor = Executors.newSingleThreadExecutor();
        try {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(70422);
                    final Drawable drawable = (Drawable) FontSymbolHelper.getInstance().createDrawable(context, fontSymbolBuilder, false, false);
                    // Skips the post when a later cancelLoading has interrupted this thread via
                    // shutdownNow.
                    if (!Thread.currentThread().isInterrupted()) {
                        IconLoader.getMainHandler(IconLoader.this).post(new Runnable() {
                            @Override
                            public void run() {
                                AppMethodBeat.i(71349);
                                // Runs on the main thread. An invalid drawable leaves both the
                                // callback and the view untouched. This code never sets the
                                // drawable on the ImageView; it only toggles visibility, GONE on
                                // large screens and VISIBLE otherwise.
                                if (IconLoader.isValidDrawable(drawable)) {
                                    IconLoadCallback iconLoadCallback2 = iconLoadCallback;
                                    if (iconLoadCallback2 != null) {
                                        iconLoadCallback2.onIconLoaded(drawable);
                                    }
                                    if (IconLoader.isLargeScreen(context)) {
                                        imageView.setVisibility(View.GONE);
                                    } else {
                                        imageView.setVisibility(View.VISIBLE);
                                    }
                                }
                                AppMethodBeat.o(71349);
                            }
                        });
                    }
                    AppMethodBeat.o(70422);
                }
            });
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
        // Stops new submissions but lets the queued task finish. Until it terminates,
        // cancelLoading can still interrupt it.
        this.executor.shutdown();
        AppMethodBeat.o(66050);
    }

    /**
     * Sets the drawable on the view only when it is non-null, with no validity check, and returns
     * it either way, possibly as null. Auto-mirror is enabled on this icon.
     */
    public Object loadToolbarIcon(Context context, ImageView imageView, int i) {
        AppMethodBeat.i(66080);
        FontSymbolHelper.FontSymbolBuilder fontSymbolBuilder = new FontSymbolHelper.FontSymbolBuilder();
        fontSymbolBuilder.setSymbolType(SymbolType.VTOOLBAR_EMPHASIZE_ICON);
        fontSymbolBuilder.setSizeScale(THREAD_COUNT);
        fontSymbolBuilder.setAutoRefresh(true);
        fontSymbolBuilder.setRenderType(1073247);
        fontSymbolBuilder.setColorType(ColorType.ICON_G2);
        fontSymbolBuilder.setDefaultResId(i);
        fontSymbolBuilder.setAutoMirror(true);
        Drawable drawable = (Drawable) FontSymbolHelper.getInstance().createDrawable(context, fontSymbolBuilder, false, false);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
        AppMethodBeat.o(66080);
        return drawable;
    }

    public static boolean isValidDrawable(Drawable drawable) {
        AppMethodBeat.i(66084);
        boolean isDrawableValid = FontSymbolHelper.getInstance().isDrawableValid(drawable);
        AppMethodBeat.o(66084);
        return isDrawableValid;
    }

    /**
     * Skips a null or already terminated executor. Otherwise it calls shutdownNow, which
     * interrupts the running task.
     */
    public void cancelLoading() {
        AppMethodBeat.i(66092);
        ExecutorService executorService = this.executor;
        if (executorService != null && !executorService.isTerminated()) {
            this.executor.shutdownNow();
        }
        AppMethodBeat.o(66092);
    }
}
