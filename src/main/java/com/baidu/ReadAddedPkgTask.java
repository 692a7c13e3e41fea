/*
 * Reads the added_game_list file under the corpus root directory on a worker thread, then posts
 * the list to the main handler, where ReadAddedResultTask passes it to the callback.
 */
package com.baidu;

import java.util.List;

public class ReadAddedPkgTask implements Runnable {

    public final Callback3 callback;

    public ReadAddedPkgTask(WhitelistManager whitelistManager, Callback3<List<String>> callback) {

        this.callback = callback;

    }

    @Override
    public void run() {

        String rootDir = CorpusStorage.getRootDir();

        String path = rootDir + "added_game_list";
        List<String> addedPkgs = CorpusStorage.readStringList(path);

        WhitelistManager.getMainHandler().post(new ReadAddedResultTask(this, addedPkgs));


    }


}
