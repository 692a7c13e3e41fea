package com.baidu;

import com.baidu.input.modular.ObservableImeService;

/**
 * The input core module as other modules reach it (ModuleManager2.get(ImeCoreApi.class),
 * implemented by ImeCoreModule): its feature switch, committing a character, installing keywords,
 * the candidate state, and the observer that it adds to the input method service.
 */
public interface ImeCoreApi {

    /** A switch that tells whether a feature of the module is on. */
    interface FlagSource {
        boolean isEnabled();
    }

    /** The switch of the module's feature. */
    FlagSource getFeatureSwitch();

    /** Commits one character to the editor; the int is the commit's kind. */
    void commitChar(char ch, int kind);

    /** Installs a keyword list and a voice keyword list; true when both were installed. */
    boolean installKeywords(String keywords, String voiceKeywords);

    /** The candidate bar's state, as the module shares it. */
    CandidateViewContract getState();

    /** The observer that the module adds to the input method service. */
    ImeServiceBase buildObserver(ObservableImeService service);
}
