package com.baidu;

public class ConfigUpdateTask {
}
