package com.baidu;

public class ImeModeController {
}
