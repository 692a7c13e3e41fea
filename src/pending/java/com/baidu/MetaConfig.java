package com.baidu;

public class MetaConfig {
}
