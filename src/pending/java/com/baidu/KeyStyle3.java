package com.baidu;

public class KeyStyle3 {
}
