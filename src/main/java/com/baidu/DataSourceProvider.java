/*
 * A Pipeline that also exposes the ChannelSpec it reads from.
 */
package com.baidu;

public interface DataSourceProvider extends Pipeline {
    ChannelSpec getDataSource();
}
