/*
 * Main-thread half of the added-package read: passes the list loaded by ReadAddedPkgTask to that
 * task's callback, if one was supplied.
 */
package com.baidu;

import java.util.List;

public class ReadAddedResultTask implements Runnable {

    public final ReadAddedPkgTask task;

    public final List addedPkgs;

    public ReadAddedResultTask(ReadAddedPkgTask readAddedPkgTask, List list) {

        task = readAddedPkgTask;
        addedPkgs = list;

    }

    @Override
    public void run() {

        if (task.callback != null) {
            task.callback.onCallback(addedPkgs);
        }

    }


}
