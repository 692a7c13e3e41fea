/*
 * Resolves a template URL by its scheme. loadTemplate asks Scheme.fromUrl for the scheme, hands
 * the URL to one of four handler methods and returns whatever that handler returns. As written,
 * only the file handler produces a value, which is the result of Scheme.FILE.crop. The network,
 * assets and unknown-scheme handlers throw UnsupportedOperationException unless a subclass
 * overrides them. The stored Context is kept for subclasses and is not read by any method shown.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.util.download.RemoteTemplateLoader;

import java.io.IOException;

public class ContextTemplateLoader implements RemoteTemplateLoader {
    public Context context;

    public ContextTemplateLoader(Context context2) {
        this.context = context2;
    }

    /**
     * HTTP and HTTPS fall through to one shared branch. Each branch closes the AppMethodBeat
     * bracket opened with 108258 before it returns.
     */
    @Override // com.baidu.mint.util.download.RemoteTemplateLoader
    public String loadTemplate(String url) throws IOException, UnsupportedOperationException {
        AppMethodBeat.i(108258);
        // Any scheme constant without a case here, and anything else fromUrl yields, goes to
        // onUnknownScheme.
        switch (Scheme.fromUrl(url)) {
            case HTTP:
            case HTTPS:
                String it = downloadTemplate(url);
                AppMethodBeat.o(108258);
                return it;
            case FILE:
                String it2 = loadFromFile(url);
                AppMethodBeat.o(108258);
                return it2;
            case ASSETS:
                String it3 = loadFromAssets(url);
                AppMethodBeat.o(108258);
                return it3;
            default:
                String it4 = onUnknownScheme(url);
                AppMethodBeat.o(108258);
                return it4;
        }
    }

    /**
     * Fallback for unmatched schemes. The exception is built first so the trace call can run
     * before the throw, and the message carries the full URL.
     */
    public String onUnknownScheme(String str) throws IOException, UnsupportedOperationException {
        AppMethodBeat.i(108280);
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("unsupported scheme: " + str);
        AppMethodBeat.o(108280);
        throw unsupportedOperationException;
    }

    /**
     * Network loading is left to subclasses. Without an override, every http or https URL makes
     * loadTemplate throw.
     */
    public String downloadTemplate(String str) throws IOException, UnsupportedOperationException {
        AppMethodBeat.i(108264);
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("user should override this function to download template from network");
        AppMethodBeat.o(108264);
        throw unsupportedOperationException;
    }

    /**
     * A file url names the zip itself: its path is returned.
     */
    public String loadFromFile(String str) throws IOException {
        AppMethodBeat.i(108269);
        String it = Scheme.FILE.crop(str);
        AppMethodBeat.o(108269);
        return it;
    }

    /**
     * Assets are refused by default with the same message as an unknown scheme, so the message
     * alone can't tell these two cases apart.
     */
    public String loadFromAssets(String str) throws IOException, UnsupportedOperationException {
        AppMethodBeat.i(108274);
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("unsupported scheme: " + str);
        AppMethodBeat.o(108274);
        throw unsupportedOperationException;
    }
}
