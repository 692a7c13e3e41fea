package com.baidu;

/**
 * The fallback of a browser action without its own url: it opens the alternate url ("url_else")
 * when that one is allowed, in the app when the router takes it, else through a browser action of
 * its own. It always reports the action as done.
 */
public class AlternateOpenAction implements Gate {
    public final String url;
    public final boolean enabled;
    /** Whether the action came from a browser page (then the url is not opened in a browser again). */
    public final boolean fromBrowser;

    public AlternateOpenAction(String url, boolean enabled, boolean fromBrowser) {
        this.url = url;
        this.enabled = enabled;
        this.fromBrowser = fromBrowser;
    }

    @Override
    public boolean isOpen() {
        if (!enabled || url == null || url.isEmpty()) {
            return true;
        }
        if (UrlOpener.shouldHandleInApp(url)) {
            UrlOpener.openDefaultUrl(url);
        } else if (!fromBrowser) {
            new BrowserOpenAction(url, null, false).isOpen();
        }
        return true;
    }
}
