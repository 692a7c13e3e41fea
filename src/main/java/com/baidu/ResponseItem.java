package com.baidu;

/**
 * One entry of the data list of an {@link ApiResponse}. Gson fills it from the server's JSON; no
 * caller reads a field of it yet, so it keeps none.
 */
public class ResponseItem {
}
