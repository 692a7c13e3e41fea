package com.baidu;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Whether the candidate bar shows the "new suggestion" icon. Observers get the current value at
 * once and each change after it.
 */
public class SugIconStore {

    private final BehaviorSubject<Boolean> shown = BehaviorSubject.createDefault(false);

    /** The flag now and its changes. */
    public Observable<Boolean> observe() {
        return shown;
    }

    public boolean isShown() {
        Boolean value = shown.getValue();
        return value != null && value;
    }

    public void setShown(boolean show) {
        if (isShown() != show) {
            shown.onNext(show);
        }
    }
}
