package com.baidu;

public class ItemHelper {
}
