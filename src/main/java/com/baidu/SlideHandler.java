/*
 * Handles the slide notification. requestData asks RequestManager for it using the local version,
 * and checkChanged decides whether to fetch the list at the returned url. saveOnceList writes the
 * fetched strings, one per line, to the internal front/slide file and then asks FrontSlideManager
 * to reload the slide packages.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import io.reactivex.Single;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The once list is downloaded only when the response has a non-empty url and AppConfig3.mode is
 * 4. Otherwise the result is false and no request is made.
 */
public class SlideHandler extends AbstractNotiSubscriber<SlideHandler.SlideOnceRequest> {

    public static class SlideOnceRequest {
        @SerializedName("url")
        public String url;
    }

    @Override
    public Observable<ResponseBean<SlideOnceRequest>> requestData(NotiHandlerParam handlerParam) {
        AppMethodBeat.i(131902);
        Observable<ResponseBean<SlideOnceRequest>> b = RequestManager.getInstance().getSlideNoti(handlerParam.getLocalVersion());
        AppMethodBeat.o(131902);
        return b;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<SlideOnceRequest> data) {
        AppMethodBeat.i(131904);
        if (!TextUtils.isEmpty(data.data.url)) {
            // The network operator is refreshed whenever the url is non-empty, even if mode is not
            // 4 and nothing is fetched.
            NetworkUtil.updateOperator(AppConfig3.getApplication());
            if (AppConfig3.mode == 4) {
                Single<Boolean> d = RequestManager.getInstance().fetchUrl(data.data.url)
                        .map(response -> {
                            AppMethodBeat.i(131910);
                            JSONObject json = new JSONObject(response.string());
                            JSONArray array = json.getJSONArray("once");
                            if (array != null) {
                                String[] list = new String[array.length()];
                                for (int i = 0; i < list.length; i++) {
                                    list[i] = array.getString(i);
                                }
                                saveOnceList(list);
                            }
                            Boolean result = true;
                            AppMethodBeat.o(131910);
                            return result;
                        })
                        .singleOrError();
                AppMethodBeat.o(131904);
                return d;
            }
        }
        Single<Boolean> falseResult = Single.just(false);
        AppMethodBeat.o(131904);
        return falseResult;
    }

    public final void saveOnceList(String[] array) {
        AppMethodBeat.i(131908);
        // Null or empty input writes nothing and leaves the slide packages unreloaded.
        if (array == null || array.length == 0) {
            AppMethodBeat.o(131908);
            return;
        }
        // createFile runs only when the file is missing; PrintWriter then truncates any existing
        // content, so the file holds only this list.
        final File file = new File(FilePathManager.getInstance().getInternalFilesPath("front/slide"));
        if (!file.exists()) {
            FileUtils8.createFile(file);
        }
        try {
            final PrintWriter printWriter = new PrintWriter(file);
            try {
                for (String item : array) {
                    printWriter.write(item);
                    printWriter.write("\n");
                }
            } catch (Throwable e) {
                try {
                    printWriter.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
                AppMethodBeat.o(131908);
                throw e;
            }
            printWriter.close();
        } catch (FileNotFoundException e) {
            // Rethrown unchecked: loadSlidePackages is skipped and the caller sees the failure.
            e.printStackTrace();
            AppMethodBeat.o(131908);
            throw new RuntimeException(e);
        }
        // Reached only after every item has been written and the writer closed.
        FrontSlideManager.getInstance().loadSlidePackages();
        AppMethodBeat.o(131908);
    }
}
