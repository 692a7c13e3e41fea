/*
 * Contract for a queue of ImageItem tasks that can be looked up by item, cancelled, and observed
 * through callbacks that carry sticker recommendation results.
 */
package com.baidu;

import java.util.List;

public interface TaskQueue {

    void addListener(ResultCallback13<StickerRecommendRepository.StickerRecommendResult> callback);

    void addTask(ImageItem item);

    void cancel();

    boolean containsTask(ImageItem item);

    int getTaskIndex(ImageItem item);

    int getTaskPriority(ImageItem item);

    List<ImageItem> getTasks();

    boolean isTaskRunning(ImageItem item);
}
