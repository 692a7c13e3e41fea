package com.baidu;

/** A section of a keymap file, kept as the values read for its keys. */
public class AuxiliaryData extends IniSection {
}
