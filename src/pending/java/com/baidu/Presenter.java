package com.baidu;

public interface Presenter {
}
