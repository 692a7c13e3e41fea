/*
 * Declares an empty subclass of RomAdapter that adds no members.
 */
package com.baidu;

public class OfflineVoiceManagerStub extends RomAdapter {}
