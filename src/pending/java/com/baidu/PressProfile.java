package com.baidu;

public class PressProfile {
}
