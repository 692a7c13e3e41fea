package com.baidu;

public class FloatView {
}
