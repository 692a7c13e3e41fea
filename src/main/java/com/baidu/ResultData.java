package com.baidu;

/**
 * The data that comes with a launch result ({@link LauncherCallback#onResult}).
 */
public interface ResultData {
}
