/*
 * Holds a list of emotion beans together with an optional error from loading them. hasError tells
 * failures apart from results, and getEmotions is annotated to return a non-null list.
 */
package com.baidu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

import java.util.Collections;
import java.util.List;

public class EmotionListResult {

    public final List<EmotionBean> emotions;

    @Nullable
    public final Throwable error;

    public EmotionListResult(List<EmotionBean> emotions) {
        this(emotions, null);
    }

    public EmotionListResult(List<EmotionBean> emotions,
                             @Nullable Throwable error) {
        this.emotions = emotions;
        this.error = error;
    }

    @NonNull
    public List<EmotionBean> getEmotions() {
        AppMethodBeat.i(139251);
        // When CollectionUtils2.isEmpty reports the list empty, Collections.emptyList is returned
        // in its place. That list is immutable, so callers must not add to the result.
        if (CollectionUtils2.isEmpty(emotions)) {
            List<EmotionBean> emptyEmotions = Collections.emptyList();
            AppMethodBeat.o(139251);
            return emptyEmotions;
        } else {
            List<EmotionBean> list = emotions;
            AppMethodBeat.o(139251);
            return list;
        }
    }

    public boolean hasError() {
        return error != null;
    }
}
