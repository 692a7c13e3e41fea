package com.baidu.input.ime.keymap.keyaction.more;

public class MoreCandTabImpl {
}
