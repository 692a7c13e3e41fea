package com.baidu;

public class DefaultRecognizerParamsProvider {
}
