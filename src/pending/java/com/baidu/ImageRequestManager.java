/*
 * Narrows the request factories of its base class to ImageRequestBuilder, a subtype of Glide's
 * RequestBuilder. Each named method such as asBitmap, loadUri or asFile calls the base version
 * through super and casts the result, and each single-letter override forwards to the matching
 * named method, so callers typed to the base get ImageRequestBuilder instances too. asTyped builds
 * the builder itself, and a(ex9) hands options to the base as ImageRequestOptions.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import com.bumptech.glide.RequestBuilder;

public class ImageRequestManager extends xo9 {
    public ImageRequestManager(ParserTracker parserTracker, SelectionListener selectionListener, ItemSetProvider itemSetProvider, Context paramContext) {
        super(parserTracker, selectionListener, itemSetProvider, paramContext);
    }

    /**
     * The cast holds only when super.b() returns an ImageRequestBuilder; any other builder type
     * throws ClassCastException here.
     */
    public ImageRequestBuilder<Bitmap> asBitmap() {
        AppMethodBeat.i(55906);
        ImageRequestBuilder<Bitmap> requestBuilder = (ImageRequestBuilder) super.b();
        AppMethodBeat.o(55906);
        return requestBuilder;
    }

    public ImageRequestBuilder<Drawable> asDrawable() {
        AppMethodBeat.i(55911);
        ImageRequestBuilder<Drawable> requestBuilder = (ImageRequestBuilder) super.c();
        AppMethodBeat.o(55911);
        return requestBuilder;
    }

    public ImageRequestBuilder<Drawable> loadDrawable(Drawable paramDrawable) {
        AppMethodBeat.i(55916);
        ImageRequestBuilder<Drawable> requestBuilder = (ImageRequestBuilder) super.d(paramDrawable);
        AppMethodBeat.o(55916);
        return requestBuilder;
    }

    /**
     * The argument's static type picks which base overload of a runs; loadFile, loadUri,
     * loadResourceId and loadObject work the same way.
     */
    public ImageRequestBuilder<Drawable> loadString(String paramString) {
        AppMethodBeat.i(55920);
        ImageRequestBuilder<Drawable> requestBuilder = (ImageRequestBuilder) super.a(paramString);
        AppMethodBeat.o(55920);
        return requestBuilder;
    }

    /**
     * Builds the builder directly from the base fields a and b, this manager and the requested
     * resource class, without going through super.
     */
    public <ResourceType> ImageRequestBuilder<ResourceType> asTyped(Class<ResourceType> clazz) {
        AppMethodBeat.i(55891);
        ImageRequestBuilder<ResourceType> requestBuilder = new ImageRequestBuilder(a, this, clazz, b);
        AppMethodBeat.o(55891);
        return requestBuilder;
    }

    public ImageRequestBuilder<Drawable> loadFile(File paramFile) {
        AppMethodBeat.i(56264);
        ImageRequestBuilder<Drawable> requestBuilder = (ImageRequestBuilder) super.a(paramFile);
        AppMethodBeat.o(56264);
        return requestBuilder;
    }

    public ImageRequestBuilder<Drawable> loadUri(Uri paramUri) {
        AppMethodBeat.i(56261);
        ImageRequestBuilder<Drawable> requestBuilder = (ImageRequestBuilder) super.a(paramUri);
        AppMethodBeat.o(56261);
        return requestBuilder;
    }

    public ImageRequestBuilder<Drawable> loadResourceId(Integer paramInteger) {
        AppMethodBeat.i(56274);
        ImageRequestBuilder<Drawable> requestBuilder = (ImageRequestBuilder) super.a(paramInteger);
        AppMethodBeat.o(56274);
        return requestBuilder;
    }

    public ImageRequestBuilder<Drawable> loadObject(Object paramObject) {
        AppMethodBeat.i(56287);
        ImageRequestBuilder<Drawable> requestBuilder = (ImageRequestBuilder) super.a(paramObject);
        AppMethodBeat.o(56287);
        return requestBuilder;
    }

    public ImageRequestBuilder<File> asDownloadOnly() {
        AppMethodBeat.i(56290);
        ImageRequestBuilder<File> requestBuilder = (ImageRequestBuilder) super.e();
        AppMethodBeat.o(56290);
        return requestBuilder;
    }

    public ImageRequestBuilder<File> asFile() {
        AppMethodBeat.i(56300);
        ImageRequestBuilder<File> requestBuilder = (ImageRequestBuilder) super.d();
        AppMethodBeat.o(56300);
        return requestBuilder;
    }

    /**
     * An argument that is already an ImageRequestOptions is passed on as it is; any other is
     * applied onto a new ImageRequestOptions first.
     */
    @Override
    public void a(ex9 paramRequestBuilder) {
        AppMethodBeat.i(56305);
        if ((paramRequestBuilder instanceof ImageRequestOptions)) {
            super.a(paramRequestBuilder);
        } else
            super.a((new ImageRequestOptions()).apply(paramRequestBuilder));
        AppMethodBeat.o(56305);
    }

    /**
     * Forwards to asTyped, which constructs the builder itself rather than calling super.a(Class).
     */
    @Override
    public RequestBuilder a(Class paramClass)
    {
        AppMethodBeat.i(56310);
        RequestBuilder localGlideRequestBuilder = asTyped(paramClass);
        AppMethodBeat.o(56310);
        return localGlideRequestBuilder;
    }

    /**
     * Maps to asFile, while e() maps to asDownloadOnly; both produce File builders through
     * different base methods.
     */
    @Override
    public RequestBuilder d()
    {
        AppMethodBeat.i(56313);
        RequestBuilder localGlideRequestBuilder = asFile();
        AppMethodBeat.o(56313);
        return localGlideRequestBuilder;
    }

    @Override
    public RequestBuilder e()
    {
        AppMethodBeat.i(56321);
        RequestBuilder localGlideRequestBuilder = asDownloadOnly();
        AppMethodBeat.o(56321);
        return localGlideRequestBuilder;
    }

    @Override
    public RequestBuilder a(Object paramObject)
    {
        AppMethodBeat.i(56327);
        RequestBuilder localGlideRequestBuilder = loadObject(paramObject);
        AppMethodBeat.o(56327);
        return localGlideRequestBuilder;
    }

    @Override
    public RequestBuilder a(Integer paramInteger)
    {
        AppMethodBeat.i(56337);
        RequestBuilder localGlideRequestBuilder = loadResourceId(paramInteger);
        AppMethodBeat.o(56337);
        return localGlideRequestBuilder;
    }

    @Override
    public RequestBuilder a(File paramFile)
    {
        AppMethodBeat.i(56341);
        RequestBuilder localGlideRequestBuilder = loadFile(paramFile);
        AppMethodBeat.o(56341);
        return localGlideRequestBuilder;
    }

    @Override
    public RequestBuilder a(Uri paramUri)
    {
        AppMethodBeat.i(56343);
        RequestBuilder localGlideRequestBuilder = loadUri(paramUri);
        AppMethodBeat.o(56343);
        return localGlideRequestBuilder;
    }

    @Override
    public RequestBuilder a(String paramString)
    {
        AppMethodBeat.i(56349);
        RequestBuilder localGlideRequestBuilder = loadString(paramString);
        AppMethodBeat.o(56349);
        return localGlideRequestBuilder;
    }

    @Override
    public RequestBuilder d(Drawable paramDrawable)
    {
        AppMethodBeat.i(56352);
        RequestBuilder localGlideRequestBuilder = loadDrawable(paramDrawable);
        AppMethodBeat.o(56352);
        return localGlideRequestBuilder;
    }

    @Override
    public RequestBuilder c()
    {
        AppMethodBeat.i(56361);
        RequestBuilder localGlideRequestBuilder = asDrawable();
        AppMethodBeat.o(56361);
        return localGlideRequestBuilder;
    }

    /**
     * Forwards to asBitmap, which reaches the base b() through super, so this override does not
     * call itself again.
     */
    @Override
    public RequestBuilder b()
    {
        AppMethodBeat.i(56374);
        RequestBuilder localGlideRequestBuilder = asBitmap();
        AppMethodBeat.o(56374);
        return localGlideRequestBuilder;
    }
}
