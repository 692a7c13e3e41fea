package com.baidu;

public class ButtonStyler {
}
