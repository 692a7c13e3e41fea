/*
 * A model loader that turns an Integer Android resource id into an android.resource uri and passes
 * that uri to a uri loader for the requested Data type. The two a overloads are the loader entry
 * points: they cast the model to Integer and delegate to buildResourceLoadData and handlesId. Four
 * nested factories build a ResourceLoader over the given Resources. Three take an
 * AssetFileDescriptor, ParcelFileDescriptor or InputStream uri loader from the factory argument,
 * and the fourth takes a uri loader from ft9.a() for Uri output.
 */
package com.baidu;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;

public class ResourceLoader<Data> implements xs9 {
    public final Resources resources;
    /**
     * The delegate that does the actual loading once the id has become a uri.
     */
    public final xs9<Uri, Data> uriLoader;

    /**
     * Accepts every Integer; an invalid id is only detected later, in getResourceUri.
     */
    public boolean handlesId(Integer num) {
        return true;
    }

    public ResourceLoader(Resources resources, xs9<Uri, Data> modelLoader) {
        this.resources = resources;
        this.uriLoader = modelLoader;
    }

    @Override
    public xs9.a_2 a(Object obj, int i, int i2, pp9 options) {
        AppMethodBeat.i(8972);
        // The model must be an Integer, or the cast throws ClassCastException.
        xs9.a_2<Data> buildResourceLoadData = buildResourceLoadData((Integer) obj, i, i2, options);
        AppMethodBeat.o(8972);
        return buildResourceLoadData;
    }

    @Override
    public boolean a(Object obj) {
        AppMethodBeat.i(8964);
        // Same Integer cast rule as the load entry point.
        boolean handlesId = handlesId((Integer) obj);
        AppMethodBeat.o(8964);
        return handlesId;
    }

    public xs9.a_2<Data> buildResourceLoadData(Integer num, int i, int i2, pp9 options) {
        xs9.a_2<Data> loadData = null;
        AppMethodBeat.i(8945);
        // An id the Resources cannot resolve yields null load data instead of an exception.
        Uri resourceUri = getResourceUri(num);
        if (resourceUri != null) {
            loadData = this.uriLoader.a(resourceUri, i, i2, options);
        }
        AppMethodBeat.o(8945);
        return loadData;
    }

    // Builds an android.resource:// uri for the resource id, or null if it does not exist
    public final Uri getResourceUri(Integer num) {
        Uri uri;
        AppMethodBeat.i(8955);
        try {
            uri = Uri.parse("android.resource://" + this.resources.getResourcePackageName(num.intValue()) + '/' + this.resources.getResourceTypeName(num.intValue()) + '/' + this.resources.getResourceEntryName(num.intValue()));
        } catch (Resources.NotFoundException e) {
            // Logs only when the tag allows warning level (5), and passes the exception so its
            // stack trace is kept.
            if (Log.isLoggable("ResourceLoader", 5)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + num, e);
            }
            uri = null;
        }
        AppMethodBeat.o(8955);
        return uri;
    }

    public static final class AssetFileDescriptorFactory implements ys9<Integer, AssetFileDescriptor> {
        public final Resources resources;

        @Override
        public void a() {
        }

        public AssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public xs9<Integer, AssetFileDescriptor> a(bt9 multiModelLoaderFactory) {
            AppMethodBeat.i(8616);
            // Asks the factory argument for the uri-to-AssetFileDescriptor loader, so resources
            // load as that type.
            ResourceLoader<AssetFileDescriptor> resourceLoader = new ResourceLoader<>(this.resources, multiModelLoaderFactory.a(Uri.class, AssetFileDescriptor.class));
            AppMethodBeat.o(8616);
            return resourceLoader;
        }
    }

    public static class ParcelFileDescriptorFactory implements ys9<Integer, ParcelFileDescriptor> {
        public final Resources resources;

        @Override
        public void a() {
        }

        public ParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public xs9<Integer, ParcelFileDescriptor> a(bt9 multiModelLoaderFactory) {
            AppMethodBeat.i(21561);
            // Same wiring, with ParcelFileDescriptor as the output type.
            ResourceLoader<ParcelFileDescriptor> resourceLoader = new ResourceLoader<>(this.resources, multiModelLoaderFactory.a(Uri.class, ParcelFileDescriptor.class));
            AppMethodBeat.o(21561);
            return resourceLoader;
        }
    }

    public static class InputStreamFactory implements ys9<Integer, InputStream> {
        public final Resources resources;

        @Override
        public void a() {
        }

        public InputStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public xs9<Integer, InputStream> a(bt9 multiModelLoaderFactory) {
            AppMethodBeat.i(26388);
            // Same wiring, with InputStream as the output type.
            ResourceLoader<InputStream> resourceLoader = new ResourceLoader<>(this.resources, multiModelLoaderFactory.a(Uri.class, InputStream.class));
            AppMethodBeat.o(26388);
            return resourceLoader;
        }
    }

    public static class ResourceUriFactory implements ys9<Integer, Uri> {
        public final Resources resources;

        @Override
        public void a() {
        }

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public xs9<Integer, Uri> a(bt9 modelLoaderRegistry) {
            AppMethodBeat.i(29643);
            // The uri loader comes from ft9.a(), and the factory argument is not used.
            ResourceLoader resourceLoader = new ResourceLoader<>(this.resources, ft9.a());
            AppMethodBeat.o(29643);
            return resourceLoader;
        }
    }
}
