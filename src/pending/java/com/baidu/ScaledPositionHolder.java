package com.baidu;

public class ScaledPositionHolder {
}
