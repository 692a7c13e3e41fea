/*
 * Loads a read-only ParcelFileDescriptor for a content Uri as a Glide LocalUriFetcher:
 * loadResource opens it through the ContentResolver and close releases it. openDescriptor and
 * closeDescriptor are Object-typed wrappers that delegate to openFile and close, casting on the
 * way in. Most methods bracket their body with AppMethodBeat.i and AppMethodBeat.o under one id
 * per method.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.LocalUriFetcher;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorFetcher extends LocalUriFetcher<ParcelFileDescriptor> {
    public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    /**
     * Casts before closing, so an argument that is not a ParcelFileDescriptor throws
     * ClassCastException.
     */
    public void closeDescriptor(Object descriptor) throws IOException {
        AppMethodBeat.i(7474);
        close((ParcelFileDescriptor) descriptor);
        AppMethodBeat.o(7474);
    }

    public Object openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AppMethodBeat.i(7478);
        ParcelFileDescriptor parcelFileDescriptor = openFile(uri, contentResolver);
        AppMethodBeat.o(7478);
        return parcelFileDescriptor;
    }

    /**
     * Opens the Uri in mode "r" with openAssetFileDescriptor and returns the ParcelFileDescriptor
     * underneath it; a null asset descriptor becomes a FileNotFoundException naming the Uri.
     */
    public ParcelFileDescriptor openFile(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AppMethodBeat.i(7458);
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            ParcelFileDescriptor parcelFileDescriptor = openAssetFileDescriptor.getParcelFileDescriptor();
            AppMethodBeat.o(7458);
            return parcelFileDescriptor;
        }
        // AppMethodBeat.o runs before the throw, so the i call made on entry is still matched on
        // this exit path.
        FileNotFoundException fileNotFoundException = new FileNotFoundException("FileDescriptor is null for: " + uri);
        AppMethodBeat.o(7458);
        throw fileNotFoundException;
    }

    @Override
    public ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        return openFile(uri, contentResolver);
    }

    @Override
    public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        AppMethodBeat.i(7464);
        parcelFileDescriptor.close();
        AppMethodBeat.o(7464);
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
