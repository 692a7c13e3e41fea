package com.baidu;

public interface ArEngineListener {
}
