package com.baidu;

/**
 * A single text-to-text mapping; what the conversion does is left to each implementation.
 */
public interface StringConverter {
    /**
     * 文本转换
     *
     * @param text 待转换的文本
     * @return 转换后的文本
     */
    public String convert(String text);
}
