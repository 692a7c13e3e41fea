package com.baidu;

/**
 * Told when a permission request could not be made; the error and its request code go to the log.
 */
public class PermissionCallbackHandler implements PermissionErrorListener {
    @Override
    public void onError(int errorCode, int requestCode) {
        Logger5.logError("bdimelog", "permission request failed, error " + errorCode + ", request " + requestCode);
    }
}
