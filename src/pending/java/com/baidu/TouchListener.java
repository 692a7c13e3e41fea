package com.baidu;

public interface TouchListener {
}
