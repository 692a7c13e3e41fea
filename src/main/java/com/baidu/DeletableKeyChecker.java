package com.baidu;

/**
 * Despite its name, this checks URLs: a URL that UrlOpener claims is opened in the app.
 */
public class DeletableKeyChecker implements ImeManager {
    public DeletableKeyChecker(ImeApplicationLifecycleOwner owner) {
    }

    @Override
    public boolean removeIfPresent(String src) {
        boolean handleDefault = false;
        boolean shouldHandleInternal = UrlOpener.shouldHandleInApp(src);
        if (shouldHandleInternal) {
            UrlOpener.openDefaultUrl(src);
            handleDefault = true;
        }
        return handleDefault;
    }
}
