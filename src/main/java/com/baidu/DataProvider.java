package com.baidu;

/**
 * The data provider that a {@link ProviderHolder2} currently has in use.
 */
public interface DataProvider {
}
