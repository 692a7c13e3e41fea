package com.baidu;

import android.content.Context;

import com.baidu.input.common.share.ShareParam;

/**
 * One method per share target. All take the same context, parameters and callback, and return a
 * boolean result.
 */
public interface ShareChannel {

    boolean shareToPlatformA(Context context, ShareParam shareParam, ShareCallback2 shareFunc);

    boolean shareToPlatformB(Context context, ShareParam shareParam, ShareCallback2 shareFunc);

    boolean shareToPlatformC(Context context, ShareParam shareParam, ShareCallback2 shareFunc);

    boolean shareToPlatformD(Context context, ShareParam shareParam, ShareCallback2 shareFunc);

    boolean shareToPlatformE(Context context, ShareParam shareParam, ShareCallback2 shareFunc);

    boolean shareToPlatformF(Context context, ShareParam shareParam, ShareCallback2 shareFunc);

    boolean shareToPlatformG(Context context, ShareParam sp, ShareCallback2 sc);
}
