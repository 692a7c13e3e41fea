package com.baidu;

public class KeymapItem {
}
