package com.baidu;

import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

import java.util.Collections;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the emotion panel's searches against the emotion search service
 * ({@link EmotionApiHelper#getEmotionListWithParams}) and keeps the stickers sent from the results
 * among the recent ones. Between {@link #cancel()} and the next {@link #start()} no result is
 * delivered.
 */
public class SearchRequestDispatcher implements RequestDispatcher {
    private Disposable pending;
    private boolean started;

    @Override
    public void start() {
        started = true;
    }

    /**
     * Drops the search still running and asks for the entrance (the search words) with params. The
     * callback gets the result on the main thread; a failed request gives an empty list with its
     * error.
     */
    @Override
    public void request(String entrance, Map<String, String> params, final Callback2<EmotionListResult> callback) {
        dispose();
        if (!started) {
            return;
        }
        pending = EmotionApiHelper.getEmotionListWithParams(entrance, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (started) {
                        callback.onResult(new EmotionListResult(response == null ? null : response.data));
                    }
                }, error -> {
                    if (started) {
                        callback.onResult(new EmotionListResult(Collections.<EmotionBean>emptyList(), error));
                    }
                });
    }

    /** A result's sticker was sent: it joins the recently used ones. */
    @Override
    public void navigate(ImageItem stickEntity) {
        RecentImageStore recent = ImeEventHub.getServiceHolder();
        if (stickEntity != null && recent != null) {
            recent.saveItemAsync(stickEntity, saved -> {
            });
        }
    }

    @Override
    public void cancel() {
        started = false;
        dispose();
    }

    private void dispose() {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
    }
}
