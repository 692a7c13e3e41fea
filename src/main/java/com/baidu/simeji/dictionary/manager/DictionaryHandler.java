package com.baidu.simeji.dictionary.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.android.inputmethod.latin.InputPointers;
import com.android.inputmethod.latin.Suggest;
import com.android.inputmethod.latin.inputlogic.InputLogic;
import com.baidu.simeji.SimejiIME;
import com.baidu.simeji.dictionary.DictionarySuggestionTransaction;

/**
 * Runs the suggestion requests of the Latin engine on a thread of their own and keeps the state
 * of a gesture (batch) input.
 */
public class DictionaryHandler {
    public final SimejiIME mSimejiIME;
    private final HandlerThread thread;
    private final Handler handler;
    private volatile boolean inBatchInput;
    private volatile long batchInputUpdateTime;

    public DictionaryHandler(SimejiIME simejiIME) {
        mSimejiIME = simejiIME;
        thread = new HandlerThread("DictionaryHandler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Looper getLooper() {
        return thread.getLooper();
    }

    /** Drops the requests not run yet and ends any batch input. */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        inBatchInput = false;
    }

    public void onStartBatchInput() {
        inBatchInput = true;
        batchInputUpdateTime = SystemClock.uptimeMillis();
    }

    public void onUpdateBatchInput(InputPointers batchPointers, int mode) {
        batchInputUpdateTime = SystemClock.uptimeMillis();
    }

    public void updateTailBatchInput(InputPointers batchPointers, int mode) {
        batchInputUpdateTime = SystemClock.uptimeMillis();
        inBatchInput = false;
    }

    public void onCancelBatchInput() {
        inBatchInput = false;
    }

    public boolean isInBatchInput() {
        return inBatchInput;
    }

    /** When the batch input last changed (uptime, in milliseconds). */
    public long getBatchInputUpdateTime() {
        return batchInputUpdateTime;
    }

    /** A request for the word being composed now; its sequence number is the request id. */
    public DictionarySuggestionTransaction createSuggestionTransaction(int mode, int limit, int requestId,
            Suggest.OnGetSuggestedWordsCallback callback) {
        InputLogic logic = mSimejiIME == null ? null : mSimejiIME.mInputMediator.mInputLogic;
        return new DictionarySuggestionTransaction.Builder()
                .setInputStyle(mode)
                .setSequenceNumber(requestId)
                .setWordComposer(logic == null ? null : logic.getWordComposer())
                .setCallback(callback)
                .setLimit(limit > 0 ? limit : 0)
                .build();
    }

    /** Same, for a request in the given locale (the dictionaries of the current one are used). */
    public DictionarySuggestionTransaction createSuggestionTransaction(int mode, int limit, String locale,
            int requestId, Suggest.OnGetSuggestedWordsCallback callback) {
        return createSuggestionTransaction(mode, limit, requestId, callback);
    }

    /** Same, for a request of the given input session. */
    public DictionarySuggestionTransaction createSuggestionTransaction(int mode, int limit, int sessionId,
            int requestId, Suggest.OnGetSuggestedWordsCallback callback) {
        return createSuggestionTransaction(mode, limit, requestId, callback);
    }

    /** Runs the request on the dictionary thread; its callback gets the words there. */
    public void getSuggestedWords(final DictionarySuggestionTransaction transaction) {
        handler.post(() -> {
            DictionaryManager manager = mSimejiIME == null ? null : mSimejiIME.dictionary;
            if (manager != null && manager.mSuggest != null) {
                manager.mSuggest.getSuggestedWords(transaction.mWordComposer, transaction);
            }
        });
    }

    /** Looks the emoji for the text up on the dictionary thread. */
    public void getTranslateEmoji(final String text, final boolean onlySingle,
            final Suggest.OnGetTranslateEmojiSentenceCallback callback) {
        handler.post(() -> {
            DictionaryManager manager = mSimejiIME == null ? null : mSimejiIME.dictionary;
            if (manager != null && manager.getSimejiFacilitator() != null) {
                manager.getSimejiFacilitator().getTranslateEmojiSentence(text, callback);
            }
        });
    }
}
