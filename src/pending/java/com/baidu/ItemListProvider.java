package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public final class ItemListProvider implements ItemSource {
    public TietuCollectionManager collectionManager;

    @Override
    public List<StickEntity> getItems() {
        AppMethodBeat.i(121061);
        if (this.collectionManager == null) {
            this.collectionManager = new TietuCollectionManager();
        }
        // The result holds copied references, so adding to or removing from it does not change the
        // manager's list.
        ArrayList _result = new ArrayList();
        List _tmpItem =
                this.collectionManager == null ? null : this.collectionManager.loadItems2();
        if (_tmpItem != null) {
            _result.addAll(_tmpItem);
        }
        AppMethodBeat.o(121061);
        return _result;
    }
}
