/*
 * Stand-in for the native input engine's Java data carrier com.baidu.iptcore.info.IptCoreSugCardInfo (the engine
 * library cannot be had). Only what the project's code calls is declared.
 */
package com.baidu.iptcore.info;

/**
 * One sug card (a rich suggestion) of the engine's sug card list. The stand-in engine holds no such items, so it never fills one.
 */
public class IptCoreSugCardInfo {
}
