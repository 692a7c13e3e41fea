package com.baidu;

/**
 * The entrance bar of the word style ({@link ModeRegistry#wordState}): one text line that shows
 * what is bound to it.
 */
public class WordEntranceBar extends EntranceBarContainer {
}
