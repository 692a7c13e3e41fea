package com.baidu;

/**
 * The module that sends a skin's use records to the server (through {@link ServiceLocator}): a
 * record kind, a sub kind and the record's text.
 */
public interface SkinShareService {
    /** Sends one record of the given kind and sub kind. */
    void send(byte kind, byte subKind, String content);
}
