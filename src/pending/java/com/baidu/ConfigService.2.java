package com.baidu;

/**
 * Members of {@link ConfigService} that name classes still pending (the IME host bridge); they
 * move into ConfigService when these classes come into the build.
 */
public interface ConfigService {

    /** Hands the module the IME that hosts it; the module asks it for modes, state and views. */
    void setDependency(ImeHostBridge dependency);
}
