package com.baidu;

public class ItemHolder {
}
