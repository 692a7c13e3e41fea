/*
 * Implements EntryDao by delegating deletes, inserts and name lookups to a WordTrie created per
 * instance. Only insertAll is synchronized, and it filters the caller's list in place before
 * inserting it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Iterator;
import java.util.List;

public class DictionaryStore implements EntryDao {
    public final WordTrie store;

    public DictionaryStore() {
        AppMethodBeat.i(114993);
        store = new WordTrie();
        AppMethodBeat.o(114993);
    }

    @Override
    public boolean deleteByNames(List<String> list) {
        AppMethodBeat.i(115005);
        boolean delete = store.delete(list);
        AppMethodBeat.o(115005);
        return delete;
    }

    @Override
    public synchronized boolean insertAll(List<PackInfo> list) {
        AppMethodBeat.i(115029);
        if (list != null) {
            Iterator<PackInfo> it = list.iterator();
            while (it.hasNext()) {
                PackInfo next = it.next();
                if (next == null) {
                    // Skip null entries
                } else if (next.getPackStatus() > 2) {
                    it.remove();
                } else if (next.getPackStatus() == 2) {
                    next.setPackStatus(0);
                }
            }
        }
        // A null list skips the filtering and is passed to the store as is.
        boolean insert = store.insert(list);
        AppMethodBeat.o(115029);
        return insert;
    }

    @Override
    public List<MediaItemInfo> findByName(String str) {
        AppMethodBeat.i(115031);
        List<MediaItemInfo> search = store.search(str);
        AppMethodBeat.o(115031);
        return search;
    }
}
