package com.baidu;

import com.baidu.iptcore.info.IptCoreDutyInfo;

/**
 * Callbacks from the input core to the input method: editor edits (compose, commit, delete around
 * the cursor), panel and keyboard switches, and the states that the core publishes (candidates,
 * cloud, suggestions, trigger words). {@link com.baidu.input.ime.newcore.ImeCoreCallback} applies
 * them to the service; the duty handlers drive the editor edits through it.
 */
public interface InputConnectionCallback {
    void deleteAroundCursor(int leftCursor, int rightCursor, boolean isFromPhy);
    void handleKeyEvent(int keyCode, String chars);
    void submitWordWithKey(String word, String key);
    void updateCandidateInfo(CandidateInfoState value);
    void onCandidateStats(IptListState value);
    void onAppAdTrigger(SuggestionState value);
    boolean shouldHandleWmSug(IptCoreDutyInfo dutyInfo);
    void onPanelSwitch(int id, boolean isFromPhy);
    void onPanelSwitchWithFlags(int keyboardId, boolean isFromPhy, int mask);
    void applyModifierFlags(int flag);
    void setPanelState(int tabId);
    void setPanelStateFlag(int tabId);
    void setInputState(int state);
    void openUrlPanel(String value, String bundle);
    void openUrlPanelWithId(String value, String bundle);
    void onPredictionUpdate(CandidateInfoSource stateLine);
    void reportEvent(String event, String params, String link);
    void onCloudPayload(CloudPayload payload);
    void updateCandidateState(CandidateUpdateState value);
    void refreshKeyboard();
    void deleteBackward();
    void clearTouchTrack();
    void deactivateInput();
    void handleInputRequest(int action, String content);
    void finishComposingText();
    void commitWordAndSetComposing(String result);
    void composeText(String text);
    void insertTextBackward(String text);
    void replaceText(String text, int beforeCount, int afterCount, boolean isOuterInput);
    void onIgnoredCoreState(IgnoredCoreState value);
    void onTriggerWordsUpdate(TriggerWordState state);
    void onCharsUpdate(CharArrayHolder holder);
    void onIgnoredCoreEvent(IgnoredCoreEvent value);
    void onAiPadData(AiPadDataState value);
    void onIgnoredCoreNotice(IgnoredCoreNotice value);
    void actOpenSchema(int type, String urlf, String urln);
    void handleCommitOrSearch(String commit, String query);
    void launchSearchTask(String query);
    void openPage(String commit, String query);
    void openAppPage(String command, String title, String url, String browser);
    void handleAppCommand(String deeplink, String title, String url, String browser);
    void onSpecialEvent(CoreSpecialEvent value);
    void onStatusChanged(SugCardState value);
    void setNotifyState(InlineShowState value);
    void setPanelVisible(PanelVisibleEvent event);
    void onAppAdTriggerSwitch(SugAdState state);
    void onToggleEvent(ToggleEvent event);
    void refreshInputConnection();

    /**
     * Marks the given number of characters before and after the cursor as the composing region
     * (both 0: finishes the current composition).
     */
    default void preExtractRange(int before, int after, boolean noVolatileCompose) {
        deleteAroundCursor(before, after, noVolatileCompose);
    }

    /** Sets the composing text in the editor. */
    default void setComposingText(String text) {
        composeText(text);
    }

    /**
     * Commits a candidate word, replacing the given number of characters before and after the
     * cursor; with keep the cursor stays in front of the committed word.
     */
    default void replaceCandWords(String word, int replaceBefore, int replaceAfter, boolean keep) {
        replaceText(word, replaceBefore, replaceAfter, keep);
    }
}
