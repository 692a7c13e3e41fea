package com.baidu.iptcore;

public class CoreConfig {
}
