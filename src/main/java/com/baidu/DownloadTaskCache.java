/*
 * Keeps download task nodes in memory, keyed by the DownloadInfo id. createTask builds and stores
 * a SizedNode from the info's id, save path and url. get looks a node up and remove drops it. save
 * replaces a stored node with a copy of an updated one.
 */
package com.baidu;

import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.IOException;

/**
 * download task存储
 */
public class DownloadTaskCache implements DownloadTaskStore {
    /**
     * Writes lock on this cache; the reads in get and save do not.
     */
    public final SparseArray<SizedNode> tasks;

    public DownloadTaskCache() {
        AppMethodBeat.i(649);
        this.tasks = new SparseArray<>();
        AppMethodBeat.o(649);
    }

    @Override
    public SizedNode createTask(DownloadInfo downloadInfo) throws IOException {
        AppMethodBeat.i(670);
        int id = downloadInfo.getId();
        SizedNode task = new SizedNode(id, downloadInfo.getSavePath(), downloadInfo.getUrl());
        synchronized(this) {
            // An existing node with the same id is replaced.
            this.tasks.put(id, task);
        }
        AppMethodBeat.o(670);
        return task;
    }

    @Override
    public SizedNode get(int id) {
        AppMethodBeat.i(653);
        SizedNode task = this.tasks.get(id);
        AppMethodBeat.o(653);
        return task;
    }

    @Override
    public void remove(int id) {
        AppMethodBeat.i(682);
        synchronized(this) {
            this.tasks.remove(id);
        }
        AppMethodBeat.o(682);
    }

    /**
     * Replaces a stored node with the same id by a copy of the given one.
     */
    @Override
    public boolean save(SizedNode cancelledTask) throws IOException {
        AppMethodBeat.i(678);
        SizedNode task = this.tasks.get(cancelledTask.id);
        // With no node stored under that id, nothing is saved and false is returned.
        if (task == null) {
            AppMethodBeat.o(678);
            return false;
        } else if (task == cancelledTask) {
            AppMethodBeat.o(678);
            return true;
        } else {
            synchronized(this) {
                this.tasks.put(cancelledTask.id, cancelledTask.copy());
            }
            AppMethodBeat.o(678);
            return true;
        }
    }
}
