package com.baidu;

public interface ShareCallback extends BaseCallback2 {
}
