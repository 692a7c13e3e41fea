package com.baidu;

public class LayoutApplier {
}
