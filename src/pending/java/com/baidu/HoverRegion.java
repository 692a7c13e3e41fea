package com.baidu;

public class HoverRegion {
}
