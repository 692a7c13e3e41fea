package com.baidu;

public interface RecognizeParams {
}
