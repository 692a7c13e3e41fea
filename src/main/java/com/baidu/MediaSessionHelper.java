/*
 * Bridges platform MediaSession types held as Object. The queue item helpers cast and read the
 * description or queue ID, throwing ClassCastException on other types. validateToken passes
 * through only a MediaSession.Token.
 */
package com.baidu;

import android.media.session.MediaSession;

public class MediaSessionHelper {

    public static class QueueItemHelper {
        public static Object getDescription2(Object obj) {
            return ((MediaSession.QueueItem) obj).getDescription();
        }

        public static long getQueueId2(Object obj) {
            return ((MediaSession.QueueItem) obj).getQueueId();
        }
    }

    public static Object validateToken(Object obj) {
        if (obj instanceof MediaSession.Token) {
            return obj;
        }
        throw new IllegalArgumentException("token is not a valid MediaSession.Token object");
    }
}
