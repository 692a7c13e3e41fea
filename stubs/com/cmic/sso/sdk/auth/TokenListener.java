/*
 * Stand-in for the listener type of China Mobile's one-tap sign-in SDK, which this build does not
 * carry. The sign-in service is not rebuilt: the type only lets the project's listeners compile.
 */
package com.cmic.sso.sdk.auth;

/** Receives the outcome of a token request of the sign-in SDK. */
public interface TokenListener {
}
