package com.baidu;

public class NamedException extends PrivateDir {
    public NamedException(String str) {
        super(str);
    }
}
