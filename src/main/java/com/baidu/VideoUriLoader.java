/*
 * A Glide model loader that fetches MediaStore video thumbnails for content Uris. handles()
 * accepts only MediaStore video Uris. buildLoadData returns null unless the request is
 * thumbnail-sized and its target frame option is exactly -1, and Glide then leaves the request to
 * other loaders. The nested Factory makes one loader per call and has nothing to release.
 */
package com.baidu;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import com.bumptech.glide.load.Options;

import android.content.Context;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

public class VideoUriLoader
implements ModelLoader {
    public final Context context;

    public VideoUriLoader(Context context) {
        AppMethodBeat.i(7214);
        // Keeps the application context, so the loader never holds an activity.
        this.context = context.getApplicationContext();
        AppMethodBeat.o(7214);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        AppMethodBeat.i(7244);
        // Casts without a check, so the model must be a Uri.
        ModelLoader.LoadData<InputStream> loadData = this.buildLoadDataForUri((Uri) model, width, height, options);
        AppMethodBeat.o(7244);
        return loadData;
    }

    public ModelLoader.LoadData<InputStream> buildLoadDataForUri(Uri uri, int width, int height, Options options) {
        AppMethodBeat.i(7227);
        // Both tests must pass; returning null tells Glide that this loader cannot serve the
        // request.
        if (!MediaStoreUtil.isThumbnailSize(width, height) || !this.isVideoDuration(options)) {
            AppMethodBeat.o(7227);
            return null;
        }
        // The cache key is the Uri alone.
        ModelLoader.LoadData loadData = new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.context, uri));
        AppMethodBeat.o(7227);
        return loadData;
    }

    @Override
    public boolean handles(Object model) {
        AppMethodBeat.i(7238);
        boolean result = this.isVideoUri((Uri) model);
        AppMethodBeat.o(7238);
        return result;
    }

    public final boolean isVideoDuration(Options options) {
        AppMethodBeat.i(7232);
        Long frame = options.get(VideoDecoder.TARGET_FRAME);
        // A missing TARGET_FRAME option counts as false; only -1, VideoDecoder's default frame,
        // passes.
        boolean result = frame != null && frame.longValue() == -1L;
        AppMethodBeat.o(7232);
        return result;
    }

    public boolean isVideoUri(Uri uri) {
        AppMethodBeat.i(7235);
        boolean result = MediaStoreUtil.isMediaStoreVideoUri(uri);
        AppMethodBeat.o(7235);
        return result;
    }

    public static class Factory
    implements RequestFactory2<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            // Stores the context as given; the loader constructor converts it to the application
            // context.
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> createRequest(ModelLoaderRegistry registry) {
            AppMethodBeat.i(28328);
            VideoUriLoader loader = new VideoUriLoader(this.context);
            AppMethodBeat.o(28328);
            return loader;
        }

        @Override
        public void release() {
        }
    }

}
