/*
 * Routes dictionary work for the keyboard: batch (gesture) input events and suggestion requests go
 * to a DictionaryHandler, and emoji translation and dictionary reloads go to a
 * SimejiDictionaryFacilitator built on that handler's looper. Each performUpdateSuggestion variant
 * reads the typed word, builds a transaction whose callback later filters blocked emoji, trims the
 * list to the facilitator's maximum candidate count, chooses a fallback when the engine result is
 * empty or thin, and posts the result to the IME's suggestion controller. The emoji-dictionary
 * answer is cached in mCurrentLocaleHasEmojiDict until finishInput clears it, and mIsSingleClick,
 * set from outside, only affects statistics.
 */
package com.baidu.simeji.dictionary.manager;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.inputmethod.latin.InputPointers;
import com.android.inputmethod.latin.Suggest;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.baidu.EmojiUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.statistic.KeyboardTracker;
import com.baidu.simeji.common.statistic.StatisticUtil;
import com.baidu.simeji.common.tracker.TimeTracker;
import com.baidu.simeji.debug.input.TimeManager;
import com.baidu.simeji.dictionary.DictionarySuggestionTransaction;
import com.baidu.simeji.dictionary.engine.Candidate;
import com.baidu.simeji.dictionary.facilitator.DictionaryFacilitator;
import com.baidu.simeji.dictionary.facilitator.SimejiDictionaryFacilitator;
import com.baidu.facemoji.subtype.SubtypeManager;
import com.baidu.simeji.SimejiIME;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DictionaryManager implements Suggest.DictionarySource {

    public static boolean mIsOwnDictTestGroup = true;
    public final DictionaryFacilitator mSimejiFacilitator;
    public final DictionaryHandler mDictionaryHandler;
    public final SimejiIME mSimejiIME;
    public final Settings mSettings;
    /**
     * Tri-state cache: null means not yet computed. isLocaleWithEmojiDict fills it lazily, and
     * finishInput resets it to null so the next input session re-checks the current locales.
     */
    public Boolean mCurrentLocaleHasEmojiDict;
    public final Suggest mSuggest;
    /**
     * Set through setIsSingleClick and read only by getDictionaryFacilitator(String, boolean),
     * which logs a statistic event when batch input runs while this is true.
     */
    public boolean mIsSingleClick;
    public Locale mLocale;

    /**
     * Leaves every final collaborator null. It exists for DictionaryManagerEmpty, whose overrides
     * do not touch these fields.
     */
    public DictionaryManager() {
        mSimejiFacilitator = null;
        mDictionaryHandler = null;
        mSimejiIME = null;
        mSettings = null;
        mSuggest = null;
    }

    public DictionaryManager(SimejiIME simejiIME, Settings settings) {
        AppMethodBeat.i(110859);
        mSimejiIME = simejiIME;
        mSettings = settings;
        mDictionaryHandler = new DictionaryHandler(mSimejiIME);
        // The handler must be created first because the facilitator is built on the handler's
        // looper, so both post their work to the same message queue.
        mSimejiFacilitator = new SimejiDictionaryFacilitator(mDictionaryHandler.getLooper());
        // Suggest receives this object as its DictionarySource.
        mSuggest = new Suggest(this);
        AppMethodBeat.o(110859);
    }

    /**
     * Always returns mSimejiFacilitator, and the locale argument is not consulted. The only effect
     * of the flags is a statistic event, fired when batch input and single click are both active.
     */
    private DictionaryFacilitator getDictionaryFacilitator(String locale, boolean isInBatchInput) {
        AppMethodBeat.i(110927);
        if (isInBatchInput && mIsSingleClick) {
            StatisticUtil.onEvent(100328);
        }

        DictionaryFacilitator dictionaryFacilitator = mSimejiFacilitator;
        AppMethodBeat.o(110927);
        return dictionaryFacilitator;
    }

    /**
     * Builds a fallback list that puts the typed word in front of the previous suggestions. When
     * the previous suggestions were punctuation suggestions, SuggestedWords.EMPTY is used instead,
     * so the result holds the typed word alone. The input style is carried over from whichever
     * list was used.
     */
    private SuggestedWords retrieveOlderSuggestions(final String typedWord, final SuggestedWords suggestedWords) {
        AppMethodBeat.i(110896);
        final SuggestedWords previousSuggestions;
        if (suggestedWords.isPunctuationSuggestions()) {
            previousSuggestions = SuggestedWords.EMPTY;
        } else {
            previousSuggestions = suggestedWords;
        }
        final ArrayList<SuggestedWords.SuggestedWordInfo> typedWordAndPreviousSuggestions = SuggestedWords.getTypedWordAndPreviousSuggestions(
                typedWord, previousSuggestions);
        final SuggestedWords words = new SuggestedWords(typedWordAndPreviousSuggestions,
                null, false, false, true, previousSuggestions.mInputStyle);
        AppMethodBeat.o(110896);
        return words;
    }

    /**
     * Returns the shared SuggestedWords.EMPTY for a null or empty word. Otherwise it returns a
     * one-entry list holding just the typed word, which the suggestion callbacks use when the
     * engine answers with EMPTY.
     */
    public SuggestedWords getDefSuggestedWords(final String typedWord) {
        AppMethodBeat.i(110891);
        if (TextUtils.isEmpty(typedWord)) {
            SuggestedWords deftypeWordSuggestedWords = SuggestedWords.EMPTY;
            AppMethodBeat.o(110891);
            return deftypeWordSuggestedWords;
        }
        SuggestedWords.SuggestedWordInfo typedWordInfo = new SuggestedWords.SuggestedWordInfo(typedWord, 1, 0, null, 0, 0, -1);
        ArrayList<SuggestedWords.SuggestedWordInfo> suggestedWordList = new ArrayList<>();
        suggestedWordList.add(typedWordInfo);
        SuggestedWords word = new SuggestedWords(suggestedWordList, null, false, false, false, 0);
        AppMethodBeat.o(110891);
        return word;
    }

    /**
     * Runs the query synchronously through Suggest, using the composer stored in the transaction,
     * unlike performUpdateSuggestion, which goes through the handler.
     */
    public void getSuggestedWords(final DictionarySuggestionTransaction transaction) {
        AppMethodBeat.i(110897);
        mSuggest.getSuggestedWords(transaction.mWordComposer, transaction);
        AppMethodBeat.o(110897);
    }

    /**
     * Calls the facilitator directly rather than queuing on the handler as translateEmoji does.
     */
    public void getTranslateEmojis(final String inputString, final Suggest.OnGetTranslateEmojiSentenceCallback callback) {
        AppMethodBeat.i(110902);
        mSimejiFacilitator.getTranslateEmojiSentence(inputString, callback);
        AppMethodBeat.o(110902);
    }

    /**
     * Clearing the cache here makes the emoji-dictionary check run again for the locale or subtype
     * active in the next session.
     */
    public void finishInput() {
        AppMethodBeat.i(110908);
        mDictionaryHandler.reset();
        mCurrentLocaleHasEmojiDict = null;
        AppMethodBeat.o(110908);
    }

    /**
     * This method and the three batch methods after it only forward to the handler. The handler's
     * batch state is what getDictionaryFacilitator() later reads through isInBatchInput.
     */
    public void onStartBatchInput() {
        AppMethodBeat.i(110913);
        mDictionaryHandler.onStartBatchInput();
        AppMethodBeat.o(110913);
    }

    public void onUpdateBatchInput(final InputPointers batchPointers, int mode) {
        AppMethodBeat.i(110918);
        mDictionaryHandler.onUpdateBatchInput(batchPointers, mode);
        AppMethodBeat.o(110918);
    }

    public void updateTailBatchInput(final InputPointers batchPointers, int mode) {
        AppMethodBeat.i(110921);
        mDictionaryHandler.updateTailBatchInput(batchPointers, mode);
        AppMethodBeat.o(110921);
    }

    public void onCancelBatchInput() {
        AppMethodBeat.i(110925);
        mDictionaryHandler.onCancelBatchInput();
        AppMethodBeat.o(110925);
    }

    @Deprecated
    public DictionaryFacilitator getDictionaryFacilitator() {
        AppMethodBeat.i(110928);
        // The result is the same mSimejiFacilitator either way. Passing the handler's batch state
        // only decides whether the single-click statistic is logged.
        DictionaryFacilitator dictionaryFacilitator = getDictionaryFacilitator(DictionaryUtils.getCurrentSubtypeLocale(),
                mDictionaryHandler.isInBatchInput());
        AppMethodBeat.o(110928);
        return dictionaryFacilitator;
    }

    /**
     * Returns the facilitator directly, with no batch-state check and no statistic.
     */
    public DictionaryFacilitator getBatchFacilitator() {
        return mSimejiFacilitator;
    }

    /**
     * Old Code Do NOT USE!!!
     */
    @Deprecated
    public DictionaryFacilitator getSimejiFacilitator() {
        return mSimejiFacilitator;
    }

    public void onDestroy() {
        AppMethodBeat.i(110937);
        // Closes the facilitator's dictionaries but does not reset the handler.
        mSimejiFacilitator.closeDictionaries();
        AppMethodBeat.o(110937);
    }

    public void resetSimejiDictionary() {
        AppMethodBeat.i(110934);
        // Reloads only when the current language is "en"; other languages return without doing
        // anything. This is the method DictionaryUpdateReceiver calls.
        if (DictionaryUtils.getCurrLang().equals("en") && mSimejiFacilitator != null) {
            // The locale comes from the facilitator's current locale, and the spacing flag comes
            // from the current settings snapshot, so mSettings must already hold current values.
            getSimejiFacilitator().resetDictionaries(null, getDictionaryFacilitator().getLocale(), false,
                    false, true, null,
                    mSettings.getCurrent().mSpacingAndPunctuations.mCurrentLanguageHasSpaces);
        }
        AppMethodBeat.o(110934);
    }

    public void setAutoCorrectionThreshold(float threshold) {
        AppMethodBeat.i(110947);
        // mSuggest is null only when the no-arg constructor was used.
        if (mSuggest != null) {
            mSuggest.setAutoCorrectionThreshold(threshold);
        }
        AppMethodBeat.o(110947);
    }

    public long getBatchInputUpdateTime() {
        AppMethodBeat.i(110943);
        long updateTime = mDictionaryHandler.getBatchInputUpdateTime();
        AppMethodBeat.o(110943);
        return updateTime;
    }

    public void setIsSingleClick(boolean isSingleClick) {
        mIsSingleClick = isSingleClick;
    }

    /**
     * Captures the typed word when the request is made. The callback reuses this same value for
     * timing bundles and for the fallback checks, even if the composer has changed by the time
     * results arrive.
     */
    public void performUpdateSuggestion(final int mode, final int requestId) {
        AppMethodBeat.i(110868);
        String word = mSimejiIME.mInputMediator.mInputLogic.getWordComposer().getTypedWord();
        if (TimeTracker.TIME_DEBUG) {
            Bundle bundle = new Bundle();
            bundle.putString("typedword", word);
            TimeTracker.endTrack("event_update_suggestion_prepare", bundle);
            TimeTracker.startTrack("event_update_suggestion_engine", bundle);
        }
        // The order matters: the engine timer starts before the prepare timer ends, matching the
        // TimeTracker end/start pair above.
        TimeManager.getInstance().startUpdateSuggestEngine();
        TimeManager.getInstance().endUpdateSuggestPrepare();
        // Builds the transaction with mode, request id and the callback. The handler runs the
        // request and invokes this callback with the engine's result.
        DictionarySuggestionTransaction transaction = mDictionaryHandler.createSuggestionTransaction(mode, -1,
                requestId, new Suggest.OnGetSuggestedWordsCallback() {
                    @Override
                    public void onGetSuggestedWords(DictionarySuggestionTransaction suggestionTransaction, SuggestedWords suggestedWords) {
                        AppMethodBeat.i(103030);
                        SuggestedWords sug = suggestedWords;
                        List<SuggestedWords.SuggestedWordInfo> list = sug.getSuggestedWordInfoList();
                        if (list != null) {
                            // Filter the Emoji word
                            if (isLocaleWithEmojiDict()) {
                                // Checks each suggestion only when some active locale has an emoji
                                // dictionary. U+FE0F is stripped first, so a word counts as emoji
                                // only if every remaining character belongs to emoji, e.g. a heart
                                // followed by FE0F. Blocked emoji are removed, and i-- re-checks
                                // the slot that the next element shifted into: for [a, X, b] with
                                // X blocked, b moves to index 1 and is examined next.
                                for (int i = 0; i < sug.size(); i++) {
                                    String emojiWord = sug.getWord(i).replace("\ufe0f", "");
                                    int emojiLength = EmojiUtils.emojiLength(emojiWord);
                                    if (emojiLength > 0 && emojiLength == emojiWord.length()) {
                                        if (mSimejiIME.getEmojiFilter().isFilteredEmoji(emojiWord)) {
                                            sug.getSuggestedWordInfoList().remove(i);
                                            i--;
                                        }
                                    }
                                }
                            }

                            // Walks backwards so removals never shift indices not yet visited,
                            // dropping every entry at index max or above. With 7 entries and a max
                            // of 5, indices 6 and 5 are removed, leaving 5.
                            int maxCandidateCount = getDictionaryFacilitator().getMaxCandidateCount();
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (i >= maxCandidateCount) {
                                    list.remove(i);
                                }
                            }
                        }
                        final DictionaryFacilitator engineFacilitator = getDictionaryFacilitator();
                        if (TimeTracker.TIME_DEBUG) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("typedword", word);
                            TimeTracker.endTrack("event_update_suggestion_engine", bundle1);
                            TimeTracker.startTrack("event_update_suggestion_show", bundle1);
                            TimeTracker.startTrack("event_update_suggestion_show_new", bundle1);
                        }
                        KeyboardTracker.startTrack("event_show_suggestions");
                        TimeManager.getInstance().endUpdateSuggestEngine();

                        // For a facilitator that is not a Simeji one, a result of at most one word
                        // for a typed word longer than one character is replaced by the typed word
                        // plus the IME's current suggestions. For example, typing "th" with a
                        // single engine hit keeps the older list visible.
                        if (engineFacilitator == null || !(engineFacilitator instanceof SimejiDictionaryFacilitator)) {
                            if(sug.size() <= 1 && word.length() > 1) {
                                SuggestedWords oldSuggest = mSimejiIME.mInputMediator.mInputLogic.getSuggestedWords();
                                suggestionTransaction.setReslt(retrieveOlderSuggestions(word, oldSuggest));
                            } else {
                                suggestionTransaction.setReslt(sug);
                            }
                        } else if (SuggestedWords.EMPTY == sug) {
                            suggestionTransaction.setReslt(getDefSuggestedWords(word));
                        } else {
                            suggestionTransaction.setReslt(sug);
                        }
                        // Posting the transaction with its result set is the last step; the
                        // suggestion controller displays it.
                        mSimejiIME.suggestionController.postShowSuggestion(suggestionTransaction);
                        AppMethodBeat.o(103030);
                    }
                });
        // Hands the transaction to the handler, which drives the engine and calls the callback
        // defined above.
        mDictionaryHandler.getSuggestedWords(transaction);
        AppMethodBeat.o(110868);
    }

    /**
     * Same flow as the two-argument variant, but it also passes a session id into the transaction
     * and does not start the "show_new" timing track.
     */
    public void performUpdateSuggestion(final int mode, final int sessionId, final int requestId) {
        AppMethodBeat.i(110877);
        String word = mSimejiIME.mInputMediator.mInputLogic.getWordComposer().getTypedWord();
        if (TimeTracker.TIME_DEBUG) {
            Bundle bundle = new Bundle();
            bundle.putString("typedword", word);
            TimeTracker.endTrack("event_update_suggestion_prepare", bundle);
            TimeTracker.startTrack("event_update_suggestion_engine", bundle);
        }
        TimeManager.getInstance().startUpdateSuggestEngine();
        TimeManager.getInstance().endUpdateSuggestPrepare();
        DictionarySuggestionTransaction transaction = mDictionaryHandler.createSuggestionTransaction(mode, -1, sessionId,
                requestId, new Suggest.OnGetSuggestedWordsCallback() {
                    @Override
                    public void onGetSuggestedWords(DictionarySuggestionTransaction suggestionTransaction, SuggestedWords suggestedWords) {
                        AppMethodBeat.i(120261);
                        SuggestedWords sug = suggestedWords;
                        List<SuggestedWords.SuggestedWordInfo> list = sug.getSuggestedWordInfoList();
                        if (list != null) {
                            // Filter the Emoji word
                            if (isLocaleWithEmojiDict()) {
                                for (int i = 0; i < sug.size(); i++) {
                                    String emojiWord = sug.getWord(i).replace("\ufe0f", "");
                                    int emojiLength = EmojiUtils.emojiLength(emojiWord);
                                    if (emojiLength > 0 && emojiLength == emojiWord.length()) {
                                        if (mSimejiIME.getEmojiFilter().isFilteredEmoji(emojiWord)) {
                                            sug.getSuggestedWordInfoList().remove(i);
                                            i--;
                                        }
                                    }
                                }
                            }

                            int maxCandidateCount = getDictionaryFacilitator().getMaxCandidateCount();
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (i >= maxCandidateCount) {
                                    list.remove(i);
                                }
                            }
                        }
                        final DictionaryFacilitator engineFacilitator = getDictionaryFacilitator();
                        if (TimeTracker.TIME_DEBUG) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("typedword", word);
                            TimeTracker.endTrack("event_update_suggestion_engine", bundle1);
                            TimeTracker.startTrack("event_update_suggestion_show", bundle1);
                        }
                        KeyboardTracker.startTrack("event_show_suggestions");
                        TimeManager.getInstance().endUpdateSuggestEngine();

                        if (engineFacilitator == null || !(engineFacilitator instanceof SimejiDictionaryFacilitator)) {
                            if(sug.size() <= 1 && word.length() > 1) {
                                SuggestedWords oldSuggest = mSimejiIME.mInputMediator.mInputLogic.getSuggestedWords();
                                suggestionTransaction.setReslt(retrieveOlderSuggestions(word, oldSuggest));
                            } else {
                                suggestionTransaction.setReslt(sug);
                            }
                        } else if (SuggestedWords.EMPTY == sug) {
                            suggestionTransaction.setReslt(getDefSuggestedWords(word));
                        } else {
                            suggestionTransaction.setReslt(sug);
                        }
                        mSimejiIME.suggestionController.postShowSuggestion(suggestionTransaction);
                        AppMethodBeat.o(120261);
                    }
                });
        mDictionaryHandler.getSuggestedWords(transaction);
        AppMethodBeat.o(110877);
    }

    /**
     * Same flow, but it passes a locale into the transaction. The emoji filter below runs for
     * every result, without the isLocaleWithEmojiDict check used by the other variants.
     */
    public void performUpdateSuggestion(final int mode, final String locale, final int requestId) {
        AppMethodBeat.i(110883);
        String word = mSimejiIME.mInputMediator.mInputLogic.getWordComposer().getTypedWord();
        if (TimeTracker.TIME_DEBUG) {
            Bundle bundle = new Bundle();
            bundle.putString("typedword", word);
            TimeTracker.endTrack("event_update_suggestion_prepare", bundle);
            TimeTracker.startTrack("event_update_suggestion_engine", bundle);
        }
        TimeManager.getInstance().startUpdateSuggestEngine();
        TimeManager.getInstance().endUpdateSuggestPrepare();
        DictionarySuggestionTransaction transaction = mDictionaryHandler.createSuggestionTransaction(mode, -1,
                locale, requestId, new Suggest.OnGetSuggestedWordsCallback() {
                    @Override
                    public void onGetSuggestedWords(DictionarySuggestionTransaction suggestionTransaction, SuggestedWords suggestedWords) {
                        AppMethodBeat.i(117585);
                        SuggestedWords sug = suggestedWords;
                        List<SuggestedWords.SuggestedWordInfo> list = sug.getSuggestedWordInfoList();
                        if (list != null) {
                            // Filter the Emoji word
                            for (int i = 0; i < sug.size(); i++) {
                                String emojiWord = sug.getWord(i).replace("\ufe0f", "");
                                int emojiLength = EmojiUtils.emojiLength(emojiWord);
                                if (emojiLength > 0 && emojiLength == emojiWord.length()) {
                                    if (mSimejiIME.getEmojiFilter().isFilteredEmoji(emojiWord)) {
                                        sug.getSuggestedWordInfoList().remove(i);
                                        i--;
                                    }
                                }
                            }
                            // Reverse trimming as in the other variants: it keeps the first
                            // maxCandidateCount entries.
                            int maxCandidateCount = getDictionaryFacilitator().getMaxCandidateCount();
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (i >= maxCandidateCount) {
                                    list.remove(i);
                                }
                            }
                        }
                        final DictionaryFacilitator engineFacilitator = getDictionaryFacilitator();
                        if (TimeTracker.TIME_DEBUG) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("typedword", word);
                            TimeTracker.endTrack("event_update_suggestion_engine", bundle1);
                            TimeTracker.startTrack("event_update_suggestion_show", bundle1);
                        }
                        KeyboardTracker.startTrack("event_show_suggestions");
                        TimeManager.getInstance().endUpdateSuggestEngine();

                        if (engineFacilitator == null || !(engineFacilitator instanceof SimejiDictionaryFacilitator)) {
                            if(sug.size() <= 1 && word.length() > 1) {
                                SuggestedWords oldSuggest = mSimejiIME.mInputMediator.mInputLogic.getSuggestedWords();
                                suggestionTransaction.setReslt(retrieveOlderSuggestions(word, oldSuggest));
                            } else {
                                suggestionTransaction.setReslt(sug);
                            }
                        } else if (SuggestedWords.EMPTY == sug) {
                            suggestionTransaction.setReslt(getDefSuggestedWords(word));
                        } else {
                            suggestionTransaction.setReslt(sug);
                        }
                        mSimejiIME.suggestionController.postShowSuggestion(suggestionTransaction);
                        AppMethodBeat.o(117585);
                    }
                });
        mDictionaryHandler.getSuggestedWords(transaction);
        AppMethodBeat.o(110883);
    }

    /**
     * Queues the translation on the handler. A caller-supplied callback receives the candidates
     * unchanged, including null or an empty array. Without one, only a non-empty array is shown
     * through the suggestion controller.
     */
    public void translateEmoji(final String text, final boolean onlySingle, final Suggest.OnGetTranslateEmojiSentenceCallback callback) {
        AppMethodBeat.i(110886);
        mDictionaryHandler.getTranslateEmoji(text, onlySingle, new Suggest.OnGetTranslateEmojiSentenceCallback() {
            @Override
            public void onGetTranslateEmojiSentence(Candidate[] candies) {
                AppMethodBeat.i(104023);
                if (callback != null) {
                    callback.onGetTranslateEmojiSentence(candies);
                    AppMethodBeat.o(104023);
                    return;
                }
                if (candies != null && candies.length > 0) {
                    mSimejiIME.suggestionController.showTranslateEmojis(candies);
                }
                AppMethodBeat.o(104023);
            }
        });
        AppMethodBeat.o(110886);
    }

    /**
     * Returns true if the current locale or any mixed-input locale has an emoji dictionary.
     */
    private boolean isLocaleWithEmojiDict() {
        AppMethodBeat.i(110956);
        // Computed once per input session. Mixed-input locales take precedence: the answer is true
        // as soon as any one of them has an emoji dictionary. Without mixed-input locales, only
        // the current subtype's locale value is checked.
        if (mCurrentLocaleHasEmojiDict == null) {
            String[] mixedinputLocales = SubtypeManager.getCurrentMixedInputLocales();
            if (null != mixedinputLocales) {
                mCurrentLocaleHasEmojiDict = false;
                for (int i = 0; i < mixedinputLocales.length; i++) {
                    if (DictionaryUtils.isEmojiDictExist(mixedinputLocales[i])) {
                        mCurrentLocaleHasEmojiDict = true;
                        break;
                    }
                }
            } else {
                mCurrentLocaleHasEmojiDict = DictionaryUtils.isEmojiDictExist(SubtypeManager.getCurrentSubtype()
                        .getLocaleValue());
            }
        }
        if (mCurrentLocaleHasEmojiDict != null) {
            boolean result = mCurrentLocaleHasEmojiDict.booleanValue();
            AppMethodBeat.o(110956);
            return result;
        }
        AppMethodBeat.o(110956);
        return false;
    }

    public void startInput(SettingsValues settingsValue) {
        AppMethodBeat.i(110906);

        // Resetting the handler before the update check keeps state from the previous session out
        // of the new one.
        mDictionaryHandler.reset();

        // Checks whether dictionaries need updating for the current subtype locale and language.
        DictionaryUtils.checkIfUpdateDictionarys(DictionaryUtils.getCurrentSubtypeLocale(),
                DictionaryUtils.getCurrLang());

        AppMethodBeat.o(110906);
    }
}
