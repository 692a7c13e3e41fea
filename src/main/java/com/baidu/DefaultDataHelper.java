package com.baidu;

import java.util.Collections;

/**
 * The data source a RecyclerViewBuilder uses when none is given: it has no data, so a start
 * reports an empty result at once.
 */
public class DefaultDataHelper extends BaseTask3 {
    @Override
    public void start() {
        if (listener != null) {
            listener.onStart();
            listener.onSuccess(Collections.emptyList());
        }
    }
}
