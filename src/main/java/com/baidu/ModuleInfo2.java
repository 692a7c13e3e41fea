package com.baidu;

/**
 * A downloadable sticker module as the server describes it: its version, the md5 of its file and,
 * once fetched, where the file is stored.
 */
public class ModuleInfo2 {
    public int version;
    public String md5;
    public String filePath;
    public String url;
}
