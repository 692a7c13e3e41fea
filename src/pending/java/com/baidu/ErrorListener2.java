package com.baidu;

public interface ErrorListener2 {
}
