package com.baidu.input.lazy;

public class LazyCateView {
}
