package com.baidu.input.network.bean;

/**
 * One tag of a skin in the skin detail reply (SkinDetailBean.tagInfos), filled by field name from
 * the JSON: the tag's id and its display name.
 */
public class TagInfo {
    public String id;
    public String name;
}
