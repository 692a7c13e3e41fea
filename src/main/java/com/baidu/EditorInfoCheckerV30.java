package com.baidu;

/**
 * Android 11: the same multi-window query as Android 7.
 */
public class EditorInfoCheckerV30 extends EditorInfoCheckerV24 {
}
