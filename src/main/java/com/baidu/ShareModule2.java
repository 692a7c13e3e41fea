/*
 * Routes a share of a picture, GIF, file or list of images from the keyboard to the current target
 * package (AppConfig3.getPackageName2()). The public entry points store the sizes, the result
 * callback and a popup-backed ShareAction in fields, then dispatchShare picks a path by share
 * type. Web URIs are downloaded first, through the image loader or EmojiVideoCache, and local
 * paths go on directly. Each path builds a ShareParam and hands a send task to shareOrFallback,
 * which runs it now or lets an EmojiAcsGuide stop it. sendShareParam then tries the target's own
 * channel, then the popup, or sends directly for the two restricted packages. A new request
 * overwrites the fields of the previous one.
 */
package com.baidu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.ImageType;
import com.baidu.input.common.share.ShareParam;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareModule2 extends AppStateHolder implements EmotionCacheService, SharePanel {
    /**
     * Call-site description for InputConnection.commitText, built once in the static block and
     * passed along when text is committed directly.
     */
    public static JoinPoint.StaticPart joinPoint;
    /**
     * The ShareAction of the latest request; dismiss() forwards to it.
     */
    public ShareAction listener;

    /**
     * Result callback of the latest request, used by notifyShareResult and handed to the share
     * panel.
     */
    public ShareCallback resultCallback;
    /**
     * Image sizes of the latest request, passed unchanged to the share panel.
     */
    public int[] sizes;

    static {
        AppMethodBeat.i(142254);
        initJoinPoints();
        AppMethodBeat.o(142254);
    }

    /**
     * Static trampolines that let the anonymous download callbacks reach the instance share
     * methods; each one only forwards its arguments.
     */
    public static void dispatchImageFile(ShareModule2 shareModule, String str, ShareAction shareAction) {
        AppMethodBeat.i(142251);
        shareModule.shareFile(str, shareAction);
        AppMethodBeat.o(142251);
    }

    public static void dispatchText(ShareModule2 shareModule, String str, ShareAction shareAction) {
        AppMethodBeat.i(142252);
        shareModule.shareText(str, shareAction);
        AppMethodBeat.o(142252);
    }

    public static void dispatchGif(ShareModule2 shareModule, String str, ShareAction shareAction) {
        AppMethodBeat.i(142253);
        shareModule.shareGif(str, shareAction);
        AppMethodBeat.o(142253);
    }

    /**
     * Stores the fields first, so the asynchronous steps that follow read this request's values.
     * Type 2 goes to shareTextOrFile, 3 to shareImageOrDownload and 5 to downloadThenShare; any
     * other type only updates the fields and shares nothing.
     */
    public void dispatchShare(ShareAction shareAction, String rawUri, int shareType, int[] imageSize, ShareCallback shareCallback) {
        AppMethodBeat.i(142215);
        sizes = imageSize;
        resultCallback = shareCallback;
        listener = shareAction;
        switch (shareType) {
            case 2:
                shareTextOrFile(rawUri, shareAction);
                break;
            case 3:
                shareImageOrDownload(rawUri, shareAction);
                break;
            case 5:
                downloadThenShare(rawUri, shareAction);
                break;
        }
        AppMethodBeat.o(142215);
    }

    public final void downloadThenShare(String rawUri, ShareAction shareAction) {
        AppMethodBeat.i(142223);
        // A web URI is downloaded and shared from the local file; anything else is taken as a
        // local path and shared as a GIF at once.
        if (ShareUtils2.isHttpUrl(rawUri)) {
            shareWithImageLoader(rawUri, new ImageLoadCallback() {
                @Override
                public void onImageReady(File file, ImageType imageType) {
                    AppMethodBeat.i(134997);
                    // A file the loader reports as IMAGE goes down the type-2 path, and any other
                    // type goes down the GIF path.
                    if (imageType == ImageType.IMAGE) {
                        dispatchText(ShareModule2.this, file.getAbsolutePath(), shareAction);
                    } else {
                        dispatchGif(ShareModule2.this, file.getAbsolutePath(), shareAction);
                    }
                    AppMethodBeat.o(134997);
                }

                // A failed download ends here without calling resultCallback.
                @Override
                public void onImageFailed() {
                }
            });
        } else {
            shareGif(rawUri, shareAction);
        }
        AppMethodBeat.o(142223);
    }

    public final void shareImageOrDownload(String rawUri, ShareAction shareAction) {
        AppMethodBeat.i(142222);
        // A web URI is fetched through EmojiVideoCache and the ready file is shared as type 3; a
        // failed fetch does nothing.
        if (ShareUtils2.isHttpUrl(rawUri)) {
            prepareVideoFile(rawUri, new EmojiVideoCache.VideoCallback() {
                @Override
                public void onReady(File file) {
                    AppMethodBeat.i(145063);
                    dispatchImageFile(ShareModule2.this, file.getAbsolutePath(), shareAction);
                    AppMethodBeat.o(145063);
                }

                @Override
                public void onError() {
                }
            });
        } else {
            shareFile(rawUri, shareAction);
        }
        AppMethodBeat.o(142222);
    }

    public final void shareTextOrFile(String rawUri, ShareAction shareAction) {
        AppMethodBeat.i(142224);
        // Web URIs are downloaded and shared as type 2 whatever image type the loader reports.
        if (ShareUtils2.isHttpUrl(rawUri)) {
            shareWithImageLoader(rawUri, new ImageLoadCallback() {
                @Override
                public void onImageReady(File file, ImageType imageType) {
                    AppMethodBeat.i(132772);
                    dispatchText(ShareModule2.this, file.getAbsolutePath(), shareAction);
                    AppMethodBeat.o(132772);
                }

                @Override
                public void onImageFailed() {
                }
            });
        } else {
            shareText(rawUri, shareAction);
        }
        AppMethodBeat.o(142224);
    }


    public final void shareWithImageLoader(String imageUrl, ImageLoadCallback callback) {
        AppMethodBeat.i(142244);
        // With no callback nothing is loaded, since the result would have nowhere to go.
        if (callback == null) {
            AppMethodBeat.o(142244);
            return;
        }
        // The URL goes in as the request tag, and the loader reports the downloaded file through
        // callback.
        ImageLoader.RequestBuilder with = ImageLoader.with(ImeGlobal.imeService);
        with.setTag(imageUrl);
        with.load(callback);
        AppMethodBeat.o(142244);
    }

    public final void prepareVideoFile(String videoUrl, EmojiVideoCache.VideoCallback callback) {
        AppMethodBeat.i(142243);
        if (callback == null) {
            AppMethodBeat.o(142243);
        } else {
            EmojiVideoCache.prepareVideo(videoUrl, callback);
            AppMethodBeat.o(142243);
        }
    }

    public final void shareText(String text, ShareAction shareAction) {
        AppMethodBeat.i(142225);
        // Type 2 keeps its path in the image-path slot, which collectShareTargets and
        // sendShareParam read back for this type.
        ShareParam text2 = new ShareParam().setType(2).setImagePath(text);
        // The send is wrapped in a Runnable so that shareOrFallback can run it now or not at all.
        shareOrFallback(text2, () -> {
            AppMethodBeat.i(142250);
            sendShareParam(text2, shareAction);
            AppMethodBeat.o(142250);
        }, false);
        AppMethodBeat.o(142225);
    }

    public final void shareGif(String fileUri, ShareAction shareAction) {
        AppMethodBeat.i(142226);
        // The GIF is first copied into the share cache unless the package is restricted; a failed
        // copy leaves the GIF path null.
        String cacheGifFile = cacheGifFile(fileUri);
        ShareParam createIntent = new ShareParam().setType(5).setGifPath(cacheGifFile);
        shareOrFallback(createIntent, () -> {
            AppMethodBeat.i(142249);
            sendShareParam(createIntent, shareAction);
            AppMethodBeat.o(142249);
        }, false);
        AppMethodBeat.o(142226);
    }

    public final void shareFile(String fileUri, ShareAction shareAction) {
        AppMethodBeat.i(142229);
        // Type 3 keeps the path as given, with no cache copy.
        ShareParam filePath = new ShareParam().setType(3).setVideoPath(fileUri);
        shareOrFallback(filePath, () -> {
            AppMethodBeat.i(142248);
            sendShareParam(filePath, shareAction);
            AppMethodBeat.o(142248);
        }, true);
        AppMethodBeat.o(142229);
    }

    /**
     * Same field setup as dispatchShare, but for a list of images. If copying one image into the
     * cache throws, the error is printed and nothing is shared or reported.
     */
    public void shareFileList(ShareAction shareAction, List<String> fileUris, int[] imageSize, ShareCallback shareCallback) {
        AppMethodBeat.i(142218);
        sizes = imageSize;
        resultCallback = shareCallback;
        listener = shareAction;
        try {
            shareImageList(fileUris, shareAction);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(142218);
    }

    public final void shareImageList(List<String> fileUris, ShareAction shareAction) throws IOException {
        AppMethodBeat.i(142230);
        // Copies are made first, so the ShareParam holds only paths under share_cache.
        List<String> cacheShareImages = cacheShareImages(fileUris);
        ShareParam list = new ShareParam().setType(7).setImagePaths(cacheShareImages);
        shareOrFallback(list, () -> {
            AppMethodBeat.i(142247);
            sendShareParam(list, shareAction);
            AppMethodBeat.o(142247);
        }, false);
        AppMethodBeat.o(142230);
    }

    /**
     * Maps each source to share_cache/<name> with its last extension replaced by .png: "a.jpg"
     * becomes "a.png", "x.tar.gz" becomes "x.tar.png", and a name with no dot stays unchanged. An
     * existing cache file is reused without copying, so sources with the same name share one cache
     * path. The output order follows the input order.
     */
    public final List<String> cacheShareImages(List<String> fileUris) throws IOException {
        AppMethodBeat.i(142231);
        ArrayList arrayList = new ArrayList();
        for (String str : fileUris) {
            String name = new File(str).getName();
            String replaceFirst = FilePathManager.getInstance().getExternalCachePath("share_cache") + File.separator + name.replaceFirst("\\.[^\\.]+$", ".png");
            if (!FileUtils8.exists4(replaceFirst)) {
                FileUtils8.copyFileByPath(str, replaceFirst);
            }
            arrayList.add(replaceFirst);
        }
        AppMethodBeat.o(142231);
        return arrayList;
    }

    /**
     * Last step of every share path; the SDK manager is initialised on each call before any
     * branch. Outside the restricted packages, it first tries the target's own channel and counts
     * success with suffix _0. Otherwise it opens the panel through shareAction and counts _1. A
     * restricted package is sent to directly and a result code is reported.
     */
    public final void sendShareParam(ShareParam shareParam, ShareAction shareAction) {
        AppMethodBeat.i(142232);
        AppSdkManager.initialize(AppConfig3.getApplication());
        if (!isRestrictedHost()) {
            if (tryShareViaHost(shareParam)) {
                BehaviorLogger.getInstance().addCount(50293, AppConfig3.getPackageName2() + "_0");
                AppMethodBeat.o(142232);
                return;
            }
            // With no shareAction, a failed channel share ends with nothing shown or counted.
            if (shareAction != null) {
                shareAction.showSharePanel(shareParam, sizes, resultCallback);
                BehaviorLogger.getInstance().addCount(50293, AppConfig3.getPackageName2() + "_1");
            }
            AppMethodBeat.o(142232);
            return;
        }
        // First restricted package: the param goes out directly on channel 3.
        if (AppConfig3.getPackageName2().equals("com.tencent.mobileqq")) {
            shareParam.setChannel(3);
            ShareChannelHelper.shareDirect(shareParam, context);
            notifyShareResult("QQ_direct");
            AppMethodBeat.o(142232);
            return;
        }
        if (AppConfig3.getPackageName2().equals("com.tencent.mm")) {
            // Second restricted package: any param that is not a type-2 param with a non-empty
            // path is shared through an SDK session on channel 1. A type-2 param with a path is
            // turned into text and committed into the current field instead.
            if (shareParam.getType() != 2 || TextUtils.isEmpty(shareParam.getImagePath())) {
                shareParam.setChannel(1);
                AppSdkManager.createSession(ImeGlobal.imeService).share(shareParam);
            } else {
                InputConnection sysConnection = ImeGlobal.imeService.getSysConnection();
                String text = ShareTextHelper.toCommitText(shareParam.getImagePath());
                // commitText call routed through its around advice
                JoinPoint invocation = JoinPointFactory.newInvoker(joinPoint, this, sysConnection, text, Boxing.boxInt(1));
                // text is declared String, so this test fails only when toCommitText returns null,
                // and then the plain commitText runs without the around advice.
                if (text instanceof String) {
                    Boxing.unboxBoolean(commitTextAround(this, sysConnection, text, 1, invocation, InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) invocation, sysConnection, text, 1));
                } else {
                    commitTextCall(this, sysConnection, text, 1, invocation);
                }
            }
            // Reported for both sub-branches of this package.
            notifyShareResult("wechat_direct");
        }
        AppMethodBeat.o(142232);
    }

    /**
     * Tags the param with the target package and channel 6 and asks ShareChannelHelper whether
     * that route works. On success it shares through a new SDK session and returns true. On
     * failure it sets the package back to null and returns false, with channel 6 still set. An
     * empty package name returns false before the param is touched.
     */
    public static boolean tryShareViaHost(ShareParam shareParam) {
        AppMethodBeat.i(142234);
        String packageName2 = AppConfig3.getPackageName2();
        if (TextUtils.isEmpty(packageName2)) {
            AppMethodBeat.o(142234);
            return false;
        }
        shareParam.setPackageName(packageName2);
        shareParam.setChannel(6);
        if (ShareChannelHelper.canShare(shareParam)) {
            AppSdkManager.createSession(ImeGlobal.imeService).share(shareParam);
            AppMethodBeat.o(142234);
            return true;
        }
        shareParam.setPackageName(null);
        AppMethodBeat.o(142234);
        return false;
    }

    /**
     * Gathers the file paths of a param from the slot its type uses: 2 the image path, 3 the video
     * path, 5 the GIF path, and 7 the image-path list. Any other type gives an empty list.
     */
    public static List<String> collectShareTargets(ShareParam shareParam) {
        AppMethodBeat.i(142235);
        ArrayList arrayList = new ArrayList();
        int l = shareParam.getType();
        if (l != 2) {
            if (l == 3) {
                arrayList.add(shareParam.getVideoPath());
            } else if (l != 5) {
                if (l == 7) {
                    arrayList.addAll(shareParam.getImagePaths());
                }
            } else {
                arrayList.add(shareParam.getGifPath());
            }
        } else {
            arrayList.add(shareParam.getImagePath());
        }
        AppMethodBeat.o(142235);
        return arrayList;
    }

    /**
     * Only for the restricted packages: it shows the EmojiAcsGuide when needed and returns the
     * guide's answer, and true stops shareOrFallback from running the send. Other packages always
     * get false.
     */
    public final boolean shouldSkipShare(ShareParam shareParam, Runnable task, boolean z) {
        AppMethodBeat.i(142237);
        if (!isRestrictedHost()) {
            AppMethodBeat.o(142237);
            return false;
        }
        boolean a2 = new EmojiAcsGuide(ModuleManager2.get(ImeHost.class).getRootView()).showGuideIfNeeded(false);
        AppMethodBeat.o(142237);
        return a2;
    }

    /**
     * When AcsServiceManager is ready, flushShareQueue runs before the send. Otherwise the send
     * runs unless shouldSkipShare returns true, in which case nothing is sent or reported.
     */
    public final void shareOrFallback(ShareParam shareParam, Runnable task, boolean z) {
        AppMethodBeat.i(142236);
        if (isPrivateCommandReady()) {
            flushShareQueue();
            task.run();
        } else if (!shouldSkipShare(shareParam, task, z)) {
            task.run();
        }
        AppMethodBeat.o(142236);
    }

    public final boolean isPrivateCommandReady() {
        AppMethodBeat.i(142238);
        AcsServiceManager instance = AcsServiceManager.getInstance(this.context);
        // Ready requires both a connection and a bound service.
        boolean ready = instance.isConnected() && instance.isAcsServiceBound();
        AppMethodBeat.o(142238);
        return ready;
    }

    /**
     * Acts only for a restricted package with a ready AcsServiceManager, and then schedules a
     * heartbeat. When called from shareOrFallback, readiness is already checked, so only the
     * package test decides.
     */
    public final void flushShareQueue() {
        AppMethodBeat.i(142239);
        if (!isRestrictedHost()) {
            AppMethodBeat.o(142239);
            return;
        }
        if (isPrivateCommandReady()) {
            AcsServiceManager.getInstance(ImeGlobal.imeService).scheduleHeartbeat();
        }
        AppMethodBeat.o(142239);
    }

    /**
     * True only for the two package names compared here; an empty or null name gives false before
     * any comparison.
     */
    public static boolean isRestrictedHost() {
        boolean z = false;
        AppMethodBeat.i(142240);
        if (TextUtils.isEmpty(AppConfig3.getPackageName2())) {
            AppMethodBeat.o(142240);
            return false;
        }
        if (AppConfig3.getPackageName2().equals("com.tencent.mm") || AppConfig3.getPackageName2().equals("com.tencent.mobileqq")) {
            z = true;
        }
        AppMethodBeat.o(142240);
        return z;
    }

    /**
     * True only when the target is the single package named here and that package declares the
     * private-command flag in its meta-data.
     */
    public static boolean isBaiduHiSupported() {
        AppMethodBeat.i(142241);
        if (TextUtils.isEmpty(AppConfig3.getPackageName2())) {
            AppMethodBeat.o(142241);
            return false;
        }
        boolean z = AppConfig3.getPackageName2().equals("com.baidu.hi") && hasPrivateCommandSupport("com.baidu.hi");
        AppMethodBeat.o(142241);
        return z;
    }

    /**
     * Reads a boolean from the package's application meta-data, defaulting to false; a package
     * that is not installed also gives false.
     */
    public static boolean hasPrivateCommandSupport(String str) {
        boolean z;
        AppMethodBeat.i(142242);
        try {
            Bundle metaData = AppConfig3.getApplication().getPackageManager().getApplicationInfo(str, PackageManager.GET_META_DATA).metaData;
            z = metaData != null && metaData.getBoolean("support_baidu_inputmethod_private_command", false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            z = false;
        }
        AppMethodBeat.o(142242);
        return z;
    }

    /**
     * With no callback, the result code is dropped.
     */
    public final void notifyShareResult(String resultCode) {
        AppMethodBeat.i(142245);
        if (resultCallback != null) {
            resultCallback.onResult(resultCode);
        }
        AppMethodBeat.o(142245);
    }

    /**
     * Sends each file of the param to the target as a private command: it builds a content URI for
     * the file, grants it to the target package and puts it in the bundle. With no input
     * connection the grants still happen but nothing is sent. The statistic is recorded either
     * way, even for an empty list.
     */
    public static void sendEmotion(ShareParam shareParam) {
        AppMethodBeat.i(142233);
        List<String> collectShareTargets = collectShareTargets(shareParam);
        InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
        for (String str : collectShareTargets) {
            Bundle bundle = new Bundle();
            File file = new File(str);
            Uri a2 = ShareUtils2.getUriForFile(ImeGlobal.imeService, file.getPath());
            grantUriToPackage(ImeGlobal.imeService, a2, AppConfig3.getPackageName2());
            bundle.putParcelable("emotion_uri", a2);
            if (currentInputConnection != null) {
                currentInputConnection.performPrivateCommand("com.baidu.input.emotion", bundle);
            }
        }
        StatisticsManager.getInstance().record(1024);
        AppMethodBeat.o(142233);
    }

    public static void grantUriToPackage(Context context, Uri uri, String str) {
        AppMethodBeat.i(142246);
        if (uri != null) {
            // Flag 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
            // FLAG_GRANT_WRITE_URI_PERMISSION (2).
            context.grantUriPermission(str, uri, 3);
        }
        AppMethodBeat.o(142246);
    }

    /**
     * Restricted packages get the original path back. Others get a copy in share_cache with the
     * extension changed to .gif, so "smile.webp" becomes "smile.gif". An existing copy is reused,
     * and a failed copy returns null.
     */
    public static String cacheGifFile(String originalPath) {
        AppMethodBeat.i(142228);
        if (isRestrictedHost()) {
            AppMethodBeat.o(142228);
            return originalPath;
        }
        String name = new File(originalPath).getName();
        String replaceFirst = FilePathManager.getInstance().getExternalCachePath("share_cache") + File.separator + name.replaceFirst("\\.[^\\.]+$", ".gif");
        if (FileUtils8.exists4(replaceFirst)) {
            AppMethodBeat.o(142228);
            return replaceFirst;
        }
        try {
            FileUtils8.copyFileByPath(originalPath, replaceFirst);
        } catch (IOException e) {
            e.printStackTrace();
            AppMethodBeat.o(142228);
            return null;
        }
        AppMethodBeat.o(142228);
        return replaceFirst;
    }

    /**
     * Works like cacheGifFile but takes the extension from the caller, so ("a.jpg", "png") maps to
     * share_cache/a.png.
     */
    public static String cacheShareFile(String str, String str2) {
        AppMethodBeat.i(142227);
        if (isRestrictedHost()) {
            AppMethodBeat.o(142227);
            return str;
        }
        String name = new File(str).getName();
        String replaceFirst = FilePathManager.getInstance().getExternalCachePath("share_cache") + File.separator + name.replaceFirst("\\.[^\\.]+$", "." + str2);
        if (FileUtils8.exists4(replaceFirst)) {
            AppMethodBeat.o(142227);
            return replaceFirst;
        }
        try {
            FileUtils8.copyFileByPath(str, replaceFirst);
        } catch (IOException e) {
            e.printStackTrace();
            AppMethodBeat.o(142227);
            return null;
        }
        AppMethodBeat.o(142227);
        return replaceFirst;
    }

    /**
     * Builds the ShareAction used as the panel fallback. showSharePanel opens a SharePopup in the
     * floating window with initText and shareMode, and the channel picked there is reported with
     * the request's callback. dismiss hides the popup only while it is showing.
     */
    public final ShareAction createPopupListener(final String initText, final int shareMode) {
        AppMethodBeat.i(142217);
        ShareAction popupListener = new ShareAction() {

            @Override
            public void showSharePanel(final ShareParam shareParam, int[] sizes, final ShareCallback shareCallback) {
                AppMethodBeat.i(144912);
                if (ImeGlobal.floatingWindowHolder != null) {
                    // Any popup already there is hidden before the new one replaces it.
                    ImeGlobal.floatingWindowHolder.hidePopup();
                    SharePopup sharePopup = new SharePopup(ImeGlobal.floatingWindowHolder, shareParam, shareMode, channel -> {
                        AppMethodBeat.i(144914);
                        ShareDialogTrace.reportShareChannel(channel, shareCallback);
                        AppMethodBeat.o(144914);
                    });
                    if (!TextUtils.isEmpty(initText)) {
                        sharePopup.setText(initText);
                    }
                    ImeGlobal.floatingWindowHolder.setPopupHandler(sharePopup);
                    // The popup is shown at the keymap view only when the service and its view
                    // manager exist; otherwise it is set but not shown.
                    if (!(ImeGlobal.imeService == null || ImeGlobal.imeService.getKeymapViewManager() == null)) {
                        ImeGlobal.floatingWindowHolder.showAt(ImeGlobal.imeService.getKeymapViewManager().getKeymapView());
                    }
                }
                AppMethodBeat.o(144912);
            }

            @Override
            public void dismiss() {
                AppMethodBeat.i(144913);
                if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing()) {
                    ImeGlobal.floatingWindowHolder.hidePopup();
                }
                AppMethodBeat.o(144913);
            }
        };
        AppMethodBeat.o(142217);
        return popupListener;
    }

    /**
     * For one package a short toast is shown and the request ends without calling shareCallback.
     * Every other package goes through dispatchShare with shareMode as the share type and a popup
     * that uses mode 1 and shows attribution as its text.
     */
    @Override // com.baidu.EmotionCacheService
    public void shareWithText(String rawUri, int shareMode, int[] imageSize, String attribution, ShareCallback shareCallback) {
        AppMethodBeat.i(142216);
        String packageName2 = AppConfig3.getPackageName2();
        if (TextUtils.isEmpty(packageName2) || !"com.android.notes".equals(packageName2)) {
            sizes = imageSize;
            dispatchShare(createPopupListener(attribution, 1), rawUri, shareMode, imageSize, shareCallback);
            AppMethodBeat.o(142216);
            return;
        }
        ToastUtil.showText(ImeGlobal.imeService, "当前应用不支持，建议在微信、QQ中使用", Toast.LENGTH_SHORT);
        AppMethodBeat.o(142216);
    }

    @Override // com.baidu.EmotionCacheService
    public void shareImages(List<String> fileUris, int[] imageSize, String shareText, ShareCallback shareCallback) {
        AppMethodBeat.i(142219);
        // Image lists always give the popup mode 1.
        shareFileList(createPopupListener(shareText, 1), fileUris, imageSize, shareCallback);
        AppMethodBeat.o(142219);
    }

    @Override // com.baidu.EmotionCacheService
    public void share(String rawUri, int shareMode, int[] imageSize, ShareCallback shareCallback) {
        AppMethodBeat.i(142213);
        // No attribution is passed, so the popup gets no initial text.
        shareWithText(rawUri, shareMode, imageSize, null, shareCallback);
        AppMethodBeat.o(142213);
    }

    @Override // com.baidu.EmotionCacheService
    public void shareWithMode(String rawUri, int shareType, int quality, int[] imageSize, ShareCallback shareCallback) {
        AppMethodBeat.i(142214);
        sizes = imageSize;
        // quality becomes the popup's mode, and the popup gets no initial text.
        dispatchShare(createPopupListener(null, quality), rawUri, shareType, imageSize, shareCallback);
        AppMethodBeat.o(142214);
    }

    @Override // com.baidu.EmotionCacheService
    public void dismiss() {
        AppMethodBeat.i(142221);
        // Hides only the popup of the latest request.
        if (listener != null) {
            listener.dismiss();
        }
        AppMethodBeat.o(142221);
    }

    /**
     * Describes the call InputConnection.commitText(CharSequence, int) returning boolean, which
     * sendShareParam wraps.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(142257);
        JoinPointFactory factory = new JoinPointFactory("ShareModule.java", ShareModule2.class);
        joinPoint = factory.makeStaticPart("method-call",
                factory.makeMethodSignature("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int",
                "arg0:arg1", "", "boolean"), 427);
        AppMethodBeat.o(142257);
    }

    /**
     * When the aspect reports that the system connection is not active, the plain commitText goes
     * ahead. Otherwise the text goes through the secondary wrapper of sysConnection. The result
     * comes back boxed.
     */
    public static final Object commitTextAround(ShareModule2 shareModule, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint methodInvocation, InputConnectionAspect adviceDispatcher,
            ProceedingJoinPoint proceedingInvocation, InputConnection sysConnection, String text, int newCursorPosition) {
        AppMethodBeat.i(142256);
        if (!InputConnectionAspect.isSystemConnectionActive(adviceDispatcher)) {
            Object result = Boxing.boxBoolean(commitTextCall(shareModule, inputConnection, charSequence, i, proceedingInvocation));
            AppMethodBeat.o(142256);
            return result;
        }
        Boolean commitText = SysInputConnectionHelper.getSecondaryWrapper(sysConnection).commitText(text, newCursorPosition);
        AppMethodBeat.o(142256);
        return commitText;
    }

    /**
     * Commits charSequence on inputConnection with cursor position i and returns the connection's
     * answer.
     */
    public static final boolean commitTextCall(ShareModule2 shareModule, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint methodInvocation) {
        AppMethodBeat.i(142255);
        boolean commitText = inputConnection.commitText(charSequence, i);
        AppMethodBeat.o(142255);
        return commitText;
    }
}
