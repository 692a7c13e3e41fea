/*
 * Fetches the scene group configuration, puts it into the shared scene state and stores the raw
 * payload. requestData issues the request. checkChanged takes the response and decodes it into a
 * scene list and a scene map. It posts applyConfig to the main thread to install them, saves the
 * encoded string and reports whether the save worked.
 */
package com.baidu;

import io.reactivex.Observable;

import io.reactivex.Single;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

/**
 * A subscriber to receive SceneGroup Config update;
 */
public final class SceneGroupConfigHandler extends AbstractNotiSubscriber<String> {

    @Override
    public Single<Boolean> checkChanged(final ResponseBean<String> bean) {
        AppMethodBeat.i(57619);
        Preconditions4.checkNotNullParameter(bean, "bean");
        String encodedString = bean.data;
        Preconditions4.checkNotNullExpressionValue(encodedString, "bean.data");

        SceneGroupBean data = SceneGroupConfigLoader.decodeSceneGroupBean(encodedString);
        final Pair pair = SceneGroupConfigLoader.toSceneGroupPair(data);

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting queues the update on the main looper, so the scene state changes only after this
        // method returns, even when it runs on the main thread.
        handler.post(() -> applyConfig(pair));

        String data1 = bean.data;
        Preconditions4.checkNotNullExpressionValue(data1, "bean.data");
        boolean saved = SceneGroupConfigLoader.saveConfig(data1);
        // The save has already run when the Single is built, so its result is fixed before anyone
        // subscribes.
        Single<Boolean> just = Single.just(saved);
        Preconditions4.checkNotNullExpressionValue(just, "just(saveConfig(bean.data))");
        AppMethodBeat.o(57619);
        return just;
    }

    @Override
    public Observable<ResponseBean<String>> requestData(final NotiHandlerParam param) {
        AppMethodBeat.i(57626);
        Preconditions4.checkNotNullParameter(param, "param");
        Observable<ResponseBean<String>> a = RequestManager.getService().getSceneGroupConfig();
        Preconditions4.checkNotNullExpressionValue(a, "getService().sceneGroupConfig");
        AppMethodBeat.o(57626);
        return a;
    }

    public static final void applyConfig(final Pair pair) {
        AppMethodBeat.i(57631);
        Preconditions4.checkNotNullParameter(pair, "$pair");
        // The pair's first element must be a List and its second a HashMap, or the casts throw.
        SceneGroupStateKt.setScenes((List) pair.getFirst());
        SceneGroupStateKt.setSceneMap((HashMap) pair.getSecond());
        AppMethodBeat.o(57631);
    }
}
