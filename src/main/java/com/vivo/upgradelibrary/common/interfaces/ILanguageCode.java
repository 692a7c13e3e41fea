package com.vivo.upgradelibrary.common.interfaces;

/**
 * The language the host shows, when it differs from the system's; the query sends it as
 * "language".
 */
public interface ILanguageCode {
    String getLanguageCode();
}
