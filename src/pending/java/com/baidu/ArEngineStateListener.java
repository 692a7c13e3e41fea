package com.baidu;

public interface ArEngineStateListener {
}
