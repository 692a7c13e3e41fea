/*
 * Prefetches the files behind a scene's animations on background jobs. ensureBackAnimDownloaded
 * submits a job for the back animations of up to five scene items after the current one.
 * ensureFrontAnimDownloaded and downloadNextStyle go through downloadStyleItems, which picks the
 * current or next style key and fetches the four layers of a batch of at most five overlays. Both
 * paths end in downloadResources, which requests each missing file on the private executor and
 * waits on a CountDownLatch. downloadFile checks each body's MD5 against the upper-cased file name
 * before saving it and recording it in SceneFileDb. A new job of either kind starts only when its
 * future is null or done.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import okhttp3.ResponseBody;

public class SceneDownloader {
    private static final String TAG = "SceneDownloader";
    public Future<Boolean> backAnimFuture;
    /**
     * Set by loadStyleItems and read by resolveItems to find the overlay whose listener gives the
     * start index. The style job calls them in that order.
     */
    public String currentKey;
    /**
     * Created lazily by ensureExecutor. downloadFile subscribes and observes on it, so
     * downloadResources creates it before any request.
     */
    public ExecutorService executor;
    public SceneConfig scene;
    public Future<Boolean> styleFuture;

    public SceneDownloader(SceneConfig sceneConfig) {
        this.scene = sceneConfig;
    }

    public static ArrayMap<String, List<StyleIndex>> getStyleMap(SceneConfig sceneConfig) {
        AppMethodBeat.i(134513);
        if (sceneConfig == null || sceneConfig.getSceneConfig() == null) {
            AppMethodBeat.o(134513);
            return null;
        }
        ArrayMap<String, List<StyleIndex>> styleMap = sceneConfig.getSceneConfig().getMap();
        AppMethodBeat.o(134513);
        return styleMap;
    }

    /**
     * Returns the list position of the first non-null entry whose own index equals i. No match, or
     * an empty list, gives 0, so an unknown index falls back to the start of the list.
     */
    public static int indexOfStyle(List<StyleIndex> list, int i) {
        AppMethodBeat.i(134508);
        int i2 = 0;
        for (int i3 = 0; i3 < list.size(); i3++) {
            if (list.get(i3) != null && list.get(i3).getIndex() == i) {
                i2 = i3;
                break;
            }
        }
        AppMethodBeat.o(134508);
        return i2;
    }

    public final void ensureExecutor() {
        AppMethodBeat.i(134507);
        ExecutorService executorService = this.executor;
        if (executorService == null || executorService.isShutdown()) {
            // Recreated when absent or shut down. With zero core threads, idle workers end after
            // one second.
            this.executor = new ThreadPoolExecutor(0, 10, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        }
        AppMethodBeat.o(134507);
    }

    /**
     * Returns a new list of at most five entries starting at i, and a start at or past the end
     * wraps to 0. With 12 entries, i = 10 gives entries 10 and 11, and i = 12 gives entries 0 to
     * 4. An empty collection gives an empty list.
     */
    public final synchronized List<StyleIndex> takeBatch(List<StyleIndex> collection, int i) {
        AppMethodBeat.i(134515);
        ArrayList arrayList = new ArrayList();
        if (i >= collection.size()) {
            i = 0;
        }
        int i2 = i + 5;
        if (i2 >= collection.size()) {
            i2 = collection.size();
        }
        arrayList.clear();
        if (i <= collection.size() - 1) {
            while (i < i2) {
                arrayList.add(collection.get(i));
                i++;
            }
        }
        AppMethodBeat.o(134515);
        return arrayList;
    }

    public void setScene(SceneConfig sceneConfig) {
        this.scene = sceneConfig;
    }

    /**
     * In strict mode only a mode of exactly 4 enables downloads. Otherwise any positive mode does.
     */
    public boolean isDownloadEnabled() {
        if (ImeSettings2.strictDownloadMode) {
            return AppConfig3.mode == 4;
        }
        return AppConfig3.mode > 0;
    }

    /**
     * Returns true at once when there is no scene or downloads are off. Otherwise it starts a job
     * if none is running and reports whether that job has finished, so callers poll until true.
     */
    public boolean ensureBackAnimDownloaded() {
        AppMethodBeat.i(134510);
        if (this.scene == null || !isDownloadEnabled()) {
            AppMethodBeat.o(134510);
            return true;
        }
        boolean z = false;
        if (this.backAnimFuture == null || this.backAnimFuture.isDone()) {
            android.util.Log.d(TAG, "start download scene back anim");
            this.backAnimFuture = ThreadPools.getExecutor().submit(() -> {
                AppMethodBeat.i(134546);
                List<NamedSparseArray> items = this.scene.getSceneItems();
                if (CollectionUtils2.isEmpty(items)) {
                    Boolean bool = true;
                    AppMethodBeat.o(134546);
                    return bool;
                }
                int current = this.scene.getCurrentIndex();
                // Takes the items after the current one, up to five, clamped to the last item.
                // With current 3 and 6 items, the bound 8 becomes 5, so items 4 and 5 are fetched.
                // When current is the last item, the loop does nothing.
                int i = current + 5;
                if (i > items.size() - 1) {
                    i = items.size() - 1;
                }
                for (int i2 = current + 1; i2 <= i; i2++) {
                    // Each call blocks in downloadResources until that item's files settle, so the
                    // job finishes only after every item in range.
                    downloadBackAnim(this.scene.getSceneItems().get(i2).getDefault(), i2);
                }
                Boolean bool2 = true;
                AppMethodBeat.o(134546);
                return bool2;
            });
        }
        android.util.Log.d(TAG, "downloadSceneBack isDone:" + this.backAnimFuture.isDone());
        if (this.backAnimFuture.isDone()) {
            z = true;
        }
        AppMethodBeat.o(134510);
        return z;
    }

    /**
     * Starts fetching the layers (front, back, centre and side) of the current style's overlays,
     * from the one that shows now (downloadStyleItems with the scene's own style), as
     * ensureBackAnimDownloaded does for the back animations. Returns true at once when there is
     * no scene or downloads are off; otherwise whether the style job has finished, so callers poll
     * again.
     */
    public boolean ensureFrontAnimDownloaded() {
        if (this.scene == null || !isDownloadEnabled()) {
            return true;
        }
        downloadStyleItems(true, -1);
        return this.styleFuture != null && this.styleFuture.isDone();
    }

    /**
     * Returns the key after str in the map's key order, wrapping from the last key to the first. A
     * key not in the map comes back unchanged. With keys a, b, c: b gives c, c gives a, and x
     * gives x. A single key maps to itself.
     */
    public static String nextStyleId(String str, ArrayMap<String, List<StyleIndex>> arrayMap2) {
        AppMethodBeat.i(134509);
        int b = arrayMap2.indexOfKey(str);
        if (b < 0 || b >= arrayMap2.size() - 1) {
            if (b >= 0) {
                String c = arrayMap2.keyAt(0);
                AppMethodBeat.o(134509);
                return c;
            }
            AppMethodBeat.o(134509);
            return str;
        }
        String c2 = arrayMap2.keyAt(b + 1);
        AppMethodBeat.o(134509);
        return c2;
    }

    public static String resolveSceneId(SceneConfig sceneConfig) {
        AppMethodBeat.i(134514);
        if (sceneConfig != null) {
            if (sceneConfig.isStyleScene()) {
                String styleKey = sceneConfig.getStyleKey();
                AppMethodBeat.o(134514);
                return styleKey;
            }
            String sceneKey = sceneConfig.getSceneKey();
            AppMethodBeat.o(134514);
            return sceneKey;
        }
        AppMethodBeat.o(134514);
        return null;
    }

    /**
     * A negative i means: use the index reported by the listener of the overlay stored under
     * currentKey, or 0 when there is none. indexOfStyle maps that style index to a list position,
     * and takeBatch takes up to five entries from there. A null list or scene gives an empty list,
     * which the style job treats as nothing to do.
     */
    public final synchronized List<StyleIndex> resolveItems(List<StyleIndex> list, int i) {
        List<StyleIndex> takeBatch;
        int startIndex;
        AppMethodBeat.i(134511);
        if (list != null && this.scene != null) {
            if (i < 0) {
                OverlayController controller = this.scene.getOverlay(this.currentKey);
                if (controller != null && controller.getListener() != null) {
                    i = controller.getListener().getIndex();
                } else {
                    i = 0;
                }
            }
            // The listener may itself report a negative index, and that is clamped to 0 here.
            if (i >= 0) {
                startIndex = i;
            } else {
                startIndex = 0;
            }
            takeBatch = takeBatch(list, indexOfStyle(list, startIndex));
            AppMethodBeat.o(134511);
            return takeBatch;
        }
        takeBatch = new ArrayList<>();
        AppMethodBeat.o(134511);
        return takeBatch;
    }

    public void downloadNextStyle() {
        AppMethodBeat.i(134516);
        downloadStyleItems(false, -1);
        AppMethodBeat.o(134516);
    }

    /**
     * If z is true, keeps the scene's own style key; otherwise advances to the next key with
     * nextStyleId. The choice is stored in currentKey before that key's entries are returned.
     * Returns null when there is no style map or the scene id is empty, and resolveItems turns
     * null into an empty list.
     */
    public final List<StyleIndex> loadStyleItems(boolean z) {
        AppMethodBeat.i(134512);
        ArrayMap<String, List<StyleIndex>> styleMap = getStyleMap(this.scene);
        String resolveSceneId = resolveSceneId(this.scene);
        if (styleMap == null || TextUtils.isEmpty(resolveSceneId)) {
            AppMethodBeat.o(134512);
            return null;
        }
        String nextStyleId = nextStyleId(resolveSceneId, styleMap);
        if (!z) {
            resolveSceneId = nextStyleId;
        }
        this.currentKey = resolveSceneId;
        List<StyleIndex> list = styleMap.get(this.currentKey);
        AppMethodBeat.o(134512);
        return list;
    }

    public void downloadStyleItems(final boolean z, final int i) {
        AppMethodBeat.i(134517);
        if (!isDownloadEnabled()) {
            AppMethodBeat.o(134517);
            return;
        }
        // While the previous style job runs, this call only logs its state, and its z and i are
        // dropped.
        if (this.styleFuture == null || this.styleFuture.isDone()) {
            this.styleFuture = ThreadPools.getExecutor().submit(() -> {
                AppMethodBeat.i(134543);
                List<StyleIndex> resolveItems = resolveItems(loadStyleItems(z), i);
                if (!resolveItems.isEmpty()) {
                    int size = resolveItems.size();
                    // Walks the batch from the last entry back to the first. It fetches each
                    // overlay's layers, then removes the entry from the batch list that takeBatch
                    // made for this job.
                    while (true) {
                        size--;
                        if (size >= 0) {
                            StyleIndex dataBox = resolveItems.get(size);
                            downloadItemResources(dataBox);
                            resolveItems.remove(dataBox);
                        } else {
                            Boolean bool = true;
                            AppMethodBeat.o(134543);
                            return bool;
                        }
                    }
                } else {
                    Boolean bool2 = true;
                    AppMethodBeat.o(134543);
                    return bool2;
                }
            });
        }
        android.util.Log.d(TAG, "downloadSceneByStyleId isDone: " + this.styleFuture.isDone());
        AppMethodBeat.o(134517);
    }

    /**
     * Each item is fetched and left; the callback only logs, keyed by the scene item index i. It
     * runs once per requested file, with "success" or "fail" as the first array element from
     * notifyUi. Files already on disk produce no callback.
     */
    public final void downloadBackAnim(DrawableItem drawableItem, final int i) {
        AppMethodBeat.i(134518);
        if (drawableItem == null || !isDownloadEnabled()) {
            AppMethodBeat.o(134518);
            return;
        }
        android.util.Log.d(TAG, "start download scene back anim " + i);
        downloadResources(drawableItem, (i2, strArr) -> {
            AppMethodBeat.i(134540);
            if (strArr == null || strArr.length < 1 || !"success".equals(strArr[0])) {
                android.util.Log.d(TAG, "download scene back anim failed " + i);
            } else {
                android.util.Log.d(TAG, "download scene back anim success " + i);
            }
            AppMethodBeat.o(134540);
        });
        AppMethodBeat.o(134518);
    }

    /**
     * Expects the entry at the box's own index to be an OverlayController. Each of the four calls
     * (back, front, center and side layer) blocks until that drawable's files settle.
     */
    public final void downloadItemResources(StyleIndex dataBox) {
        AppMethodBeat.i(134520);
        if (dataBox == null) {
            AppMethodBeat.o(134520);
            return;
        }
        OverlayController overlayController = (OverlayController) dataBox.getItem(dataBox.getIndex());
        downloadResources(overlayController.getBackLayer(), null);
        downloadResources(overlayController.getFrontLayer(), null);
        downloadResources(overlayController.getCenterLayer(), null);
        downloadResources(overlayController.getSideLayer(), null);
        AppMethodBeat.o(134520);
    }

    /**
     * Reports one file outcome to an optional callback as code 1000 with a one-element array.
     */
    public final void notifyUi(UiCallback uiCallback, String str) {
        AppMethodBeat.i(134522);
        if (uiCallback != null) {
            uiCallback.toUI(1000, new String[]{str});
        }
        AppMethodBeat.o(134522);
    }

    /**
     * Returns true when the file was already on disk or the write succeeded. Only the immediate
     * parent directory is created. An exception from writing or from touchCacheEntry returns
     * false.
     */
    public final boolean saveDownloadedFile(File file, String str, byte[] bArr) {
        AppMethodBeat.i(134524);
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdir();
        }
        boolean exists = file.exists();
        if (!exists) {
            try {
                exists = FileUtils8.writeBytesToFile(bArr, str);
                touchCacheEntry(str);
                android.util.Log.d(TAG, "download success , save file " + str);
            } catch (Exception e) {
                exists = false;
            }
        }
        AppMethodBeat.o(134524);
        return exists;
    }

    /**
     * Records a saved path under the current skin name. When getLatestSceneTime exceeds 200, other
     * skins' scene files are deleted first. An empty path records nothing.
     */
    public final void touchCacheEntry(String str) {
        AppMethodBeat.i(134526);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(134526);
            return;
        }
        SceneFileDb sceneFileDb = new SceneFileDb();
        if (sceneFileDb.getLatestSceneTime() > 200) {
            sceneFileDb.deleteOtherSkinSceneFiles();
        }
        sceneFileDb.saveSceneFileInfo(sceneFileDb.createSceneFileInfo(str, InputContext.resolveCurrentSkinName()));
        AppMethodBeat.o(134526);
    }

    /**
     * Only AnimatedAction and SequenceDrawable supply paths; any other drawable, or null, returns
     * without work. The latch starts with one count per path. Empty paths and files already
     * present count down at once, and each requested file counts down when its response or failure
     * is handled. The calling thread then blocks until the count reaches zero; the jobs in this
     * class are its callers. The result is false on every path, and no caller here reads it.
     */
    public final boolean downloadResources(DrawableItem drawableItem, UiCallback uiCallback) {
        AppMethodBeat.i(134527);
        String[] strArr = null;
        if (drawableItem instanceof AnimatedAction) {
            strArr = ((AnimatedAction) drawableItem).getResourcePaths();
        } else if (drawableItem instanceof SequenceDrawable) {
            strArr = ((SequenceDrawable) drawableItem).getResourcePaths();
        }
        if (strArr == null || strArr.length == 0) {
            AppMethodBeat.o(134527);
            return false;
        }
        ensureExecutor();
        CountDownLatch countDownLatch = new CountDownLatch(strArr.length);
        for (String str : strArr) {
            if (TextUtils.isEmpty(str)) {
                countDown(countDownLatch);
            } else {
                File file = new File(str);
                if (file.exists()) {
                    countDown(countDownLatch);
                } else {
                    downloadFile(uiCallback, file, str, countDownLatch);
                }
            }
        }
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
        }
        AppMethodBeat.o(134527);
        return false;
    }

    /**
     * Takes the file name between the last slash and the last dot: "/x/ab12.png" gives "AB12"
     * after upper-casing. "a/b.c/file" has its only dot before the slash, so it keeps the whole
     * tail and gives "FILE". The upper-cased name is sent with the request and is later the
     * expected MD5 of the body.
     */
    public final void downloadFile(final UiCallback uiCallback, final File file, final String str, final CountDownLatch countDownLatch) {
        String substringRange;
        int lastIndexOf;
        AppMethodBeat.i(134528);
        long currentTimeMillis = System.currentTimeMillis();
        int lastIndexOf2 = str.lastIndexOf(".");
        int lastIndexOf3 = str.lastIndexOf("/") + 1;
        if (lastIndexOf2 > 0 && lastIndexOf3 < lastIndexOf2) {
            lastIndexOf = lastIndexOf2;
        } else {
            lastIndexOf = str.length();
        }
        substringRange = StringUtils6.substringRange(str, str.lastIndexOf("/") + 1, lastIndexOf);
        final String upperCase = substringRange.toUpperCase();
        // request signature: salt + timestamp + upper-cased file name
        RequestManager.downloadSceneFile(String.valueOf(currentTimeMillis), upperCase, Md5Utils2.md5("SIGN_SALT_PLACEHOLDER" + currentTimeMillis + upperCase)).subscribeOn(this.executor).observeOn(this.executor).subscribe(new ResponseCallback2<ResponseBody>() {
            public void handleResponse(ResponseBody responseBody) {
                AppMethodBeat.i(146281);
                try {
                    byte[] bytes = responseBody.bytes();
                    // Every exit from this block, including the early return after a failed check,
                    // passes the finally below, so the latch counts down once per response.
                    if (bytes == null || !SceneDownloader.this.verifyChecksum(bytes, upperCase)) {
                        SceneDownloader.this.notifyUi(uiCallback, "fail");
                        return;
                    }
                    SceneDownloader.this.notifyUi(uiCallback, "success");
                    SceneDownloader.this.saveDownloadedFile(file, str, bytes);
                } catch (IOException e) {
                    SceneDownloader.this.notifyUi(uiCallback, "fail");
                } finally {
                    SceneDownloader.this.countDown(countDownLatch);
                    AppMethodBeat.o(146281);
                }
            }

            @Override
            public void onSuc(ResponseBody obj) {
                AppMethodBeat.i(146282);
                handleResponse(obj);
                AppMethodBeat.o(146282);
            }

            @Override
            public void onFail(int i, String str2) {
                AppMethodBeat.i(146280);
                SceneDownloader.this.notifyUi(uiCallback, "fail");
                SceneDownloader.this.countDown(countDownLatch);
                AppMethodBeat.o(146280);
            }
        });
        AppMethodBeat.o(134528);
    }

    /**
     * True only when the MD5 of the bytes equals str exactly. The comparison is case-sensitive, so
     * the digest's letter case must match the upper-cased file name.
     */
    public final boolean verifyChecksum(byte[] bArr, String str) {
        AppMethodBeat.i(134531);
        if (bArr == null) {
            AppMethodBeat.o(134531);
            return false;
        }
        String digest = Md5Utils2.md5(bArr);
        if (digest != null && digest.equals(str)) {
            AppMethodBeat.o(134531);
            return true;
        }
        AppMethodBeat.o(134531);
        return false;
    }

    public final void countDown(CountDownLatch countDownLatch) {
        AppMethodBeat.i(134533);
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        AppMethodBeat.o(134533);
    }

    /**
     * Stamps each non-empty path with one shared current time through an asynchronous update. A
     * null or empty array does nothing.
     */
    public static void touchCacheEntries(String[] strArr) {
        AppMethodBeat.i(134536);
        if (strArr != null && strArr.length > 0) {
            SceneFileDb sceneFileDb = new SceneFileDb();
            long currentTimeMillis = System.currentTimeMillis();
            for (String str : strArr) {
                if (!TextUtils.isEmpty(str)) {
                    sceneFileDb.updateSceneTimeAsync(str, currentTimeMillis);
                }
            }
        }
        AppMethodBeat.o(134536);
    }
}
