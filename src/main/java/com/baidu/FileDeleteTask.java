/*
 * Deletes a path relative to the corpus base directory on a worker thread, then posts the boolean
 * outcome to the main handler so the callback gets it there.
 */
package com.baidu;

public class FileDeleteTask implements Runnable {

    public final String path;
    public final Callback3 callback;


    public FileDeleteTask(WhitelistManager manager, String path, Callback3<Boolean> callback) {

        this.path = path;
        this.callback = callback;

    }

    @Override
    public void run() {

        final boolean forceDelete = FileUtils8.forceDelete(CorpusStorage.getBaseDir() + path);

        WhitelistManager.getMainHandler().post(new DeleteResultTask(this, forceDelete));


    }


}
