/*
 * A mutable holder for four maps, each from string keys to lists of VoiceSceneWhiteListBean, with
 * a plain getter and setter for each map. The fields start as null. Getters return the stored map
 * itself, so callers share it and can change it. Nothing here copies, checks or links the four
 * groups.
 */
package com.baidu;

import java.util.List;
import java.util.Map;

public class ItemGroupStore {
    public Map<String, List<VoiceSceneWhiteListBean>> fourthGroups;
    public Map<String, List<VoiceSceneWhiteListBean>> firstGroups;
    public Map<String, List<VoiceSceneWhiteListBean>> thirdGroups;
    public Map<String, List<VoiceSceneWhiteListBean>> secondGroups;

    public ItemGroupStore() {
    }

    public Map<String, List<VoiceSceneWhiteListBean>> getFourthGroups() {
        return this.fourthGroups;
    }

    public Map<String, List<VoiceSceneWhiteListBean>> getFirstGroups() {
        return this.firstGroups;
    }

    public Map<String, List<VoiceSceneWhiteListBean>> getThirdGroups() {
        return this.thirdGroups;
    }

    public Map<String, List<VoiceSceneWhiteListBean>> getSecondGroups() {
        return this.secondGroups;
    }

    public void setFourthGroups(Map<String, List<VoiceSceneWhiteListBean>> groups) {
        this.fourthGroups = groups;
    }

    public void setFirstGroups(Map<String, List<VoiceSceneWhiteListBean>> groups) {
        this.firstGroups = groups;
    }

    public void setThirdGroups(Map<String, List<VoiceSceneWhiteListBean>> groups) {
        this.thirdGroups = groups;
    }

    public void setSecondGroups(Map<String, List<VoiceSceneWhiteListBean>> groups) {
        this.secondGroups = groups;
    }
}
