package com.baidu.input.ime.international.bean;

public class LanguageConfig {
}
