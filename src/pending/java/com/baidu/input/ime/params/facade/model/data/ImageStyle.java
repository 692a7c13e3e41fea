package com.baidu.input.ime.params.facade.model.data;

public class ImageStyle {
}
