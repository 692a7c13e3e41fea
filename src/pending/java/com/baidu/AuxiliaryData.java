package com.baidu;

public class AuxiliaryData {
}
