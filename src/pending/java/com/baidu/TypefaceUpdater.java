package com.baidu;

public class TypefaceUpdater {
}
