/*
 * Stand-in for the system WebView's boundary interface that converts WebView objects to their
 * support-library counterparts (the WebView side is not part of this build); the project calls no
 * member of it.
 */
package org.chromium.support_lib_boundary;

/** Converts WebView-side objects to the support library's. */
public interface WebkitToCompatConverterBoundaryInterface {
}
