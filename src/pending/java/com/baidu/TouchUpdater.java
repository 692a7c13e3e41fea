package com.baidu;

public class TouchUpdater {
}
