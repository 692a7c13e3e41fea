/*
 * Loads scene-group configuration on an IO thread and delivers it on the main thread as a pair:
 * the group list, and a map from app name to the scenes listing that app. The config is read from
 * the internal file scene_group_confs_e, or from the bundled asset of the same name. It is then
 * AES/Base64-decrypted through a lazily created cipher and parsed with Gson. saveConfig writes to
 * that same internal file, which later loads prefer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.ChiperEncrypt;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public final class SceneGroupConfigLoader {

    /**
     * AppConfig3.cipher is created by initCipher on the first call that finds it null and is
     * reused afterwards; the result is then passed through a not-null check.
     */
    public static final ChiperEncrypt getEncrypt() {
        AppMethodBeat.i(57776);
        if (AppConfig3.cipher == null) {
            AppConfig3.initCipher();
        }
        ChiperEncrypt chiperEncrypt = AppConfig3.cipher;
        Preconditions4.checkNotNullExpressionValue(chiperEncrypt, "chiperEncrypt");
        AppMethodBeat.o(57776);
        return chiperEncrypt;
    }

    /**
     * The string is written as UTF-8 bytes unchanged, so it must already be in the encrypted form
     * decodeSceneGroupBean expects; the return value is FileUtils8's write result.
     */
    public static final boolean saveConfig(String str) {
        AppMethodBeat.i(57826);
        Preconditions4.checkNotNullParameter(str, "config");
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        Preconditions4.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        boolean writeBytesToFile = FileUtils8.writeBytesToFile(bytes, FilePathManager.getInstance().getInternalFilesPath("scene_group_confs_e"));
        AppMethodBeat.o(57826);
        return writeBytesToFile;
    }

    public static final SceneGroupBean decodeSceneGroupBean(String str) {
        AppMethodBeat.i(57839);
        Preconditions4.checkNotNullParameter(str, "encodeData");
        SceneGroupBean sceneGroupBean = null;
        // Any exception from decryption or Gson parsing is swallowed and yields null, as does a
        // null or empty decryption result, so callers see one failure signal.
        try {
            str = getEncrypt().AESB64Decrypt(str, "UTF-8");
            if (str == null || str.length() == 0) {
                AppMethodBeat.o(57839);
                return null;
            }
            sceneGroupBean = new Gson().fromJson(str, SceneGroupBean.class);
        } catch (Exception unused) {
        }
        AppMethodBeat.o(57839);
        return sceneGroupBean;
    }

    public static final void loadSceneGroups(ResultCallback<Pair<List<SceneGroup>, HashMap<String, List<Scene3>>>> callback) {
        AppMethodBeat.i(57783);
        Preconditions4.checkNotNullParameter(callback, "callback");
        // Each call starts a new Single: loadSceneGroupConfig runs on the IO scheduler, and the
        // callback runs on the Android main thread with either the pair or the error message.
        Single.create(SceneGroupConfigLoader::loadSceneGroupConfig).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(pair -> notifySuccess(callback, (Pair) pair), error -> notifyError(callback, error));
        AppMethodBeat.o(57783);
    }

    public static final void loadSceneGroupConfig(SingleEmitter<Pair<List<SceneGroup>, HashMap<String, List<Scene3>>>> emitter) {
        AppMethodBeat.i(57856);
        Preconditions4.checkNotNullParameter(emitter, "it");
        String internalFilesPath = FilePathManager.getInstance().getInternalFilesPath("scene_group_confs");
        // A file named scene_group_confs is deleted if present, and the NotiCenterApi version and
        // MD5 caches for key ime_scene_group_confs are cleared; only the _e file is read
        // afterwards.
        if (new File(internalFilesPath).exists()) {
            FileUtils8.forceDelete(internalFilesPath);
            ModuleManager2.get(NotiCenterApi.class).clearVersionCacheByKey("ime_scene_group_confs");
            ModuleManager2.get(NotiCenterApi.class).clearMd5CacheByKey("ime_scene_group_confs");
        }
        String internalFilesPath2 = FilePathManager.getInstance().getInternalFilesPath("scene_group_confs_e");
        // A copy saved by saveConfig takes priority; the bundled asset is the fallback when none
        // exists.
        String rawConfig = new File(internalFilesPath2).exists() ? FileUtils8.readFileAsString(new File(internalFilesPath2)) : FileUtils8.readStreamToString(FileUtils8.openAssetStream(AppConfig3.getApplication(), "scene_group_confs_e"));
        Preconditions4.checkNotNullExpressionValue(rawConfig, "rawConfig");
        SceneGroupBean decodeSceneGroupBean = decodeSceneGroupBean(rawConfig);
        // Decode failure goes to onError with this message, which notifyError forwards as the
        // callback's error text.
        if (decodeSceneGroupBean == null) {
            emitter.onError(new Throwable("decode SceneGroupBean failed"));
            AppMethodBeat.o(57856);
            return;
        }
        emitter.onSuccess(toSceneGroupPair(decodeSceneGroupBean));
        AppMethodBeat.o(57856);
    }

    public static final void notifySuccess(ResultCallback callback, Pair pair) {
        AppMethodBeat.i(57862);
        Preconditions4.checkNotNullParameter(callback, "$callback");
        Preconditions4.checkNotNullExpressionValue(pair, "it");
        callback.onSuccess(pair);
        AppMethodBeat.o(57862);
    }

    public static final void notifyError(ResultCallback callback, Throwable error) {
        AppMethodBeat.i(57864);
        Preconditions4.checkNotNullParameter(callback, "$callback");
        String str = error.getMessage();
        // A Throwable without a message is reported as "empty error msg", so onError never
        // receives null.
        if (str == null) {
            str = "empty error msg";
        }
        callback.onError(str);
        AppMethodBeat.o(57864);
    }

    /**
     * Inverts scenes into a map from app name to the scenes naming it, keeping scene order. For
     * example, scene A with apps [x, y] and scene B with [y] give {x: [A], y: [A, B]}. A null bean
     * gives an empty list and map, and null group lists count as empty. Scenes with null app names
     * are skipped, and an app listed twice in one scene gets that scene twice.
     */
    public static final Pair<List<SceneGroup>, HashMap<String, List<Scene3>>> toSceneGroupPair(SceneGroupBean sceneGroupBean) {
        AppMethodBeat.i(57816);
        if (sceneGroupBean == null) {
            Pair pair = new Pair(Collections.emptyList(), new HashMap());
            AppMethodBeat.o(57816);
            return pair;
        }
        HashMap hashMap = new HashMap();
        List sceneGroups = sceneGroupBean.getSceneGroups();
        if (sceneGroups == null) {
            sceneGroups = Collections.emptyList();
        }
        Iterable<Scene3> scenes = sceneGroupBean.getScenes();
        if (scenes != null) {
            for (Scene3 scene : scenes) {
                Iterable<String> appNames = scene.getAppNames();
                if (appNames == null) {
                    continue;
                } else {
                    for (String appName : appNames) {
                        List list = (List) hashMap.get(appName);
                        if (list == null) {
                            list = new ArrayList();
                            hashMap.put(appName, list);
                        }
                        list.add(scene);
                    }
                }
            }
        }
        Pair pair2 = new Pair(sceneGroups, hashMap);
        AppMethodBeat.o(57816);
        return pair2;
    }
}
