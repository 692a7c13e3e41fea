package com.baidu;

public interface ImeControllerListener {
}
