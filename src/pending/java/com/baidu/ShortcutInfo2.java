package com.baidu;

public class ShortcutInfo2 {
}
