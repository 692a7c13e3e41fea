package com.baidu;

/**
 * Settings of an AR emoji material, parsed with gson from the "config" json that the server sends
 * with each resource (see {@link ResourceItem2#getConfigData()}).
 */
public class MaterialConfig {
}
