package com.baidu;

/**
 * The hard-key adapter that a KeyEventHandler feeds with the key events of a hardware keyboard
 * (FullHardkeyAdapter is one): it turns them into the keyboard's key codes. Set through
 * KeyEventHandler.setEntryCodec.
 */
public abstract class EntryCodec {
}
