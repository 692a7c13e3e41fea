package com.baidu;

public class IndexEntry {
}
