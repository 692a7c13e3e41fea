package com.baidu;

import android.os.Bundle;

import com.baidu.input.modular.ObservableImeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

/**
 * The scene module ({@link ModuleInterface}, bound by ModuleRegistrar2): matches the scene groups
 * that the program knows (SceneGroupStateKt, filled from the scene group config) against an app.
 * With no filter every known group matches; with an app's package name, the groups that hold one
 * of the scenes configured for that app.
 */
public class ImeSceneMatcher extends ObserverPresenter implements ModuleInterface {

    /**
     * The scene groups kept from the last notice (or shipped with the app) are read once, in the
     * background; a newer notice replaces them.
     */
    public ImeSceneMatcher() {
        SceneGroupConfigLoader.loadSceneGroups(new ResultCallback<Pair<List<SceneGroup>, HashMap<String, List<Scene3>>>>() {
            @Override
            public void onSuccess(Pair<List<SceneGroup>, HashMap<String, List<Scene3>>> groups, Bundle bundle) {
                SceneGroupConfigHandler.applyConfig(groups);
            }

            @Override
            public void onError(int errorCode, Throwable throwable, Bundle bundle) {
            }
        });
    }

    @Override
    public List<Integer> getSceneGroups(String filter) {
        List<Integer> groupIds = new ArrayList<>();
        Set<Integer> sceneIds = null;
        if (filter != null) {
            // The filter is an app name, the key of the scene map (the only
            // caller passes null).
            sceneIds = new HashSet<>();
            List<Scene3> scenes = SceneGroupStateKt.getSceneMap().get(filter);
            if (scenes != null) {
                for (Scene3 scene : scenes) {
                    sceneIds.add(scene.getSceneId());
                }
            }
        }
        for (SceneGroup group : SceneGroupStateKt.getScenes()) {
            if (sceneIds == null || matches(group, sceneIds)) {
                groupIds.add(group.getId());
            }
        }
        return groupIds;
    }

    private static boolean matches(SceneGroup group, Set<Integer> sceneIds) {
        List<Integer> groupSceneIds = group.getSceneIds();
        if (groupSceneIds == null) {
            return false;
        }
        for (Integer sceneId : groupSceneIds) {
            if (sceneIds.contains(sceneId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The module's observer of the input method service, which the service binds with its other
     * modules (ImeModuleRegistry): a plain one, as the module does its work when it is called.
     */
    @Override
    public ImeServiceBase buildObserver(ObservableImeService service) {
        return new ObservableExecutorService(service);
    }
}
