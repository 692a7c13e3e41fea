package com.baidu;

public class LayoutExtra {
}
