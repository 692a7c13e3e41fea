package com.baidu;

/**
 * One of the helpers that ServiceManager3 sets up around a {@link CallSiteRegistry}. It
 * declares no members: it gives the helpers a common type.
 */
public interface ClipboardService {
}
