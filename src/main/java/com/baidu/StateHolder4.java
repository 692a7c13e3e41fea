package com.baidu;

/**
 * Mutable holder for a single DownloadInfo2, registered under a package name while it waits to
 * be installed. The field is null until assigned.
 */
public class StateHolder4 {
    public DownloadInfo2 state;
}
