package com.baidu;

public class CorpusItemAdapter {
}
