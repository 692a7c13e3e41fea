package com.baidu;

public class AccessibleTabHandler {
}
