package com.baidu;

public interface IPrefs {
}
