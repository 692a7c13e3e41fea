package com.baidu;

public class LogoMenuDataSource {
}
