package com.baidu;

/**
 * 描述：文字变化监听
 */
public interface TextChangeListener {
    /**
     * 字符变化的具体数据
     *
     * @param fullText 全行数据
     * @param start    起始座标
     * @param before   被取代的老字符长度
     * @param count    当前输入的新字符的长度
     */
    void onTextChanged(CharSequence fullText, int start, int before, int count);
}
