/*
 * An empty subclass of RomAdapter that adds no members of its own.
 */
package com.baidu;

public class DefaultSettingsBase extends RomAdapter {

}
