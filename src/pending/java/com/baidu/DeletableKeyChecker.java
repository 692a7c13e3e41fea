package com.baidu;

/**
 * Despite its name, this checks URLs: a URL that UrlRouter claims is opened in the app.
 */
public class DeletableKeyChecker implements ImeManager {
    public DeletableKeyChecker(ImeApplicationLifecycleOwner owner) {
    }

    @Override
    public boolean removeIfPresent(String src) {
        boolean handleDefault = false;
        boolean shouldHandleInternal = UrlRouter.shouldHandleInApp(src);
        if (shouldHandleInternal) {
            UrlRouter.openDefaultUrl(src);
            handleDefault = true;
        }
        return handleDefault;
    }
}
