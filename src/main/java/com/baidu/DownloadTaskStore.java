package com.baidu;

import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.IOException;

/**
 * Keeps download tasks under an int task key. Creating and cancelling a task may fail with
 * IOException.
 */
public interface DownloadTaskStore {
  SizedNode get(int taskKey);

  SizedNode createTask(DownloadInfo downloadInfo) throws IOException;

  boolean cancelTask(SizedNode taskInfo) throws IOException;

  void remove(int taskKey);
}
