package com.baidu;

public class CardResponseType {
}
