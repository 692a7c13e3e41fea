package com.baidu;

/**
 * The skin screens' texts, looked up by index. Only the entries that the code reads have a text:
 * 40 a failed download, 42 the title of the progress dialog, 72 the message while a skin is
 * shared, 73 a failed share. The index table itself is a placeholder (the code gives only the
 * indices it reads); the other entries are null.
 */
public final class SkinStrings {
    public static final String[] items = new String[74];

    static {
        items[40] = "下载失败，请稍后重试";
        items[42] = "请稍候";
        items[72] = "正在分享…";
        items[73] = "分享失败";
    }

    private SkinStrings() {
    }
}
