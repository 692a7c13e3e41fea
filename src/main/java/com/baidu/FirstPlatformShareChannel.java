package com.baidu;

/**
 * Platform 1, a WeChat chat: WeChat's share activity takes every share type as the system send
 * intent, so this is the fallback channel aimed at WeChat's package (the file shares over 10 MB
 * that WeChat refuses are sent to the plain fallback by ShareHelper before this channel).
 */
public class FirstPlatformShareChannel extends FallbackShareChannel {
}
