/*
 * Wraps a BrowseCallback in an ItemCallback so that media browser child results and errors reach
 * onBrowseLoaded and onBrowseError with the same parent ID and bundle.
 */
package com.baidu;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

/**
 * Adapts browse callbacks to media browser subscription callbacks.
 */
public class MediaBrowserCallbacks {

    /**
     * Returns a new ItemCallback typed as Object; each call wraps the given callback afresh.
     */
    public static Object createCallback(BrowseCallback browseCallback) {
        return new ItemCallback<BrowseCallback>(browseCallback);
    }

    public interface BrowseCallback extends AppConfig.ChildrenCallback {
        void onBrowseLoaded(String parentId, List<?> children, Bundle options);

        void onBrowseError(String parentId, Bundle options);
    }

    public static class ItemCallback<T extends BrowseCallback> extends AppConfig.ChildrenCallbackProxy<T> {
        public ItemCallback(T callback) {
            super(callback);
        }

        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle bundle) {
            // The bundle goes to MediaSessionCompat.a before the wrapped callback sees it, and
            // onError does the same.
            MediaSessionCompat.a(bundle);
            ((BrowseCallback) callback).onBrowseLoaded(parentId, children, bundle);
        }

        @Override
        public void onError(String parentId, Bundle bundle) {
            MediaSessionCompat.a(bundle);
            ((BrowseCallback) callback).onBrowseError(parentId, bundle);
        }
    }
}
