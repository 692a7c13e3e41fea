package com.baidu;

public interface ConfigProvider {
}
