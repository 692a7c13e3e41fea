package com.baidu;

public class EntryCodec {
}
