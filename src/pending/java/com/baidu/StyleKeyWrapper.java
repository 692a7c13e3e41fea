package com.baidu;

public class StyleKeyWrapper {
}
