package com.baidu;

public class StandardTabHandler {
}
