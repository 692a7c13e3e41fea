/*
 * Stand-in for com.vivo.ic.webview.IBridge of vivo's web view library (not served by any
 * registry): the page's side of the bridge, which a web view client of the library is handed.
 * Nothing in the program calls a member of it.
 */
package com.vivo.ic.webview;

public interface IBridge {
}
