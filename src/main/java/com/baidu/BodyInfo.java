package com.baidu;

/**
 * The body section of a {@link SessionInfo2}, between its header and its footer.
 */
public class BodyInfo {
}
