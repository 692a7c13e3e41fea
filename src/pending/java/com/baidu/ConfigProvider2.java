package com.baidu;

public interface ConfigProvider2 {
}
