package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

/**
 * Each field takes its JSON key's name; suffixes _0, _280 and _300 go to the plain, min and mid
 * fields for 9-key, 26-key and English 26-key.
 */
public class ImageInfo {
    @MemberAlias("key_9_0")
    public String key9Url;
    @MemberAlias("key_26_0")
    public String key26Url;
    @MemberAlias("en_key_26_0")
    public String keyEn26Url;
    @MemberAlias("key_9_280")
    public String minKey9Url;
    @MemberAlias("key_26_280")
    public String minKey26Url;
    @MemberAlias("en_key_26_280")
    public String minKeyEn26Url;
    @MemberAlias("key_9_300")
    public String midKey9Url;
    @MemberAlias("key_26_300")
    public String midKey26Url;
    @MemberAlias("en_key_26_300")
    public String midKeyEn26Url;
}
