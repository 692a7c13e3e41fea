/*
 * Carries one diff request: both lists, its generation and the commit callback. run computes the
 * DiffUtil result on whichever thread executes it and hands that result to the differ's
 * main-thread executor.
 */
package com.baidu;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

//真的diff计算，构造函数里面是diffCallback操作参数
public class DiffRunnable implements Runnable {
    public final List oldList;
    public final List newList;
    /**
     * Value of mMaxScheduledGeneration when this request was submitted.
     */
    public final int generation;
    public final Runnable commitCallback;

    public DiffRunnable(AsyncListDiffer differ, List oldList, List newList, int generation,
                 Runnable commitCallback) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
        this.commitCallback = commitCallback;
    }

    public final AsyncListDiffer differ;

    @Override
    public void run() {
        //diff计算代码入口
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(this));
        // ResultRunnable decides on the main-thread side whether this result is still current.
        differ.mMainThreadExecutor.execute(new ResultRunnable(this, result));
    }
}
