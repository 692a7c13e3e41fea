package com.baidu;

public class GuidePopupHandler {
}
