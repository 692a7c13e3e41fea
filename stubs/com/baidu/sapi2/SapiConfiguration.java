/*
 * Stand-in for com.baidu.sapi2.SapiConfiguration of Baidu's SAPI account (pass) SDK, which is not
 * available here. It keeps only what the project names: the configuration and its Builder, which
 * account providers receive to adjust the login setup. No login can be made through it.
 */
package com.baidu.sapi2;

/**
 * Configuration of the account SDK.
 */
public class SapiConfiguration {
    /**
     * Collects the login options of the account SDK before it starts.
     */
    public static class Builder {
    }
}
