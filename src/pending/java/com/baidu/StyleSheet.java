package com.baidu;

public class StyleSheet {
}
