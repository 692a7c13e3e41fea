package com.vivo.upgradelibrary.common.interfaces;

/**
 * What the user of an overseas host agreed to; device identifiers go into reports only after the
 * user allowed the protocol.
 */
public interface IUserConfig {
    boolean isUserAllowProtocol();
}
