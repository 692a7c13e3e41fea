package com.baidu;

public class PreferenceItemHolder {
}
