package com.baidu;

import android.content.Context;

import com.baidu.input.common.share.ShareParam;

/**
 * One share target (a platform's way of sharing). ShareHelper picks the channel for the param's
 * platform and calls the method of the param's share type: 1 text, 2 image, 3 music, 4 link,
 * 5 video, 6 file, 7 extended. Each returns whether the share went through at once; a channel
 * that hands the share to an outside app may answer later through the callback.
 */
public interface ShareChannel {

    boolean shareText(Context context, ShareParam shareParam, ShareCallback2 callback);

    boolean shareImage(Context context, ShareParam shareParam, ShareCallback2 callback);

    boolean shareMusic(Context context, ShareParam shareParam, ShareCallback2 callback);

    boolean shareLink(Context context, ShareParam shareParam, ShareCallback2 callback);

    boolean shareVideo(Context context, ShareParam shareParam, ShareCallback2 callback);

    boolean shareFile(Context context, ShareParam shareParam, ShareCallback2 callback);

    boolean shareExtended(Context context, ShareParam shareParam, ShareCallback2 callback);
}
