package com.baidu;

public class KeyboardConfig {
}
