package com.baidu;

import android.util.SparseArray;

/**
 * The business scene that the current editor is in (a shop's or a service's input box that the
 * business whitelist knows), one per input mode (3 is voice): the scene's rule says what happens
 * to text committed there, an action type and its value ({@link VoiceSceneWhiteListBean#getAction()},
 * {@link VoiceSceneWhiteListBean#getLink()}), as {@link VoiceSceneWhiteListBean.CommitTextAction}
 * takes them. The scene's matcher sets the rule when an editor starts and clears it when it ends.
 */
public final class BusinessSceneManager {
    private static final BusinessSceneManager INSTANCE = new BusinessSceneManager();

    /** The matched rule of each input mode. */
    private final SparseArray<VoiceSceneWhiteListBean> scenes = new SparseArray<>();

    private BusinessSceneManager() {
    }

    public static BusinessSceneManager getInstance() {
        return INSTANCE;
    }

    /** Sets the rule matched for the mode; null clears it. */
    public synchronized void setScene(int mode, VoiceSceneWhiteListBean rule) {
        if (rule == null) {
            scenes.remove(mode);
        } else {
            scenes.put(mode, rule);
        }
    }

    /** The rules matched for the current editor, one per mode that has one. */
    public synchronized java.util.List<VoiceSceneWhiteListBean> getScenes() {
        java.util.List<VoiceSceneWhiteListBean> list = new java.util.ArrayList<>();
        for (int i = 0; i < scenes.size(); i++) {
            list.add(scenes.valueAt(i));
        }
        return list;
    }

    /** Drops every mode's rule (the editor ended). */
    public synchronized void clear() {
        scenes.clear();
    }

    /** Whether the editor is in a business scene. */
    public synchronized boolean isInScene() {
        return scenes.size() > 0;
    }

    /** The action type of the mode's rule; -1 when the mode has none. */
    public synchronized int getActionType(int mode) {
        VoiceSceneWhiteListBean rule = scenes.get(mode);
        return rule == null || rule.getAction() == null ? -1 : rule.getAction();
    }

    /** The value (link) of the mode's rule, or null. */
    public synchronized String getActionValue(int mode) {
        VoiceSceneWhiteListBean rule = scenes.get(mode);
        return rule == null ? null : rule.getLink();
    }

    /** The id of the mode's scene as the statistics name it, or "" when the mode has none. */
    public synchronized String getSceneId(int mode) {
        VoiceSceneWhiteListBean rule = scenes.get(mode);
        return rule == null ? "" : String.valueOf(rule.getLazyId());
    }
}
