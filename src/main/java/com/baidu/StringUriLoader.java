/*
 * Adapts a loader for Uri models so it accepts plain strings. Each nested factory asks the
 * registry for a Uri loader of one data type (AssetFileDescriptor, InputStream or
 * ParcelFileDescriptor) and wraps it. buildLoadData turns the string into a Uri with parseUri and
 * forwards to that delegate.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> delegate;

    public static final class AssetFileDescriptorFactory implements RequestFactory2<String, AssetFileDescriptor> {
        /**
         * The factories hold no state, so release has nothing to free.
         */
        @Override
        public void release() {
        }

        @Override
        public ModelLoader<String, AssetFileDescriptor> createRequest(ModelLoaderRegistry multiFactory) {
            AppMethodBeat.i(9923);
            StringUriLoader stringUriLoader = new StringUriLoader(multiFactory.build(Uri.class, AssetFileDescriptor.class));
            AppMethodBeat.o(9923);
            return stringUriLoader;
        }
    }

    public static class InputStreamFactory implements RequestFactory2<String, InputStream> {
        @Override
        public void release() {
        }

        @Override
        public ModelLoader<String, InputStream> createRequest(ModelLoaderRegistry multiFactory) {
            AppMethodBeat.i(25788);
            StringUriLoader stringUriLoader = new StringUriLoader(multiFactory.build(Uri.class, InputStream.class));
            AppMethodBeat.o(25788);
            return stringUriLoader;
        }
    }

    public static class ParcelFileDescriptorFactory implements RequestFactory2<String, ParcelFileDescriptor> {
        @Override
        public void release() {
        }

        @Override
        public ModelLoader<String, ParcelFileDescriptor> createRequest(ModelLoaderRegistry multiFactory) {
            AppMethodBeat.i(16121);
            StringUriLoader stringUriLoader = new StringUriLoader(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
            AppMethodBeat.o(16121);
            return stringUriLoader;
        }
    }

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.delegate = uriLoader;
    }

    public LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
        AppMethodBeat.i(13658);
        Uri parse = parseUri(model);
        // Returns null when the string can't be turned into a Uri or the delegate rejects the
        // result.
        if (parse == null || !this.delegate.handles(parse)) {
            AppMethodBeat.o(13658);
            return null;
        }
        LoadData<Data> buildLoadData = this.delegate.buildLoadData(parse, width, height, options);
        AppMethodBeat.o(13658);
        return buildLoadData;
    }

    /**
     * Accepts every string here; rejection happens later, when buildLoadData returns null.
     */
    public boolean handles(String model) {
        return true;
    }

    /**
     * Null or empty strings give null. A leading '/' is always a file path, e.g. "/sdcard/a.png"
     * becomes a file Uri; other strings are parsed, and one without a scheme, such as "img/a.png",
     * is also treated as a file path.
     */
    public static Uri parseUri(String model) {
        AppMethodBeat.i(13676);
        Uri result;
        if (TextUtils.isEmpty(model)) {
            AppMethodBeat.o(13676);
            return null;
        } else if (model.charAt(0) == '/') {
            result = fileToUri(model);
            AppMethodBeat.o(13676);
            return result;
        } else {
            result = Uri.parse(model);
            if (result.getScheme() == null) {
                result = fileToUri(model);
            }
            AppMethodBeat.o(13676);
            return result;
        }
    }

    public static Uri fileToUri(String model) {
        AppMethodBeat.i(13682);
        Uri fromFile = Uri.fromFile(new File(model));
        AppMethodBeat.o(13682);
        return fromFile;
    }
}
