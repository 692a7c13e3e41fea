package com.baidu;

import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.IOException;

/**
 * Keeps download tasks under an int task key. Creating and saving a task may fail with
 * IOException.
 */
public interface DownloadTaskStore {
  SizedNode get(int taskKey);

  SizedNode createTask(DownloadInfo downloadInfo) throws IOException;

  /** Keeps the node in place of the stored one with its id; false when none is stored. */
  boolean save(SizedNode taskInfo) throws IOException;

  void remove(int taskKey);
}
