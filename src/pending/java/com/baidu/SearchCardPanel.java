package com.baidu;

public class SearchCardPanel {
}
