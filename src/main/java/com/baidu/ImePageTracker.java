package com.baidu;

import com.baidu.input.modular.ObservableImeService;

/**
 * The page duration module's observer of the input method service ({@link PageDurationTracker}):
 * it does its work on the service's calls, and the keyboard works without it.
 */
public class ImePageTracker extends ObservableExecutorService {
    public ImePageTracker(ObservableImeService service) {
        super(service);
    }
}
