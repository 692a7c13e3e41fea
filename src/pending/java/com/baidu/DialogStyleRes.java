package com.baidu;

public class DialogStyleRes {
}
