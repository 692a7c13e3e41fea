package com.baidu;

public class SpecData {
}
