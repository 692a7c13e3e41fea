package com.baidu;

/**
 * One doutu (meme) resource that can be shared, as listed in {@link DoutuShareData}'s resource
 * lists (common, QQ and WeChat). The lists are filled from the server's JSON by Gson; the data
 * object only draws and compares the entries, so no fields are read here yet.
 */
public class DoutuShareBean {
}
