package com.baidu;

public interface ArPackageCallback {
}
