/*
 * Process-wide static state shared by scene-group code: a list of scene groups, a map from string
 * keys to scene lists, a restart pair, a restart counter and two fixed tag strings. Getters return
 * the stored instances themselves, so changes made through a returned list or map are seen by
 * every caller. Setters replace the whole reference instead of copying into it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SceneGroupStateKt {
    public static List<SceneGroup> scenes;
    public static HashMap<String, List<Scene3>> sceneMap;
    public static Pair<Integer, Boolean> restartState;
    public static int restartCount;
    public static final String groupTag;
    public static final String restartingTag;

    static {
        AppMethodBeat.i(57729);
        scenes = new ArrayList();
        sceneMap = new HashMap();
        restartState = new Pair(0, false);
        groupTag = "SceneGroup";
        restartingTag = "restarting";
        AppMethodBeat.o(57729);
    }

    public static final void setScenes(@NotNull List<SceneGroup> value) {
        AppMethodBeat.i(57702);
        Preconditions4.checkNotNullParameter(value, "<set-?>");
        scenes = value;
        AppMethodBeat.o(57702);
    }

    @NotNull
    public static final List<SceneGroup> getScenes() {
        return scenes;
    }

    @NotNull
    public static final String getRestartingTag() {
        return restartingTag;
    }

    @NotNull
    public static final Pair<Integer, Boolean> getRestartState() {
        return restartState;
    }

    @NotNull
    public static final HashMap<String, List<Scene3>> getSceneMap() {
        return sceneMap;
    }

    @NotNull
    public static final String getGroupTag() {
        return groupTag;
    }

    public static final void setSceneMap(@NotNull HashMap<String, List<Scene3>> value) {
        AppMethodBeat.i(57710);
        Preconditions4.checkNotNullParameter(value, "<set-?>");
        sceneMap = value;
        AppMethodBeat.o(57710);
    }

    /**
     * Kotlin's Pair is immutable, so changing either part of the restart state means storing a new
     * Pair here.
     */
    public static final void setRestartState(@NotNull Pair<Integer, Boolean> value) {
        AppMethodBeat.i(57717);
        Preconditions4.checkNotNullParameter(value, "<set-?>");
        restartState = value;
        AppMethodBeat.o(57717);
    }

    public static final int getRestartCount() {
        return restartCount;
    }

    /**
     * Takes no parameter check, because an int cannot be null.
     */
    public static final void setRestartCount(int value) {
        restartCount = value;
    }
}
