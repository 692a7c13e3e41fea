/*
 * Stand-in for the native input engine's Java data carrier com.baidu.iptcore.info.IptMapTriggerWordItem (the engine
 * library cannot be had). Only what the project's code calls is declared.
 */
package com.baidu.iptcore.info;

/**
 * One map trigger word that the engine found in the input. The stand-in engine holds no such items, so it never fills one.
 */
public class IptMapTriggerWordItem {
}
