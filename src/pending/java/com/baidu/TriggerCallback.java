package com.baidu;

public interface TriggerCallback {
}
