package com.baidu;

public class ShortcutIndexStore {
}
