package com.baidu;

public class LayoutInfo {
}
