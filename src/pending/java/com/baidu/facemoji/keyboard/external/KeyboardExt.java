package com.baidu.facemoji.keyboard.external;

public class KeyboardExt {
}
