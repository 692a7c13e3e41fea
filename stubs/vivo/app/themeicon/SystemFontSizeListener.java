/*
 * Stand-in for vivo.app.themeicon.SystemFontSizeListener of vivo's system framework: a listener that the
 * framework's theme icon manager takes. Off vivo's ROM no theme icon change is told.
 */
package vivo.app.themeicon;

/** Stand-in: the listener type. */
public interface SystemFontSizeListener {
}
