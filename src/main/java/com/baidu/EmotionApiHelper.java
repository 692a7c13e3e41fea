/*
 * Builds the network requests for emotion search, stickers, AR materials, emoji resources, music
 * tracks and usage reports, and sends each one through a single shared EmojiApi service obtained
 * from getApi. Most methods only assemble query maps, JSON bodies or multipart parts, then return
 * the service call either as a raw Observable or wrapped by ObservableWrapper.wrap into an
 * ApiCall, sometimes mapped to a simpler result. A file download chains a URL fetch, subscribed on
 * ThreadPool2.background(), into writeStreamToFile, which copies the body to disk and logs a
 * failure record on IOException. Most methods bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o, using the same number on every exit path.
 */
package com.baidu;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import android.text.TextUtils;

import com.baidu.aremotion.ARNative;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emojis.material.ARMaterialCategroyList;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;
import com.baidu.input.emotion.data.manager.emoji.update.EmojiResBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmotionApiHelper {
    /**
     * Created lazily by getApiInstance under double-checked locking. It is volatile so that a
     * thread skipping the lock still sees a fully published instance.
     */
    public static volatile EmojiApi apiInstance;

    public static EmojiApi getApi() {
        AppMethodBeat.i(137279);
        EmojiApi api = getApiInstance();
        AppMethodBeat.o(137279);
        return api;
    }

    public static Observable<ApiResponse5<List<EmotionBean>>> getEmotionList(String searchText, boolean isTopic) {
        AppMethodBeat.i(137280);
        // The search text goes out twice: as the s_qr parameter (only when non-empty) and, after
        // SearchParamEncoder.encodeQuery, as the url argument of searchData.
        Map<String, String> params = buildParams(searchText, isTopic);
        String url = SearchParamEncoder.encodeQuery(searchText, AppContext.getContext());
        Observable<ApiResponse5<List<EmotionBean>>> observable = getApi().searchData(params, url);
        AppMethodBeat.o(137280);
        return observable;
    }

    public static Observable<ApiResponse5<List<EmotionBean>>> getDefaultEmotions() {
        AppMethodBeat.i(137284);
        // Shares qt, s_hot, s_ac and is_ai with buildParams but has no svc_id, doutu,
        // del_more_card or s_qr. Instead, skin_token carries the current input text from the
        // ImeHost module.
        Map<String, String> params = new HashMap();
        params.put("qt", String.valueOf(3));
        params.put("s_hot", "0");
        params.put("s_ac", "1");
        params.put("is_ai", "1");
        params.put("skin_token", ModuleManager2.get(ImeHost.class).getInputText());
        Observable<ApiResponse5<List<EmotionBean>>> observable = getApi().recommendSearch(params);
        AppMethodBeat.o(137284);
        return observable;
    }

    public static Observable<ApiResponse5<List<EmotionBean>>> getEmotionListWithParams(String url, Map<String, String> params) {
        AppMethodBeat.i(137281);
        // Unlike getEmotionList, no parameters are built here: the caller's map is sent unchanged
        // and only the url is encoded.
        String rurl = SearchParamEncoder.encodeQuery(url, AppContext.getContext());
        Observable<ApiResponse5<List<EmotionBean>>> observable = getApi().searchData(params, rurl);
        AppMethodBeat.o(137281);
        return observable;
    }

    public static Map<String, String> buildParams(String searchText, boolean isTopic) {
        AppMethodBeat.i(137283);
        // Seven keys are always set, and s_qr is an eighth added only for non-empty text. For
        // example, "cat" with isTopic true gives s_qr=cat and doutu=1, while null or "" omits s_qr
        // and keeps the rest.
        Map<String, String> params = new HashMap(8);
        params.put("qt", String.valueOf(3));
        params.put("svc_id", "-1");
        params.put("s_hot", "0");
        if (!TextUtils.isEmpty(searchText)) {
            params.put("s_qr", searchText);
        }
        params.put("doutu", isTopic ? "1" : "0");
        params.put("s_ac", "1");
        params.put("is_ai", "1");
        params.put("del_more_card", "1");
        AppMethodBeat.o(137283);
        return params;
    }

    public static ApiCall<ApiResponse5<ModuleInfo2>> getStickerModule(String tag, long cursor, long type) {
        AppMethodBeat.i(137287);
        ApiCall apiCall = ObservableWrapper.wrap(getApi().stickerModule(tag, cursor, type));
        AppMethodBeat.o(137287);
        return apiCall;
    }

    public static ApiCall<ApiResponse5<List<StickerTagItem>>> fetchStickersByTag(String cid) {
        AppMethodBeat.i(137286);
        ApiCall apiCall = ObservableWrapper.wrap(getApi().stickersByTag(cid));
        AppMethodBeat.o(137286);
        return apiCall;
    }

    /**
     * stickerPage, stickerList, pagedStickers and stickerPageByTime all send the id string as the
     * multipart part from buildIdPart, not as a plain query value.
     */
    public static ApiCall<ApiResponse5<List<ResourceItem2>>> getStickerPage(String stickerIds, int cursor, int pageSize) {
        AppMethodBeat.i(137291);
        ApiCall apiCall = ObservableWrapper.wrap(getApi().stickerPage(buildIdPart(stickerIds), cursor, pageSize));
        AppMethodBeat.o(137291);
        return apiCall;
    }

    public static ApiCall<ApiResponse5<List<ResourceItem2>>> getStickerList(String stickerIds, int cursor, int pageSize) {
        AppMethodBeat.i(137292);
        ApiCall apiCall = ObservableWrapper.wrap(getApi().stickerList(buildIdPart(stickerIds), cursor, pageSize));
        AppMethodBeat.o(137292);
        return apiCall;
    }

    public static ApiCall<ApiResponse5<List<ResourceItem2>>> getPagedStickers(String stickerIds, int liked, int pageSize) {
        AppMethodBeat.i(137294);
        ApiCall apiCall = ObservableWrapper.wrap(getApi().pagedStickers(buildIdPart(stickerIds), liked, pageSize));
        AppMethodBeat.o(137294);
        return apiCall;
    }

    public static ApiCall<ApiResponse5<List<ResourceItem2>>> getStickerPageByTime(String stickerIds, long lastModified) {
        AppMethodBeat.i(137293);
        ApiCall apiCall = ObservableWrapper.wrap(getApi().stickerPageByTime(buildIdPart(stickerIds), lastModified));
        AppMethodBeat.o(137293);
        return apiCall;
    }

    public static MultipartBody.Part buildIdPart(String stickerIds) {
        AppMethodBeat.i(137295);
        // Null or empty ids still yield a part, a form field with an empty name and an empty
        // value, so the API method is always given a non-null part.
        if (TextUtils.isEmpty(stickerIds)) {
            MultipartBody.Part multipartFile = MultipartBody.Part.createFormData("", "");
            AppMethodBeat.o(137295);
            return multipartFile;
        }
        // Non-empty ids go as a file-style part named ukey, with filename ukey and an octet-stream
        // body holding the raw id string.
        MultipartBody.Part multipartFile = MultipartBody.Part.createFormData("ukey", "ukey", RequestBody.create(MediaType.parse("application/octet-stream"), stickerIds));
        AppMethodBeat.o(137295);
        return multipartFile;
    }

    public static ApiCall<ApiResponse5<JsonObjectWrapper>> uploadSticker(String key, String stickerDir, File zipFile, File pngFile, File gifFile) {
        AppMethodBeat.i(137296);
        // key is sent as the plain form field config, while stickerDir, not key, becomes the ukey
        // part in the same form that buildIdPart builds.
        MultipartBody.Part configFile = MultipartBody.Part.createFormData("config", key);
        MultipartBody.Part idPart = MultipartBody.Part.createFormData("ukey", "ukey", RequestBody.create(MediaType.parse("application/octet-stream"), stickerDir));
        MultipartBody.Part zipPart = null;
        // The media type follows the suffix: gif, mp4 and png map to image/gif, video/mp4 and
        // image/png under the field video. Any other suffix leaves zipPart null, including
        // upper-case ones such as GIF, because the match is exact.
        if (zipFile != null) {
            String suffix = getFileSuffix(zipFile.getName());
            if ("gif".equals(suffix)) {
                zipPart = MultipartBody.Part.createFormData("video", zipFile.getName(), RequestBody.create(MediaType.parse("image/gif"), zipFile));
            } else if ("mp4".equals(suffix)) {
                zipPart = MultipartBody.Part.createFormData("video", zipFile.getName(), RequestBody.create(MediaType.parse("video/mp4"), zipFile));
            } else if ("png".equals(suffix)) {
                zipPart = MultipartBody.Part.createFormData("video", zipFile.getName(), RequestBody.create(MediaType.parse("image/png"), zipFile));
            }
        }
        MultipartBody.Part pngPart = null;
        if (pngFile != null) {
            // The cover is always declared image/png, whatever its real suffix.
            pngPart = MultipartBody.Part.createFormData("cover", pngFile.getName(), RequestBody.create(MediaType.parse("image/png"), pngFile));
        }
        MultipartBody.Part gifPart = null;
        if (gifFile != null) {
            // Only gif and png are accepted for cover_gif; any other suffix leaves gifPart null,
            // just as a null gifFile does.
            String suffix = getFileSuffix(gifFile.getName());
            if ("gif".equals(suffix)) {
                gifPart = MultipartBody.Part.createFormData("cover_gif", gifFile.getName(), RequestBody.create(MediaType.parse("image/gif"), gifFile));
            } else if ("png".equals(suffix)) {
                gifPart = MultipartBody.Part.createFormData("cover_gif", gifFile.getName(), RequestBody.create(MediaType.parse("image/png"), gifFile));
            }
        }
        ApiCall apiCall = ObservableWrapper.wrap(getApi().uploadSticker(configFile, idPart, zipPart, pngPart, gifPart));
        AppMethodBeat.o(137296);
        return apiCall;
    }

    public static String getFileSuffix(String fileName) {
        AppMethodBeat.i(137297);
        // lastIndexOf gives -1 when there is no dot, so adding 1 returns the whole name. For
        // example, "a.tar.gz" gives "gz", "sticker" gives "sticker" and "name." gives an empty
        // string.
        String substring = fileName.substring(fileName.lastIndexOf(".") + 1);
        AppMethodBeat.o(137297);
        return substring;
    }

    public static ApiCall<ApiResponse5<JsonObjectWrapper>> uploadKeyAndId(String stickerDir, String key) {
        AppMethodBeat.i(137298);
        // Reverses uploadSticker's roles: here key is the ukey payload and stickerDir is sent as
        // the plain id field.
        MultipartBody.Part keyPart = MultipartBody.Part.createFormData("ukey", "ukey", RequestBody.create(MediaType.parse("application/octet-stream"), key));
        ApiCall apiCall = ObservableWrapper.wrap(getApi().uploadKeyAndId(MultipartBody.Part.createFormData("id", stickerDir), keyPart));
        AppMethodBeat.o(137298);
        return apiCall;
    }

    public static ApiCall<ApiResponse5<AiEmojiItem>> fetchConfig() {
        AppMethodBeat.i(137299);
        ApiCall apiCall = ObservableWrapper.wrap(getApi().aiEmojiConfig());
        AppMethodBeat.o(137299);
        return apiCall;
    }

    public static Observable<ApiResponse5<List<ARMaterial>>> fetchArMaterialList(Long cid, boolean isAsc) {
        AppMethodBeat.i(137300);
        // The request carries the AR version from getAbVersion, the native version from
        // ARNative.nativeGetVersion, and the sort order as 1 for ascending or 0 otherwise.
        Observable<ApiResponse5<List<ARMaterial>>> observable3 = getApi().arMaterials(cid, getAbVersion(), ARNative.nativeGetVersion(), isAsc ? 1 : 0);
        AppMethodBeat.o(137300);
        return observable3;
    }

    public static Observable<ApiResponse5<ARMaterial>> fetchArMaterial(int id) {
        AppMethodBeat.i(137301);
        Observable<ApiResponse5<ARMaterial>> observable3 = getApi().arMaterial(id, getAbVersion());
        AppMethodBeat.o(137301);
        return observable3;
    }

    public static Observable<ApiResponse5<ARMaterialCategroyList>> fetchArCategories() {
        AppMethodBeat.i(137321);
        Observable<ApiResponse5<ARMaterialCategroyList>> transData = getApi().arCategories(getAbVersion());
        AppMethodBeat.o(137321);
        return transData;
    }

    public static Observable<ApiResponse5<Object>> fetchStickersByType(int type) {
        AppMethodBeat.i(137304);
        Observable<ApiResponse5<Object>> observable3 = getApi().stickersByType(type, getAbVersion());
        AppMethodBeat.o(137304);
        return observable3;
    }

    public static int getAbVersion() {
        AppMethodBeat.i(137305);
        // Returns 2 when ArSupport reports support, otherwise 1. The AR material list, single
        // material, category and sticker-type requests in this class all send this value.
        int i = ArSupport.isSupported() ? 2 : 1;
        AppMethodBeat.o(137305);
        return i;
    }

    public static Observable<ApiResponse5<DeviceReport>> reportDeviceInfo(long androidVersion, String displayName, String brand, String productModel, long eglVersion, long concurrency, long fpsSpReal, long fpsSpInput) {
        AppMethodBeat.i(137307);
        try {
            // Each argument lands under its own key: displayName as display, brand as model,
            // productModel as product, eglVersion as frequency, concurrency as memory, fpsSpReal
            // as face_cost and fpsSpInput as render_cost. androidVersion is not put in the JSON;
            // it is passed to reportDevice separately.
            JSONObject reportMessageJson = new JSONObject();
            reportMessageJson.put("display", displayName);
            reportMessageJson.put("model", brand);
            reportMessageJson.put("product", productModel);
            reportMessageJson.put("frequency", eglVersion);
            reportMessageJson.put("memory", concurrency);
            reportMessageJson.put("face_cost", fpsSpReal);
            reportMessageJson.put("render_cost", fpsSpInput);
            Observable<ApiResponse5<DeviceReport>> observable3 = getApi().reportDevice(androidVersion, reportMessageJson.toString());
            AppMethodBeat.o(137307);
            return observable3;
        } catch (JSONException e) {
            e.printStackTrace();
            AppMethodBeat.o(137307);
            return null;
        }
    }

    public static ApiCall<List<EmoticonItem>> getCategories() {
        AppMethodBeat.i(137308);
        // EmoticonListMapper converts the wrapped response, so callers receive a List of
        // EmoticonItem rather than the ApiResponse5 envelope.
        ApiCall call = ObservableWrapper.wrap(getApi().categories()).map(new EmoticonListMapper());
        AppMethodBeat.o(137308);
        return call;
    }

    public static Observable<ApiResponse5<EmojiConfig>> fetchEmojiConfig() {
        AppMethodBeat.i(137303);
        Observable<ApiResponse5<EmojiConfig>> observable3 = getApi().emojiConfig();
        AppMethodBeat.o(137303);
        return observable3;
    }

    public static EmojiApi getApiInstance() {
        AppMethodBeat.i(137277);
        // The configuration check runs on every call, before the cached instance is consulted, so
        // a null configuration fails with AssertionError even after the service has been created.
        if (ConfigHolder.getConfiguration() == null) {
            AssertionError assertionError = new AssertionError("configuration can not be null.");
            AppMethodBeat.o(137277);
            throw assertionError;
        }
        // The unsynchronized check skips the lock once the service exists. The second check inside
        // the lock stops two racing threads from each creating a service.
        if (apiInstance == null) {
            synchronized (NetworkConfig.class) {
                try {
                    if (apiInstance == null) {
                        apiInstance = ConfigHolder.getServiceFactory().create(EmojiApi.class);
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(137277);
                    throw th;
                }
            }
        }
        EmojiApi emojiApi = apiInstance;
        AppMethodBeat.o(137277);
        return emojiApi;
    }

    public static ApiCall<Boolean> downloadFileWithKey(String fileUrl, String downSaveFilePath) {
        AppMethodBeat.i(137311);
        // Uses the shared service; downloadStickerFile itself also accepts any other EmojiApi
        // instance.
        ApiCall<Boolean> downloadStickerFile = downloadStickerFile(fileUrl, downSaveFilePath, getApi());
        AppMethodBeat.o(137311);
        return downloadStickerFile;
    }

    public static ApiCall<ApiResponse5<List<StickerItem>>> fetchStickersByIds(List<Integer> ids) {
        AppMethodBeat.i(137319);
        // ids must be non-empty. Each id is followed by a comma and the last comma is cut off, so
        // [3, 7] builds "3,7," and sends "3,7", but an empty list makes substring(0, -1) throw
        // StringIndexOutOfBoundsException.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            builder.append(ids.get(i));
            builder.append(",");
        }
        ApiCall call = ObservableWrapper.wrap(getApi().stickersByIds(builder.substring(0, builder.length() - 1)));
        AppMethodBeat.o(137319);
        return call;
    }

    public static ApiCall<List<StickerItem>> fetchStickersByIdsAsync(List<Integer> ids) {
        AppMethodBeat.i(137310);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            builder.append(ids.get(i));
            builder.append(",");
        }
        // Builds the same id string as fetchStickersByIds but maps the call to the response's data
        // field cast to a list, so callers see only that list.
        ApiCall call = ObservableWrapper.wrap(getApi().stickersByIds(builder.substring(0, builder.length() - 1))).map(response -> {
            return (List) response.data;
        });
        AppMethodBeat.o(137310);
        return call;
    }

    public static ApiCall<Boolean> downloadStickerFile(String fileUrl, String downSaveFilePath, EmojiApi api) {
        AppMethodBeat.i(137312);
        // The URL fetch is subscribed on ThreadPool2.background(), so the flatMap that writes the
        // body to disk also runs off the caller's thread. The emitted Boolean is true only when
        // the full expected length was written.
        ApiCall call = ObservableWrapper.wrap(api.getByUrl(fileUrl)).subscribeOn(ThreadPool2.background()).flatMap(new ApiFunction<ResponseBody, ApiCall<Boolean>>() {
            public ApiCall<Boolean> downloadFile(ResponseBody responseBody) {
                AppMethodBeat.i(135815);
                // Always writes with isThemeRes false, which is passed on to
                // FileUtils8.openOutputStream.
                ApiCall downloadFileAsync = EmotionApiHelper.downloadFileAsync(responseBody, downSaveFilePath, false);
                AppMethodBeat.o(135815);
                return downloadFileAsync;
            }

            @Override
            public ApiCall<Boolean> apply(ResponseBody obj) throws Exception {
                AppMethodBeat.i(135816);
                ApiCall<Boolean> downloadFile = downloadFile(obj);
                AppMethodBeat.o(135816);
                return downloadFile;
            }
        });
        AppMethodBeat.o(137312);
        return call;
    }

    public static boolean writeStreamToFile(ResponseBody body, String filePath, boolean isThemeRes) {
        AppMethodBeat.i(137316);
        try {
            File destinationFile = new File(filePath);
            InputStream inputStream = body.byteStream();
            // contentLength can be -1 when the size is unknown, and available counts only bytes
            // readable without blocking, so the larger of the two is taken as the expected size.
            // For example, contentLength 5000 with 1200 bytes available expects 5000.
            long length = Math.max(body.contentLength(), inputStream.available());
            // Success means IoUtils4.copy returned exactly the expected count: with 5000 expected,
            // a copy that stops at 4096 returns false.
            if (IoUtils4.copy(inputStream, FileUtils8.openOutputStream(destinationFile, isThemeRes), 0, (int) length, 16384) == length) {
                AppMethodBeat.o(137316);
                return true;
            }
            AppMethodBeat.o(137316);
            return false;
        } catch (IOException e) {
            if (AppConfig3.debugMode) {
                Logger11.log(e);
            }
            try {
                JSONObject messageJson = new JSONObject();
                messageJson.put("dms", 0);
                // A cause whose text contains ENOSPC, the errno for a full device, is recorded
                // with errno 1005; any other IO failure is recorded with 1999. The record also
                // holds the target path as url.
                if (e.getCause() != null && e.getCause().toString().contains("ENOSPC")) {
                    messageJson.put("errno", 1005);
                } else {
                    messageJson.put("errno", 1999);
                }
                messageJson.put("status", 0);
                messageJson.put("url", filePath);
                // The record is added whether or not debug mode is on; only the exception logging
                // above depends on AppConfig3.debugMode.
                RequestTimeLogger.getInstance().addRecord(0, messageJson.toString());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            AppMethodBeat.o(137316);
            return false;
        }
    }

    public static ApiCall<ApiResponse5<JsonObjectWrapper>> getResourceInfo(String stickerId) {
        AppMethodBeat.i(137322);
        ApiCall call = ObservableWrapper.wrap(getApi().resourceInfo(stickerId));
        AppMethodBeat.o(137322);
        return call;
    }

    public static ApiCall<ResponseBody> getStickerFile(String filePath) {
        AppMethodBeat.i(137317);
        ApiCall call = ObservableWrapper.wrap(getApi().stickerFile(filePath));
        AppMethodBeat.o(137317);
        return call;
    }

    public static ApiCall downloadFileAsync(ResponseBody responseBody, String downSaveFilePath, boolean isThemeRes) {
        AppMethodBeat.i(137344);
        ApiCall<Boolean> downloadFileRx = downloadFileRx(responseBody, downSaveFilePath, isThemeRes);
        AppMethodBeat.o(137344);
        return downloadFileRx;
    }

    public static ApiCall<Boolean> downloadFileRx(ResponseBody responseBody, String downSaveFilePath, boolean isThemeRes) {
        AppMethodBeat.i(137314);
        // Observable.just takes an already computed value, so writeStreamToFile runs immediately
        // on the calling thread when downloadFileRx is invoked, not when the result is subscribed
        // to.
        ApiCall<Boolean> wrap = ObservableWrapper.wrap(Observable.just(Boolean.valueOf(writeStreamToFile(responseBody, downSaveFilePath, isThemeRes))));
        AppMethodBeat.o(137314);
        return wrap;
    }

    public static ApiCall<ResponseBody> fetchRecommendBanner() {
        AppMethodBeat.i(137333);
        ApiCall call = ObservableWrapper.wrap(getApi().recommendBanner());
        AppMethodBeat.o(137333);
        return call;
    }

    public static ApiCall<ResponseBody> fetchNewestStickers() {
        AppMethodBeat.i(137334);
        ApiCall call = ObservableWrapper.wrap(getApi().newestStickers());
        AppMethodBeat.o(137334);
        return call;
    }

    public static ApiCall<ResponseBody> getEmotionDetail(String stickerId) {
        AppMethodBeat.i(137330);
        System.out.println("----------->getEmotionDetail stickerId: " + stickerId);
        Observable<ResponseBody> observable = getApi().getStickerDetails(stickerId);
        System.out.println("------------>getEmotionDetail stickerId 2 " + stickerId);
        ApiCall call = ObservableWrapper.wrap(observable);
        AppMethodBeat.o(137330);
        return call;
    }

    public static ApiCall<ResponseBody> fetchStickerDetail(String stickerId, String source) {
        AppMethodBeat.i(137338);
        Map<String, String> params = new HashMap();
        // Exactly one key is sent: id when source is null or empty, otherwise img_url with source,
        // in which case stickerId is not sent at all.
        if (TextUtils.isEmpty(source)) {
            params.put("id", stickerId);
        } else {
            params.put("img_url", source);
        }
        ApiCall call = ObservableWrapper.wrap(getApi().stickerDetail(params));
        AppMethodBeat.o(137338);
        return call;
    }

    public static ApiCall<ResponseBody> fetchStickerInfo(String stickerId) {
        AppMethodBeat.i(137339);
        ApiCall call = ObservableWrapper.wrap(getApi().stickerInfo(stickerId, 1));
        AppMethodBeat.o(137339);
        return call;
    }

    public static ApiCall<ResponseBody> fetchStickerByJson(String id) {
        AppMethodBeat.i(137332);
        JSONObject object = new JSONObject();
        // If put fails, the body is the empty JSON object {}, and it is still sent.
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiCall call = ObservableWrapper.wrap(getApi().stickerByJson(RequestBody.create(MediaType.parse("application/json"), object.toString())));
        AppMethodBeat.o(137332);
        return call;
    }

    public static Observable<ResponseBean<EmojiResBean>> fetchEmojiResAsync() {
        AppMethodBeat.i(137325);
        // Returns the service's raw Observable of ResponseBean from emojiResBean, unlike
        // fetchEmojiRes, which wraps the separate emojiRes call into an ApiCall of ApiResponse5.
        Observable<ResponseBean<EmojiResBean>> observable = getApi().emojiResBean();
        AppMethodBeat.o(137325);
        return observable;
    }

    public static ApiCall<ApiResponse5<EmojiResBean>> fetchEmojiRes() {
        AppMethodBeat.i(137323);
        ApiCall apiCall = ObservableWrapper.wrap(getApi().emojiRes());
        AppMethodBeat.o(137323);
        return apiCall;
    }

    public static ApiCall<ApiResponse5<List<EmojiCategory>>> fetchEmojiCategories() {
        AppMethodBeat.i(137327);
        ApiCall call = ObservableWrapper.wrap(getApi().emojiCategories());
        AppMethodBeat.o(137327);
        return call;
    }

    public static ApiCall<ImageResult> uploadStickerFiles(List<File> files, File resultFile, String modelId) {
        AppMethodBeat.i(137329);
        Map<String, RequestBody> hashMap = new HashMap();
        if (files != null && files.size() > 0) {
            // Each part name keeps the file's 1-based position in the list even when earlier files
            // are skipped. For example, if a.png is missing and b.png exists, only image2 is sent.
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                if (f.exists()) {
                    // The key embeds a closing quote and a filename. Written into a header as
                    // name="key", it yields name="image1"; filename="b.png", using the file's own
                    // name.
                    hashMap.put("image" + (i + 1) + "\"; filename=\"" + f.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), f));
                }
            }
        }
        if (resultFile != null && resultFile.exists()) {
            hashMap.put("result\"; filename=\"" + resultFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), resultFile));
        }
        // activityID is always added, as a body with no media type holding modelId.
        hashMap.put("activityID", RequestBody.create(null, modelId));
        ApiCall call = ObservableWrapper.wrap(getApi().uploadImages(hashMap));
        AppMethodBeat.o(137329);
        return call;
    }

    public static Observable<ApiResponse5<String>> reportSearchClick(SearchClickEvent event) {
        AppMethodBeat.i(137340);
        JSONObject object = new JSONObject();
        try {
            String query = event.getQuery();
            if (query != null) {
                // The cipher is created on first use. The query is sent only after passing through
                // AESB64Encrypt with UTF-8, never as plain text.
                if (AppConfig3.cipher == null) {
                    AppConfig3.initCipher();
                }
                object.put("query", AppConfig3.cipher.AESB64Encrypt(query, "UTF-8"));
            }
            // Each field is added only when its getter returns non-null, so absent values are left
            // out of the JSON rather than written as null.
            Integer pos = event.getPos();
            if (pos != null) {
                object.put("pos", pos);
            }
            String url = event.getUrl();
            if (url != null) {
                object.put("url", url);
            }
            String src = event.getSrc();
            if (src != null) {
                object.put("src", src);
            }
            Long eventTime = event.getEventTime();
            if (eventTime != null) {
                object.put("event_time", eventTime);
            }
            Integer vip = event.getVip();
            if (vip != null) {
                object.put("vip", vip);
            }
            String confImageId = event.getConfImageId();
            if (confImageId != null) {
                object.put("conf_image_id", confImageId);
            }
        } catch (JSONException e) {
            // ignored: the report is sent with the fields added so far
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // Event name, category, page, tab and extra travel as separate call arguments taken
        // straight from the event's getters, apart from the JSON body.
        Observable<ApiResponse5<String>> observable = getApi().reportClick(event.getEventName(), event.getCategory(), event.getPage(), event.getTab(), event.getExtra(), body);
        AppMethodBeat.o(137340);
        return observable;
    }

    /**
     * Reports a search event (a click on a search result: emotion panel search, AI pictures)
     * through the search click log: the event's type goes in as the category and its tab name as
     * the tab; query, position, url, source, time and vip flag as in reportSearchClick. The click
     * log's body has no field for the content sign, start/end time or result code, so those are
     * not sent.
     */
    public static Observable<ApiResponse5<String>> reportSearchEvent(StatEventParams params) {
        // Only category, tab and the six body fields are copied. Event name, page, extra and conf
        // image id keep whatever values a new SearchClickEvent starts with.
        SearchClickEvent event = new SearchClickEvent();
        event.category = params.getType();
        event.tab = params.getTabName();
        event.query = params.getQuery();
        event.pos = params.getPos();
        event.url = params.getUrl();
        event.src = params.getSrc();
        event.eventTime = params.getEventTime();
        event.vip = params.isVip();
        return reportSearchClick(event);
    }

    public static Observable<ApiResponse5<String>> reportSearchQuery(SearchQueryEvent event) {
        AppMethodBeat.i(137342);
        JSONObject object = new JSONObject();
        try {
            String query = event.getQuery();
            // Uses the same lazy cipher setup as reportSearchClick, but the body holds at most the
            // encrypted query and event_time.
            if (query != null) {
                if (AppConfig3.cipher == null) {
                    AppConfig3.initCipher();
                }
                object.put("query", AppConfig3.cipher.AESB64Encrypt(query, "UTF-8"));
            }
            Long eventTime = event.getEventTime();
            if (eventTime != null) {
                object.put("event_time", eventTime);
            }
        } catch (JSONException e) {
            // ignored: the report is sent with the fields added so far
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Observable<ApiResponse5<String>> observable = getApi().reportQuery(event.getEventName(), event.getCategory(), event.getPage(), event.getTab(), event.getExtra(), body);
        AppMethodBeat.o(137342);
        return observable;
    }

    /** The music tracks of the given ids (at least one). */
    public static ApiCall<ApiResponse5<List<MusicItem>>> fetchMusicItems(List<Integer> ids) {
        // TextUtils.join puts separators only between ids, so [4, 9] becomes "4,9" with no
        // trailing comma to strip.
        return ObservableWrapper.wrap(getApi().musicByIds(TextUtils.join(",", ids)));
    }

    /** The music tracks of the given ids, as the response's list. */
    public static ApiCall<List<MusicItem>> fetchMusicItemsAsync(List<Integer> ids) {
        return fetchMusicItems(ids).map(response -> response.data);
    }

    /** Sends the report of the music tracks played. */
    public static ApiCall<ReportResponse> reportMusicUsage(String report) {
        return ObservableWrapper.wrap(getApi().reportMusicUsage(report));
    }
}
