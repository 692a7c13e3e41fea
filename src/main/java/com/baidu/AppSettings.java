package com.baidu;

/**
 * The host app's settings that it hands to the mini-game SDK at its start; the SDK keeps them in
 * AppEnvironment.
 */
public class AppSettings {
}
