package com.vivo.upgradelibrary.common.interfaces;

/**
 * The country codes an overseas host knows (network, SIM and the user's setting); they go with the
 * upgrade query.
 */
public interface ICountryCode {
    String networkCountryCode();

    String simCountryCode();

    String userCountryCode();
}
