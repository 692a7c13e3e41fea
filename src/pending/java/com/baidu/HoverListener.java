package com.baidu;

public class HoverListener {
}
