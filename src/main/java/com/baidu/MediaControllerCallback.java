package com.baidu;

import android.os.IInterface;

/**
 * Binder interface of a media controller's callback, which IMediaSession registers with the
 * session.
 */
public interface MediaControllerCallback extends IInterface {
}
