package com.baidu;

public interface ViewCallback {
}
