/*
 * Keeps the emoji sticker data: recommended lists fetched over the network and cached as one
 * serialized file, collected stickers stored in a greenDAO table with local copies of their
 * images, and a short search history in the "log_emotion" preferences. A recommendation timestamp
 * is written only when a non-empty fetch arrives, and shouldRefreshRecommend checks it together
 * with the cache file's existence. loadMergedEmotions joins keyword results with cached or freshly
 * fetched recommendations, drops duplicates by id, and answers on the Android main thread.
 * Collecting runs downloadEmotion, then copyFile, then updateEmotionPath, which merges the keyword
 * history into the stored row.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.input.common.imageloader.ImageType;
import com.baidu.mint.util.download.RemoteTemplateLoader.Scheme;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBeanDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class EmotionRepository2 {

    /**
     * One file that holds the latest recommendation list; hasRecommendCache only checks whether
     * this file exists.
     */
    public static final String recommendPath = FilePathManager.getInstance()
            .getExternalCachePath("emotion" + File.separator + "recommend");

    /**
     * Ends with a separator because downloadEmotion appends a bare file name to it.
     */
    public static final String collectPath = FilePathManager.getInstance()
            .getExternalFilesPath("emotion" + File.separator + "collect" + File.separator);

    /**
     * Built lazily by the first loadCollected call and reused by every later call.
     */
    public Query<EmotionBean> emotionQuery;

    public static String getCollectPath() {
        return collectPath;
    }

    public static EmotionBeanDao getDao() {
        return DatabaseManager2.getInstance().getSession().getEmotionBeanDao();
    }

    /**
     * The callback always runs on the main thread; on error it gets an empty list that carries the
     * throwable.
     */
    public void loadRecommend(String keyword, final ResultCallback13<EmotionListResult> callback) {
        EmotionApiHelper.getEmotionList(keyword, false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> callback.onResult(new EmotionListResult(response.data)),
                        e -> callback.onResult(new EmotionListResult(Collections
                                .<EmotionBean>emptyList(), e)));
    }

    /**
     * Reads one serialized object and keeps only its EmotionBean elements, so a stored list of
     * [bean, "x", bean] yields two beans. A missing file, a read failure or a non-list object all
     * give an immutable empty list. The method is synchronized, like writeRecommendCache, so on
     * one instance a read never overlaps a write.
     */
    public final synchronized List<EmotionBean> loadRecommendCache() {
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        List<EmotionBean> emotions = null;
        try {
            fileIn = FileUtils8.openFileInput(recommendPath);
            if (fileIn != null) {
                in = new ObjectInputStream(fileIn);
                Object object = in.readObject();
                if (object instanceof List) {
                    @SuppressWarnings("unchecked")
                    List<Object> temp = (List) object;
                    emotions = new ArrayList<>(temp.size());
                    for (Object o : temp) {
                        if (o instanceof EmotionBean) {
                            emotions.add((EmotionBean) o);
                        }
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            if (DebugFlags2.DEBUG) {
                e.printStackTrace();
            }
        } finally {
            IoUtils4.closeQuietly(in);
            IoUtils4.closeQuietly(fileIn);
        }
        if (emotions == null) {
            emotions = Collections.emptyList();
        }
        return emotions;
    }

    /**
     * Refreshes when there is no cache file, or when more than an hour has passed and the network
     * type is known. For example, a stamp 7,200,000 ms old exceeds 3,600,000, so a refresh is due.
     */
    public final boolean shouldRefreshRecommend() {
        if (!hasRecommendCache()) {
            return true;
        }
        // When the timestamp is missing, the Long.MAX_VALUE default makes the difference negative,
        // so an existing cache with no stamp is never refreshed on age.
        long lastUpdateTime = KvStoreRegistry.manager.getPreference("log_emotion")
                .getLong("ai_recommend_emotion_timestamp", Long.MAX_VALUE);
        long currentTime = System.currentTimeMillis();
        Context context = AppContext.getContext();
        // Network status is updated before isNetworkTypeKnown reads it.
        NetworkUtil.refreshNetworkStatus(context);
        return currentTime - lastUpdateTime > 3600000L && NetworkUtil.isNetworkTypeKnown();
    }

    /**
     * Passes the list through uncapped. Only a non-empty list stamps the time and overwrites the
     * cache, so an empty or failed fetch keeps the old cache and old timestamp, and the next check
     * will ask again.
     */
    public final Observable<List<EmotionBean>> fetchRecommendFlow() {
        return EmotionApiHelper.getDefaultEmotions().map(
                this::extractEmotions
        ).doOnNext(
                (list) -> {
                    if (!CollectionUtils2.isEmpty(list)) {
                        KvStoreRegistry.manager.getPreference("log_emotion")
                                .putLong("ai_recommend_emotion_timestamp", System.currentTimeMillis()).apply();
                        writeRecommendCache(list);
                    }
                }
        );
    }

    /**
     * Returns collected stickers newest first by CollectTime; any query error gives an empty list.
     */
    public void loadCollected(final ResultCallback13<List<EmotionBean>> callback) {
        if (emotionQuery == null) {
            QueryBuilder<EmotionBean> builder = getDao().queryBuilder();
            builder.orderDesc(EmotionBeanDao.Properties.CollectTime);
            emotionQuery = builder.build();
        }

        Observable
                .create((ObservableOnSubscribe<List<EmotionBean>>) emitter -> {
                    // greenDAO queries are tied to the thread that built them, so forCurrentThread
                    // gets a copy usable on the io thread.
                    emitter.onNext(emotionQuery.forCurrentThread().list());
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        callback::onResult,
                        e -> callback.onResult(emptyListOnError(e))
                );
    }

    /**
     * On failure the callback gets null rather than an empty page.
     */
    public void loadSearchHistory(final ResultCallback13<ItemPage> callback) {
        EmotionApiHelper.fetchConfig().subscribeOn(ThreadPool2.getIoExecutor()).subscribe(new
                ResponseCallback2<ApiResponse5<AiEmojiItem>>() {
            @Override
            public void onFail(int i, String s) {
                callback.onResult(null);
            }

            @Override
            public void onSuc(ApiResponse5<AiEmojiItem> response) {
                // Puts the stored last search first, then the server words except copies of it.
                // For example, stored "cat" and server [dog, cat] give [cat, dog] with the flag
                // true; with no stored search the flag is false.
                List<String> searchList = new ArrayList<>();
                String tempSearch;
                tempSearch = KvStoreRegistry.manager.getPreference("log_emotion")
                        .getString("value_ai_tietu_search_history", null);
                if (!TextUtils.isEmpty(tempSearch)) {
                    searchList.add(tempSearch);
                }

                List<String> newSearchList = response.data.getWords();
                if (!CollectionUtils2.isEmpty(newSearchList)) {
                    for (String s : newSearchList) {
                        if (!TextUtils.equals(s, tempSearch)) {
                            searchList.add(s);
                        }
                    }
                }
                callback.onResult(new ItemPage(searchList, !TextUtils.isEmpty(tempSearch)));
            }
        });
    }

    /**
     * Stores the string as given; callers decide whether to pass a merged history.
     */
    public void saveSearchHistory(String search) {
        KvStoreRegistry.manager.getPreference("log_emotion")
                .putString("value_ai_tietu_search_history", search).apply();
    }

    /**
     * Keeps a newline-joined list with the latest search first. A repeat moves to the front
     * without trimming; a new term is inserted and the list is cut back to 5. For example,
     * "a\nb\nc\nd\ne" plus "f" gives "f\na\nb\nc\nd", and plus "c" gives "c\na\nb\nd\ne". With an
     * empty history, only the search is returned.
     */
    public final String mergeSearchHistory(String search, String searchHistory) {
        if (TextUtils.isEmpty(searchHistory)) {
            return search;
        }

        List<String> historyList = new ArrayList<>(Arrays.asList(searchHistory.split("\n")));
        if (historyList.contains(search)) {
            historyList.remove(search);
            historyList.add(0, search);
        } else {
            historyList.add(0, search);
            if (historyList.size() > 5) {
                historyList.remove(historyList.size() - 1);
            }
        }
        return TextUtils.join("\n", historyList);
    }

    /**
     * Creates the file if needed and serializes the whole list, replacing the earlier contents;
     * write errors are only printed in debug builds.
     */
    public final synchronized void writeRecommendCache(List<EmotionBean> list) {
        File recomcendFile = new File(recommendPath);
        if (!recomcendFile.exists()) {
            FileUtils8.createFile(recomcendFile);
        }

        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(recomcendFile));
            out.writeObject(list);
        } catch (IOException e) {
            if (DebugFlags2.DEBUG) {
                e.printStackTrace();
            }
        } finally {
            IoUtils4.closeQuietly(out);
        }
    }

    /**
     * Must be called on the main thread. The image is loaded with its url as the tag, and once it
     * is ready it is copied into the collect directory under the same file name; if loading fails,
     * nothing is recorded.
     */
    public void downloadEmotion(final EmotionBean emotion) {
        MainThreadUtils.checkMainThread();
        ImageLoader.RequestBuilder rb = ImageLoader.with(AppContext.getContext());
        rb.setTag(emotion.getUrl());
        rb.load(new ImageLoadCallback() {

            @Override
            public void onImageReady(File file, ImageType imageType) {
                String originPath = file.getAbsolutePath();
                String newPath = getCollectPath() + file.getName();
                // The database row is updated only after the copy succeeds, so a row never points
                // at a missing copy.
                if (copyFile(originPath, newPath)) {
                    updateEmotionPath(emotion, Scheme.FILE.wrap(newPath));
                }
            }

            @Override
            public void onImageFailed() {

            }
        });
    }

    /**
     * On an IOException the partly written target is deleted and false is returned.
     */
    public final boolean copyFile(String origin, String newPath) {
        try {
            FileUtils8.copyFileByPath(origin, newPath);
            return true;
        } catch (IOException e) {
            if (DebugFlags2.DEBUG) {
                e.printStackTrace();
            }
            FileUtils8.forceDelete(newPath);
            return false;
        }
    }

    /**
     * Files are deleted one by one first; the rows are then removed in one transaction.
     */
    public void deleteEmotions(List<EmotionBean> list) {
        for (EmotionBean bean : list) {
            FileUtils8.forceDelete(bean.getUrl());
        }
        getDao().deleteInTx(list);
    }

    /**
     * Loads any existing row with the same id so that its keyword history can be merged with the
     * new keyword. The new row takes the path in two slots and the current time. insertOrReplace
     * means collecting the same id again replaces that row instead of adding a second one.
     */
    public final void updateEmotionPath(EmotionBean emotion, String path) {
        EmotionBeanDao dao = getDao();
        EmotionBean storedEmotion = dao.load(emotion.getId());
        String searchTerms = mergeSearchHistory(emotion.getKeywords(), storedEmotion == null ? "" : storedEmotion.getKeywords());
        EmotionBean newEmotion = new EmotionBean(
                emotion.getId(), emotion.getEventId(), emotion.getQuery(), path, emotion.getOriginWidth(),
                emotion.getOriginHeight(), path, emotion.getWidth(), emotion.getHeight(), searchTerms,
                System.currentTimeMillis());

        dao.insertOrReplace(newEmotion);
    }

    public boolean hasRecommendCache() {
        return new File(recommendPath).exists();
    }

    public boolean isCollected(String id) {
        return getDao().load(id) != null;
    }

    /**
     * take(1) stops after the first list, so when the cache emits, the network fetch is never
     * subscribed. All lists are gathered and delivered once, on completion. Any error, including a
     * failed keyword request, discards the partial results and yields an empty list.
     */
    public void loadMergedEmotions(String keys, final ResultCallback13<List<EmotionBean>> callback) {
        // Cached recommendations are used when no refresh is due; otherwise they are fetched. The
        // cached flow emits only when no refresh is due.
        Observable<List<EmotionBean>> sourceObservable = Observable
                .concat(cachedRecommendFlow(), fetchRecommendFlow()).take(1)
                .replay().refCount();

        if (!TextUtils.isEmpty(keys)) {
            // Keyword results come before the recommend flow and are capped at 4, the
            // size addEmotions checks for.
            sourceObservable = EmotionApiHelper.getEmotionList(keys, false)
                    .map(response -> limitEmotions(response, 4)).concatWith(sourceObservable);
        }

        sourceObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<EmotionBean>>() {

                    // Ids from a full keyword list of 4, checked against every later list.
                    public final Set<String> seenIds = new HashSet<>(4);

                    // Collects every onNext list in order, so keyword results come first.
                    public final List<EmotionBean> results = new ArrayList<>();

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // A list of exactly 4 is taken whole and its ids are remembered; other lists skip those ids.
                    public void addEmotions(List<EmotionBean> list) {
                        // For example, keyword ids [a,b,c,d] followed by recommendations [b,e]
                        // give [a,b,c,d,e]. With only 3 keyword results, [a,b,c] followed by [a,e]
                        // keeps the duplicate: [a,b,c,a,e].
                        if (list.size() == 4) {
                            for (EmotionBean emotion : list) {
                                seenIds.add(emotion.getId());
                            }
                            results.addAll(list);
                        } else {
                            for (EmotionBean emotion : list) {
                                if (!seenIds.contains(emotion.getId())) {
                                    results.add(emotion);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(List<EmotionBean> list) {
                        addEmotions(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(emptyListOnError(e));
                    }

                    @Override
                    public void onComplete() {
                        // May be an empty list when both sources produced nothing.
                        callback.onResult(results);
                    }
                });
    }

    public final Observable<List<EmotionBean>> cachedRecommendFlow() {
        return Observable.create(emitter -> {
            // The freshness check and the file read run on the subscribing thread, which is io
            // inside loadMergedEmotions.
            if (!shouldRefreshRecommend()) {
                emitter.onNext(loadRecommendCache());
                emitter.onComplete();
            } else {
                emitter.onComplete();
            }
        });
    }

    /**
     * A limit of -1 means no cap.
     */
    public final List<EmotionBean> extractEmotions(ApiResponse5<List<EmotionBean>> response) {
        return limitEmotions(response, -1);
    }

    /**
     * A non-zero error or empty data gives an immutable empty list. A positive limit truncates to
     * a subList view of response.data: 7 items with limit 4 give the first 4, while limit 0 or -1
     * returns all 7.
     */
    public final List<EmotionBean> limitEmotions(ApiResponse5<List<EmotionBean>> response, int limit) {
        if (response.error != 0 || CollectionUtils2.isEmpty(response.data)) {
            return Collections.emptyList();
        }
        if (limit > 0 && response.data.size() > limit) {
            return response.data.subList(0, limit);
        }
        return response.data;
    }

    /**
     * Logs only in debug builds and always returns an immutable empty list.
     */
    public final List<EmotionBean> emptyListOnError(Throwable e) {
        if (DebugFlags2.DEBUG) {
            Logger11.log(e);
        }
        return Collections.emptyList();
    }
}
