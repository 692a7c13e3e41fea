package com.baidu;

public interface ModuleInterface {
}
