package com.baidu;

/**
 * A state or event that a font operation reports to the font screens (a progress value, a
 * failure ...); the screens tell the kinds apart by their class.
 */
public interface ErrorInfo {
}
