package com.baidu;

/** One entry of the server's list of banned packages. */
public class BanPackage {
}
