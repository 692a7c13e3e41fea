/*
 * Adapts a WebView provider factory boundary object to WebkitFeatureProvider. Feature names are
 * returned straight from the provider. The provider's converter object is cast through
 * BoundaryInterfaceReflectionUtil to WebkitToCompatConverterBoundaryInterface before it is
 * returned.
 */
package com.baidu;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class WebViewFactoryAdapter implements WebkitFeatureProvider {
    public WebViewProviderFactoryBoundaryInterface provider;

    public WebViewFactoryAdapter(WebViewProviderFactoryBoundaryInterface provider) {
        this.provider = provider;
    }

    @Override
    public String[] getSupportedFeatures() {
        return this.provider.getSupportedFeatures();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, this.provider.getWebkitToCompatConverter());
    }
}
