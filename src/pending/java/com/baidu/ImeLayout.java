package com.baidu;

public class ImeLayout {
}
