/*
 * Stand-in for the native input engine's Java data carrier com.baidu.iptcore.info.IptKwdCellInfo (the engine
 * library cannot be had). Only what the project's code calls is declared.
 */
package com.baidu.iptcore.info;

/**
 * The info of one keyword cell (a keyword dictionary) installed in the engine. The stand-in engine holds no such items, so it never fills one.
 */
public class IptKwdCellInfo {
}
