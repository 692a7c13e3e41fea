/*
 * Stand-in for the boundary interface through which the system WebView exposes its settings to
 * the webkit support library (the WebView side is not part of this build); only the member that
 * the project calls is declared.
 */
package org.chromium.support_lib_boundary;

/** WebView settings reached across the support-library boundary. */
public interface WebSettingsBoundaryInterface {
    /** Sets the force-dark mode of the WebView's settings. */
    void setForceDark(int forceDarkMode);
}
