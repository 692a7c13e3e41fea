package com.baidu;

import com.baidu.input.ime.keymap.keyaction.more.MoreCandTabImpl;

/**
 * Tab-row touch handler of the "more candidates" panel for plain touch input: a tap picks the tab
 * under the finger.
 */
public class StandardTabHandler extends MoreCandTabImpl {
}
