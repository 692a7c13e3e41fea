/*
 * Routes the platform MediaBrowserService's item loading to an ItemLoader. createService builds
 * the wrapper, and each onLoadItem wraps the platform result in a ResultHolder of Parcel and
 * passes it, with the item id, to the loader.
 */
package com.baidu;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

public class MediaItemServiceCompat {
    public static Object createService(Context context, ItemLoader loader) {
        return new MediaBrowserServiceWrapper(context, loader);
    }

    public interface ItemLoader extends MediaServiceBase.ServiceProxy {
        void loadItem(String itemId, MediaServiceBase.ResultHolder<Parcel> result);
    }

    public static class MediaBrowserServiceWrapper extends MediaServiceBase.ServiceAdapter {
        public MediaBrowserServiceWrapper(Context context, ItemLoader loader) {
            super(context, loader);
        }

        /**
         * serviceProxy is cast to ItemLoader, so it must be the loader that was passed to the
         * constructor.
         */
        @Override
        public void onLoadItem(String itemId, MediaBrowserService.Result<MediaBrowser.MediaItem> result) {
            ((ItemLoader) this.serviceProxy).loadItem(itemId, new MediaServiceBase.ResultHolder<Parcel>(result));
        }
    }
}
