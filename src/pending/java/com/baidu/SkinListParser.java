package com.baidu;

public class SkinListParser {
}
