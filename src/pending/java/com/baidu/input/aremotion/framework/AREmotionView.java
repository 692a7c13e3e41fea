package com.baidu.input.aremotion.framework;

public class AREmotionView {
}
