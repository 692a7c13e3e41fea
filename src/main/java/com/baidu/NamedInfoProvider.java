/*
 * Exposes a provider's name together with its Android ProviderInfo.
 */
package com.baidu;

import android.content.pm.ProviderInfo;

public interface NamedInfoProvider {
    String getName();

    ProviderInfo getInfo();
}
