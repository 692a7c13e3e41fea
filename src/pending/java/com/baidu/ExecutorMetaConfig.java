package com.baidu;

public class ExecutorMetaConfig {
}
