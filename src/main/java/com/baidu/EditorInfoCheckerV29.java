package com.baidu;

/**
 * Android 10: the same multi-window query as Android 7.
 */
public class EditorInfoCheckerV29 extends EditorInfoCheckerV24 {
}
