/*
 * Stand-in for the message type of the Weibo share SDK, which this build does not carry; the
 * share service is not rebuilt, and the project reads no member of the message.
 */
package com.sina.weibo.sdk.api;

/** The content of one share to Weibo (text, image, web page). */
public class WeiboMultiMessage {
}
