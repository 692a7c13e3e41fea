/*
 * Glide local Uri fetcher that opens content Uris as read-only AssetFileDescriptors through the
 * ContentResolver and closes them when done. loadResource delegates to openDescriptor, which turns
 * a null descriptor into a FileNotFoundException, so callers get either a usable descriptor or an
 * exception. closeResource and close both release through the same AssetFileDescriptor close call.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.bumptech.glide.load.data.LocalUriFetcher;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class UriAssetFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor> {
    public UriAssetFileDescriptorFetcher(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    /**
     * Takes an Object and casts it, so passing anything other than an AssetFileDescriptor throws
     * ClassCastException.
     */
    public void closeResource(Object obj) throws IOException {
        AppMethodBeat.i(18398);
        close((AssetFileDescriptor) obj);
        AppMethodBeat.o(18398);
    }

    @Override
    public AssetFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AppMethodBeat.i(18403);
        AssetFileDescriptor openDescriptor = openDescriptor(uri, contentResolver);
        AppMethodBeat.o(18403);
        return openDescriptor;
    }

    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        // Reports the data type this fetcher produces, so the loader can match it.
        return AssetFileDescriptor.class;
    }

    public AssetFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AppMethodBeat.i(18381);
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            AppMethodBeat.o(18381);
            return openAssetFileDescriptor;
        }
        FileNotFoundException fileNotFoundException = new FileNotFoundException("FileDescriptor is null for: " + uri);
        AppMethodBeat.o(18381);
        throw fileNotFoundException;
    }

    @Override
    public void close(AssetFileDescriptor assetFileDescriptor) throws IOException {
        AppMethodBeat.i(18386);
        assetFileDescriptor.close();
        AppMethodBeat.o(18386);
    }
}
