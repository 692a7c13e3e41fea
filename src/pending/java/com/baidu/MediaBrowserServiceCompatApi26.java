/*
 * Connects a media browser service to a callback. a_2 forwards child-loading requests and their
 * option bundle to the callback, wrapping the platform result in b. b turns parcelled items into
 * media items and sets the result's private flags field through reflection before sending. The
 * static helpers create the service and forward change notifications and root-hint queries to it.
 */
package com.baidu;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MediaBrowserServiceCompatApi26 {
    public static Field a;

    static {
        // The private mFlags field is looked up once; if it is absent the failure is only logged
        // and the field stays null.
        try {
            a = MediaBrowserService.Result.class.getDeclaredField("mFlags");
            a.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Log.w("MBSCompatApi26", e);
        }
    }

    public static class a_2 extends si.a_2 {
        public a_2(Context context, c callback) {
            super(context, callback);
        }

        @Override
        public void onLoadChildren(String str, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result, Bundle arguments) {
            // The class loader is attached to the bundle before its contents are read.
            MediaSessionCompat.ensureClassLoader(arguments);
            ((c) a).a(str, new b(result), arguments);
        }
    }

    public interface c extends si.b {
        void a(String str, b result, Bundle bundle);
    }

    public static class b {
        public MediaBrowserService.Result a;

        public b(MediaBrowserService.Result result) {
            this.a = result;
        }

        public List<MediaBrowser.MediaItem> a(List<Parcel> list) {
            if (list == null) {
                return null;
            }
            List<MediaBrowser.MediaItem> arrayList = new ArrayList<>();
            for (Parcel parcel : list) {
                // Each parcel is rewound to position 0 before reading and recycled afterwards, so
                // the list's parcels cannot be reused.
                parcel.setDataPosition(0);
                arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            return arrayList;
        }

        public void a(List<Parcel> list, int i) {
            try {
                // A failed flag write is logged, and the result is still sent.
                MediaBrowserServiceCompatApi26.a.setInt(this.a, i);
            } catch (IllegalAccessException e) {
                Log.w("MBSCompatApi26", e);
            }
            this.a.sendResult(a(list));
        }
    }

    public static Object a(Context context, c callback) {
        return new a_2(context, callback);
    }

    public static void a(Object obj, String str, Bundle bundle) {
        ((MediaBrowserService) obj).notifyChildrenChanged(str, bundle);
    }

    public static Bundle a(Object obj) {
        return ((MediaBrowserService) obj).getBrowserRootHints();
    }
}
