package com.baidu;

import com.baidu.input.ime.front.recognition.SymbolData;

/**
 * Recognizers are Comparable, so a collection of them can be sorted.
 */
public interface SymbolRecognizer extends Comparable<SymbolRecognizer> {
    /**
     * 判断字符串是否匹配规则
     * @param text 字符串
     * @return 是否匹配字符串
     */
    boolean matches2(String text);

    SymbolData[] recognize(String text);

    int getOrder();
}
