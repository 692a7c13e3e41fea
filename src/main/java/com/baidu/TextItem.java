package com.baidu;

/**
 * An item that a {@link TextFormatter} turns into display text (a language setting, for one).
 * The formatters decide what to read from it; nothing is read here.
 */
public class TextItem {
}
