/*
 * Holds a current list and turns each new submission into insert, remove or diff updates on a
 * ListUpdateCallback. A null submission clears the list and a first submission inserts it whole;
 * otherwise a DiffRunnable computes the diff on the config's callback executor and posts a
 * ResultRunnable to mMainThreadExecutor. That runnable calls latchList only if its generation
 * still equals mMaxScheduledGeneration, so a newer submission silently supersedes an older diff.
 * After every applied change, the listeners run first and then the commit callback.
 */
package com.baidu;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

@SuppressWarnings({"WeakerAccess", "unused"})
public class AsyncListDiffer<T> {
    // Receives the whole-range insert or remove, or the dispatched diff result, for every applied
    // change.
    public final ListUpdateCallback mUpdateCallback;
    public final AsyncListConfig<T> mConfig;
    // Executor on which diff results are applied: the config's executor when it is non-null,
    // otherwise the shared main-thread executor.
    public Executor mMainThreadExecutor;

    public static final Executor sMainThreadExecutor = new MainThreadExecutor();

    // List last applied, or null when there is none; submitList compares against it by identity.
    public List<T> mList;

    //只读
    public List<T> mReadOnlyList = Collections.emptyList();

    // Bumped on every submitList; a finished diff is applied only when its generation still equals
    // this value.
    public int mMaxScheduledGeneration;

    // Copy-on-write, so a listener can be added while onCurrentListChanged is iterating.
    public final List<OnCurrentListChangedListener<T>> mListeners = new CopyOnWriteArrayList<>();

    //内部工作类：主线程执行
    public static class MainThreadExecutor implements Executor {
        /**
         * Handler on the main looper; post always queues the command for later, even when execute
         * is called on the main thread.
         */
        public final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mHandler.post(command);
        }
    }


    public AsyncListDiffer(ListUpdateCallback updateCallback, AsyncListConfig<T> config) {
        mUpdateCallback = updateCallback;
        mConfig = config;
        if (config.getExecutor() != null) {
            mMainThreadExecutor = config.getExecutor();
        } else {
            mMainThreadExecutor = sMainThreadExecutor;
        }

    }

    // Returns an unmodifiable view: empty before the first list and after a null submission.
    public List<T> getCurrentList() {
        return mReadOnlyList;
    }

    /**
     * 提交List的接口。
     */
    public void submitList(List<T> newList, final Runnable commitCallback) {
        // Incremented before any early return, so even a same-list or null submission invalidates
        // a diff in flight. Example: list A is diffing as generation 1, then null is submitted as
        // generation 2; when A's result arrives, 1 != 2 and it is dropped.
        final int runGeneration = ++mMaxScheduledGeneration;
        // Identity check only: resubmitting the same instance after mutating it is not re-diffed,
        // and the callback runs with no listener call.
        if (newList == mList) {
            if (commitCallback != null) commitCallback.run();
            return;
        }

        // Captured before the fields change, so listeners receive the old list.
        List<T> previousList = mReadOnlyList;

        if (newList == null) {
            int countRemoved = mList.size();
            mList = null;
            mReadOnlyList = Collections.emptyList();
            // notify last, after list is updated
            mUpdateCallback.onRemoved(0, countRemoved);
            onCurrentListChanged(previousList, commitCallback);
            return;
        }

        if (mList == null) {
            mList = newList;
            mReadOnlyList = Collections.unmodifiableList(newList);
            // notify last, after list is updated
            mUpdateCallback.onInserted(0, newList.size());
            onCurrentListChanged(previousList, commitCallback);
            return;
        }

        // 开始diff计算
        final List<T> oldList = mList;
        // The diff runs asynchronously, so this method returns before anything changes; the commit
        // callback runs later, and only if no newer submission arrives first.
        mConfig.getCallbackExecutor().execute(new DiffRunnable(this, oldList, newList, runGeneration,
                commitCallback));
    }

    public void submitList(List<T> list) {
        submitList(list, null);
    }

    // Reached from ResultRunnable on mMainThreadExecutor. The fields are swapped before the
    // updates are dispatched, so a callback reading getCurrentList sees the new list.
    public void latchList(
            List<T> newList, DiffUtil.DiffResult diffResult, Runnable commitCallback) {
        List<T> previousList = mReadOnlyList;
        mList = newList;
        mReadOnlyList = Collections.unmodifiableList(newList);
        diffResult.dispatchUpdatesTo(mUpdateCallback);
        onCurrentListChanged(previousList, commitCallback);
    }

    // Listeners run in the order they were added, and the commit callback runs after all of them.
    public final void onCurrentListChanged(List<T> previousList, Runnable commitCallback) {
        // current list is always mReadOnlyList
        for (OnCurrentListChangedListener<T> listener : mListeners) {
            listener.onCurrentListChanged(previousList, mReadOnlyList);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    public void addListListener(OnCurrentListChangedListener<T> listener) {
        mListeners.add(listener);
    }

    public interface OnCurrentListChangedListener<T> {
        /**
         * Called after the current List has been updated.
         *
         * @param previousList The previous list.
         * @param currentList  The new current list.
         */
        void onCurrentListChanged(List<T> previousList, List<T> currentList);
    }
}
