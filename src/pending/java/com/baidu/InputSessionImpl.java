package com.baidu;

public class InputSessionImpl {
}
