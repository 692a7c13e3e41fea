package com.baidu;

public interface ArgumentResolver extends ArgumentProvider {
    String resolve(ArgumentHolder2 argumentHolder2);
}
