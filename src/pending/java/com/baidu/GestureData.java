package com.baidu;

public class GestureData {
}
