/*
 * Supplies image items from a lazily created TietuCollectionManager, returning a fresh list on
 * each call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public final class ItemListProvider implements StickerListSource {
    public TietuCollectionManager collectionManager;

    @Override
    public List<ImageItem> getItems() {
        // A null result from loadItems yields an empty list; otherwise the items are copied into a
        // new ArrayList, so callers can change it without touching the manager's list.
        AppMethodBeat.i(121061);
        if (this.collectionManager == null) {
            this.collectionManager = new TietuCollectionManager();
        }
        ArrayList<ImageItem> _result = new ArrayList<>();
        List<ImageItem> _tmpItem =
                this.collectionManager == null ? null : this.collectionManager.loadItems();
        if (_tmpItem != null) {
            _result.addAll(_tmpItem);
        }
        AppMethodBeat.o(121061);
        return _result;
    }
}
