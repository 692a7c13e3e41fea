package com.baidu;

/**
 * Empty class with no members, of the same family as {@link Placeholder}, Placeholder4 and
 * Placeholder5; ImeEventHub's static block builds one and keeps nothing.
 */
public class Placeholder3 {
}
