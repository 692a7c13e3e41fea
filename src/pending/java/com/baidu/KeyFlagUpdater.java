package com.baidu;

public class KeyFlagUpdater {
}
