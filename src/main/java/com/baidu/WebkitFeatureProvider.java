/*
 * Supplies a WebKit-to-compat converter boundary object and the supported feature names as
 * strings.
 */
package com.baidu;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebkitFeatureProvider
{
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
    
    String[] getSupportedFeatures();
}
