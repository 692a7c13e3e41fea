package com.baidu;

public class ScaleHolder {
}
