package com.baidu;

/**
 * The type of {@link StubConfigHandler}, one of the helpers that {@link ServiceManager3} sets up
 * around a {@link CallSiteRegistry}. It declares no members.
 */
public interface ClipboardService {
}
