package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the rank of one AR emoticon (its key id): the emoticons made with its materials, best
 * first, handed to the listener as wrapped beans; an empty rank reports error 1025.
 */
public class RankDataSource extends BaseTask3 {
    public final long keyId;
    public final List<ArBaseBean> items = new ArrayList<>();

    public RankDataSource(long keyId) {
        this.keyId = keyId;
    }

    public long getKeyId() {
        return keyId;
    }

    /** A copy of the items of the last load. */
    public List<ArBaseBean> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public void start() {
        MaterialRepository.getInstance(AppContext.getContext()).requestSort(AccountUtils2.getUserName(), keyId, list -> {
            if (listener == null) {
                return;
            }
            listener.onStart();
            if (list.isEmpty()) {
                listener.onError(1025);
                return;
            }
            items.clear();
            for (ResourceItem2 item : list) {
                items.add(new ContentItem2(item));
            }
            listener.onSuccess(getItems());
        });
    }
}
