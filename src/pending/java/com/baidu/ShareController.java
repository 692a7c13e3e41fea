/*
 * Runs a share of the current theme when a share item is clicked. A click maps the item's view id
 * to a share type. If an earlier upload left an image, builder and config in place, it shares at
 * once. Otherwise it obtains a bitmap, either by decoding the theme preview on the IO executor or
 * by a screen capture. Custom themes then open a share dialog, while other themes save the bitmap
 * to the cache and either upload it or run the share directly. The busy flag blocks further
 * clicks, and within this class it is cleared only by cancel, notifyShareFailed and release.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.input.api.R;
import com.baidu.input.network.bean.ShareImageBean;
import com.baidu.input.theme.ThemeInfo;

import java.io.File;

public class ShareController
        implements View.OnClickListener {
    public Context context;
    public ShareUtils.ShareCallback listener;
    public boolean busy;
    public ThemeInfo theme;
    public ThemeShareTask shareBuilder;
    /**
     * Bitmap from the last preview decode or capture; it is reused as the thumbnail on the ready
     * path and recycled by release.
     */
    public Bitmap cachedBitmap;
    /**
     * Image URLs returned by a successful upload; once set, later clicks take the ready path.
     */
    public ShareImageBean shareImage;
    public ShareInfo2 shareConfig;
    public ShareWorker shareTask;
    /**
     * Volatile because cancel can set it while the upload callback reads it.
     */
    public volatile boolean cancelled;

    public ShareController(Context context, ShareUtils.ShareCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Must run before clicks, since onClick returns early while shareTask or theme is null. The
     * share list is only filled for a supported theme.
     */
    public void init(View panel, ShareInfo2 config) {
        this.shareConfig = config;
        this.shareTask = new ShareWorker();
        this.theme = loadTheme();
        if (ShareWorker.isThemeSupported(theme)) {
            setupShareList(panel);
        }
    }

    public final void setupShareList(View panel) {
        LinearLayout shareList = (LinearLayout) panel.findViewById(R.id.share_list);
        ShareUtils.addShareItemsWithColor(context, this, shareList, -1);
    }

    @Override
    public void onClick(View v) {
        if (busy) {
            return;
        }
        // View id 0 maps to type 1, 1 to 2, 3 to 3, 2 to 5 and 4 to 4, and any other id to 6;
        // every branch overwrites the initial 4.
        int type = 4;
        switch (v.getId()) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 2:
                type = 5;
                break;
            case 4:
                type = 4;
                break;
            default:
                type = 6;
                break;
        }
        // This check comes after the mapping and leaves busy false, so the click can be retried.
        if (shareTask == null || theme == null) {
            return;
        }
        busy = true;
        cancelled = false;
        if (listener != null) {
            listener.onShareStart();
        }
        // Ready means an earlier upload stored shareImage, shareNewImage stored the builder and
        // init stored the config. The stored URLs are then refilled for this click's type instead
        // of uploading again.
        if (isReady()) {
            if (shareBuilder instanceof ImageShareTask) {
                ((ImageShareTask) shareBuilder).prepareImage();
            }
            fillShareUrls(shareImage, shareBuilder, (byte) type);
            shareBuilder.setThumbnail(cachedBitmap);
            // Skips the run if cancel set the flag after this click reset it.
            if (!cancelled) {
                shareTask.run(context, listener, theme, (byte) type, shareBuilder);
            }
        } else {
            shareImageAsync((byte) type);
        }
    }

    /**
     * The cancel flag and the worker cancel only happen when a worker exists, but busy is always
     * cleared.
     */
    public void cancel() {
        if (shareTask != null) {
            this.cancelled = true;
            shareTask.cancel();
        }
        busy = false;
    }

    public final boolean isReady() {
        return shareImage != null && shareBuilder != null && shareConfig != null;
    }

    /** Returns 1 for a custom theme, 2 otherwise. */
    public final int getThemeType() {
        if (theme != null && theme.themeType == ThemeInfo.ThemeType.THEME_CUSTOM) {
            return 1;
        }
        return 2;
    }

    /**
     * Pauses the IME animator and marks the capture task as animating while a capture is pending.
     */
    public final void setLoading(boolean loading) {
        if (ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().getAnimManager().getAnimator().setPaused(loading);
        }
        BitmapCaptureTask.setAnimating(loading);
    }

    /**
     * Preview path: the file is decoded off the main thread. Capture path: loading is switched on
     * before the capture and off in its callback. Both paths store cachedBitmap and continue in
     * shareBitmap.
     */
    public final void shareImageAsync(final byte type) {
        if (shouldShowPreview()) {
            ThreadPools.getIoExecutor().execute(() -> {
                cachedBitmap = BitmapFactory.decodeFile(ThemeInfo.getPreviewPath(theme.fileName));
                shareBitmap(type, cachedBitmap);
            });
        } else {
            setLoading(true);
            BitmapCaptureTask.startCapture((previewWidth, previewHeight) -> {
                setLoading(false);
                cachedBitmap = BitmapCaptureTask.getCapturedBitmap();
                shareBitmap(type, cachedBitmap);
            });
        }
    }

    /**
     * Because && binds tighter than ||, the last clause is portrait mode AND A/B option 30
     * differing from the level of the height/width ratio. Any one of the four clauses selects the
     * preview, given a theme.
     */
    public final boolean shouldShowPreview() {
        return theme != null && (ImeGlobal.miniMapMode > 0
                || PanelHeight.getBottomHeight() > 0
                || ImeGlobal.isInSkinMode()
                || AppConfig3.isPortrait
                && ImeGlobal.abTestConfig.getByteOption(
                30) != ImeConfig.scaleToLevel(
                AppConfig3.displayHeight * 1f
                        / AppConfig3.displayWidth));
    }

    /**
     * Only an ImageShareTask builder with an item for this type is filled. In that case imageUrls
     * must be non-null, because its fields are read directly.
     */
    public final void fillShareUrls(ShareImageBean imageUrls, ThemeShareTask builder, byte type) {
        if (builder instanceof ImageShareTask) {
            ShareInfo2.ShareItem item = ((ImageShareTask) builder).getShareItem(type);
            if (item != null) {
                item.shareUrl = imageUrls.shareUrl;
                item.thumbUrl = imageUrls.thumb;
                item.imageUrl = imageUrls.imgUrl;
            }
        }
    }

    /**
     * Needs shareConfig and theme from init. Custom themes (type 1) go to the dialog, and all
     * others build a new image share.
     */
    public final void shareBitmap(byte type, Bitmap bitmap) {
        if (shareConfig == null || theme == null) {
            return;
        }
        if (getThemeType() == 1) {
            shareThemeBitmap(type, bitmap);
        } else {
            shareNewImage(type, bitmap);
        }
    }

    /**
     * Replaces the builder on every call and always saves the bitmap to the cache. It uploads when
     * fetchType is 0 or the share type is 1. Otherwise it runs at once, setting the thumbnail only
     * when fetchType is 1.
     */
    public final void shareNewImage(byte type, Bitmap bitmap) {
        shareBuilder = new ImageShareTask(context, theme);
        ((ImageShareTask) shareBuilder).setConfig(shareConfig);
        String cachePath = saveBitmapToCache(bitmap);
        if (shareConfig.fetchType == 0 || type == 1) {
            uploadShareImage(cachePath, theme.uri, type, shareBuilder);
        } else {
            if (shareConfig.fetchType == 1) {
                shareBuilder.setThumbnail(bitmap);
            }
            shareTask.run(context, listener, theme, type, shareBuilder);
        }
    }

    public final void shareThemeBitmap(byte type, Bitmap bitmap) {
        // A null or recycled bitmap falls back to the theme's stored image path instead of a
        // cached file.
        String imageUrl = (bitmap == null || bitmap.isRecycled()) ?
                theme.imagePath : saveBitmapToCache(bitmap);
        ThemeInfo info = new ThemeInfo(theme.id);
        info.imagePath = imageUrl;
        info.name = theme.name;
        ThemeShareDialog dialog = new ThemeShareDialog
                (AppConfig3.getApplication(), info);
        dialog.setBitmap(bitmap);
        dialog.setListener(listener);
        dialog.show(type);
    }

    public final String saveBitmapToCache(Bitmap bitmap) {
        // The name is the current time in milliseconds plus the suffix at index 4, placed in the
        // share_cache folder of the external cache; missing parent folders are created first.
        String name = System.currentTimeMillis()
                + FileTypes.SUFFIXES[4];
        String path = FilePathManager.getInstance().
                getExternalCacheFile("share_cache" + File.separator + name).getPath();
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        SkinFileUtils.saveBitmap(bitmap, path);
        return path;
    }

    public final void uploadShareImage(final String path, String uri, final byte type,
                                  final ThemeShareTask builder) {
        // When A/B option 2439 is off, the cached file is deleted and the share is reported failed.
        if (!ImeGlobal.abTestConfig.getBoolOption(2439)) {
            FileUtils8.forceDelete(new File(path));
            notifyShareFailed();
            return;
        }
        // On success, the stored response makes isReady true for later clicks, since the builder
        // and config are already set.
        RequestWrapper.genShareRequest(getThemeType(),
                2, uri, new File(path)).enqueue(
                new RequestCallback<ApiResponse<ShareImageBean>>() {
                    @Override
                    public void onSuc(ApiResponse<ShareImageBean> response) {
                        // The temporary upload file is deleted on success and on failure alike.
                        FileUtils8.forceDelete(new File(path));
                        if (response.error == 0
                                && response.data != null) {
                            shareImage = response.data;
                            fillShareUrls(shareImage, builder, type);
                            // A cancel during the upload, or a release that cleared shareTask,
                            // stops the share from running.
                            if (!cancelled && shareTask != null) {
                                shareTask.run(context, listener, theme, type, builder);
                            }
                        } else {
                            notifyShareFailed();
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        FileUtils8.forceDelete(new File(path));
                        notifyShareFailed();
                    }
                });
    }

    /**
     * Frees the controller for the next click and reports the single result "fail".
     */
    public final void notifyShareFailed() {
        busy = false;
        if (listener != null) {
            listener.onShareComplete(new String[]{"fail"});
        }
    }

    /**
     * Clearing shareConfig makes isReady false even though shareImage and shareBuilder are kept.
     * onClick also returns early while shareTask and theme stay null.
     */
    public void release() {
        busy = false;
        theme = null;
        shareConfig = null;
        shareTask = null;
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    /**
     * Reads the current theme from the theme factory of the input context.
     */
    public ThemeInfo loadTheme() {
        ThemeInfoFactory factory = InputContext.getThemeFactory();
        return factory.getCurrentTheme();
    }
}
