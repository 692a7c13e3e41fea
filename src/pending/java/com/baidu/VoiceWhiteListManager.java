/*
 * Holds the current voice-input scene match for the keyboard and answers whether the voice entry
 * should be shown. updateScene sends the editor type, input type, hint and package to the lookup
 * registered under WL_VOICE_ENTRY_LAZY_VOICE and stores the matched rule. The getters read that
 * stored rule, and reset, clearSceneBean or disabling the entry drop it. getInstance creates one
 * shared instance lazily.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.HashMap;
import java.util.Map;

public class VoiceWhiteListManager {

    public LazySceneWhiteListBean sceneBean;
    public LazyWhiteList lazyWhiteList;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance.
     */
    public static volatile VoiceWhiteListManager instance;

    public static VoiceWhiteListManager getInstance() {
        AppMethodBeat.i(145593);
        if (instance == null) {
            synchronized (VoiceWhiteListManager.class) {
                if (instance == null) {
                    instance = new VoiceWhiteListManager();
                }
            }
        }
        VoiceWhiteListManager manager = instance;
        AppMethodBeat.o(145593);
        return manager;
    }

    public VoiceWhiteListManager() {
        AppMethodBeat.i(145594);
        // Uses the same registry key that updateScene passes to getWithParams.
        lazyWhiteList = (LazyWhiteList) ServiceLocator4.get("WL_VOICE_ENTRY_LAZY_VOICE");
        onInit();
        AppMethodBeat.o(145594);
    }

    public final void onInit() {
    }

    /**
     * type and score are accepted but not stored; only the rule is kept.
     */
    public final void setSceneBean(int type, LazySceneWhiteListBean bean, int score) {
        this.sceneBean = bean;
    }

    public int getSceneId() {
        AppMethodBeat.i(145596);
        VoiceSceneWhiteListBean bean = getSceneBean();
        if (bean != null) {
            int sceneId = bean.getLazyId();
            AppMethodBeat.o(145596);
            return sceneId;
        }
        AppMethodBeat.o(145596);
        // -1 means no scene is currently matched.
        return -1;
    }

    /**
     * 输入法语音输入的场景
     */
    public String getSceneText() {
        AppMethodBeat.i(145595);
        TextStyleInfo bean = getSceneBean();
        if (bean != null) {
            String text = bean.getSummaryText();
            AppMethodBeat.o(145595);
            return text;
        }
        AppMethodBeat.o(145595);
        return null;
    }

    public final LazySceneWhiteListBean getSceneBean() {
        return sceneBean;
    }

    /**
     * 是否应该展示语音图标
     */
    public boolean isVoiceEntryEnabled() {
        AppMethodBeat.i(145597);
        InputState inputState = ImeGlobal.currentInputState;
        // All four conditions must hold. The keyboard must not be in touch exploration (a missing
        // input state counts as not), a scene must be matched, no custom font may be in use, and
        // the standard candidate bar must be on.
        boolean enabled = (inputState == null || !inputState.isTouchExploration())
                && getSceneBean() != null
                && !ImeGlobal.isCustomFontEnabled()
                && isStandardCandidateOn();
        AppMethodBeat.o(145597);
        return enabled;
    }

    public boolean isStandardCandidateOn() {
        AppMethodBeat.i(145598);
        boolean standardCandOn = ImeGlobal.imeService.isStandardCandOn();
        AppMethodBeat.o(145598);
        return standardCandOn;
    }

    public void clearSceneBean() {
        sceneBean = null;
    }


    public void setVoiceEntryEnabled(boolean enable) {
        AppMethodBeat.i(145600);
        // Disabling keeps the current scene when VoiceGlobal.J() is true; the list is reloaded in
        // either case.
        if (!enable && !VoiceGlobal.J()) {
            clearSceneBean();
        }
        lazyWhiteList.reload(enable);
        AppMethodBeat.o(145600);
    }

    public void reset() {
        AppMethodBeat.i(145601);
        clearSceneBean();
        AppMethodBeat.o(145601);
    }

    public void updateScene(int editorInfoType, int inputType, CharSequence hintText) {
        AppMethodBeat.i(145602);
        String packageName = AppConfig3.getPackageName2();
        // Without a package name there is nothing to match, so the previous scene is cleared
        // rather than left stale.
        if (packageName == null) {
            clearSceneBean();
            AppMethodBeat.o(145602);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("editor_info_type", editorInfoType);
        params.put("input_type", inputType);
        params.put("hint_text", hintText);
        params.put("package", packageName);

        LazyWhiteList.MatchResult2 matchResult2 =
                (LazyWhiteList.MatchResult2) ServiceLocator4.getWithParams(
                        "WL_VOICE_ENTRY_LAZY_VOICE",
                        params);
        // Whatever rule the lookup returns replaces the stored scene.
        setSceneBean(matchResult2.type, matchResult2.rule, matchResult2.score);
        AppMethodBeat.o(145602);
    }
}
