package com.baidu.input.ime.cand.brandexposure;

import com.baidu.MethodInvocation;
import com.baidu.input.pub.CoreString;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the exposures of trigger (brand) words on the candidate bar for the brand-exposure
 * statistics. A word counts once per input: each change of the input text (cleared, restored,
 * moved to or from the ime center, saved or dropped as invalid, as the core-event aspect reports)
 * starts a new input, so the same word shown again is counted again.
 */
public final class TriggerWordStatsHelper {
    public static final TriggerWordStatsHelper INSTANCE = new TriggerWordStatsHelper();

    /** Exposures so far, by trigger word type and word. */
    private final Map<TriggerWordType, Map<String, Integer>> exposures = new HashMap<>();
    /** The words already counted in the current input. */
    private final Map<String, Boolean> shownInInput = new HashMap<>();
    /** The last input event the aspect reported, for the logs. */
    private String lastInputEvent = "";

    private TriggerWordStatsHelper() {
    }

    /** A trigger word reached the candidate bar: it counts once for the current input. */
    public synchronized void onTriggerWordShown(CoreString word) {
        if (word == null || word.value == null || word.value.isEmpty()) {
            return;
        }
        if (shownInInput.put(word.value, Boolean.TRUE) != null) {
            return;
        }
        TriggerWordType type = word.isCloudTriggerWord() ? TriggerWordType.CLOUD
                : word.isMapTriggerWord() ? TriggerWordType.MAP : TriggerWordType.COMMON;
        Map<String, Integer> counts = exposures.get(type);
        if (counts == null) {
            counts = new HashMap<>();
            exposures.put(type, counts);
        }
        Integer count = counts.get(word.value);
        counts.put(word.value, count == null ? 1 : count + 1);
    }

    /** The keyboard hid: the current input ends, so a word shown again counts again. */
    public void flush() {
        newInput("windowHidden");
    }

    public void clearInputText(MethodInvocation invocation) {
        newInput("clearInputText");
    }

    public void setInputRestoreForce(MethodInvocation invocation) {
        newInput("inputRestoreForce");
    }

    public void setInputRestore(MethodInvocation invocation) {
        newInput("inputRestore");
    }

    public void setInputToImeCenter(MethodInvocation invocation) {
        newInput("inputToImeCenter");
    }

    public void setInputFromService(MethodInvocation invocation) {
        newInput("inputFromService");
    }

    public void invalidInputSave(MethodInvocation invocation) {
        newInput("invalidInputSave");
    }

    public void invalidInputClear(MethodInvocation invocation) {
        newInput("invalidInputClear");
    }

    /** Commits of trigger words so far, by word. */
    private final Map<String, Integer> commits = new HashMap<>();

    /** A trigger word was committed: its commit count goes up. */
    public static void recordCommit(CoreString word) {
        INSTANCE.onTriggerWordCommitted(word);
    }

    private synchronized void onTriggerWordCommitted(CoreString word) {
        if (word == null || word.value == null || word.value.isEmpty()) {
            return;
        }
        Integer count = commits.get(word.value);
        commits.put(word.value, count == null ? 1 : count + 1);
    }

    /** How often the word was committed since start. */
    public synchronized int getCommitCount(String word) {
        Integer count = commits.get(word);
        return count == null ? 0 : count;
    }

    private synchronized void newInput(String event) {
        shownInInput.clear();
        lastInputEvent = event;
    }
}
