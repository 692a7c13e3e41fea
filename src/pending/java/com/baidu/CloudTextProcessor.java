package com.baidu;

public class CloudTextProcessor {
}
