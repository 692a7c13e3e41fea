package com.baidu;

public class SkinHelper {
}
