package com.baidu;

import androidx.recyclerview.widget.DiffUtil;

//diff计算之后，把结果反馈给使用compress地方
public class ResultRunnable implements Runnable {
    public final DiffRunnable diffRunnable;
    public final DiffUtil.DiffResult diffResult;

    public ResultRunnable(DiffRunnable diffRunnable, DiffUtil.DiffResult result) {
        this.diffRunnable=diffRunnable;
        this.diffResult=result;
    }

    @Override
    public void run() {
        // Applied only if no submitList came after this diff started. Otherwise the result is
        // dropped and its commit callback never runs.
        if ((this.diffRunnable).differ.mMaxScheduledGeneration == diffRunnable.generation) {
            (this.diffRunnable).differ.latchList((this.diffRunnable).newList, diffResult, (this.diffRunnable).commitCallback);
        }
    }
}
