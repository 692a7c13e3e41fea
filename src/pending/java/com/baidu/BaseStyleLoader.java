package com.baidu;

public class BaseStyleLoader {
}
