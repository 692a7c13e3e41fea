package com.baidu;

/**
 * 输入会话，持有输入相关的状态 (its former base InputStateSource declared nothing that callers use)
 */
public interface InputSession {

    /**
     * 获取光标位置
     *
     * @return 光标位置
     */
    int getCursorPosition();

    /**
     * 清空组合
     */
    void clearComposition();

    /**
     * 判断是否处于组合状态
     *
     * @return 是否处于组合状态
     */
    boolean isComposing();

    /**
     * 获取当前组合文本
     *
     * @return 组合文本
     */
    String getComposingText();

    /**
     * 当前是否有选中文本
     *
     * @return 是否有选中文本
     */
    boolean isSelectionActive();

    /**
     * 设置光标位置
     *
     * @param position 待设置的位置
     */
    void setCursorPosition(int position);

    /**
     * 获取当前选中的文本末尾偏移量
     *
     * @return 文本末尾偏移量
     */
    int getSelectionEnd();

    /**
     * 获取当前输入模式
     *
     * @return 输入模式
     */
    byte getInputMode();

    /**
     * 提交候选
     *
     * @param decoder 译码器
     * @param index   候选词索引
     */
    void commitCandidate(CandidateView3 decoder, int index);

    /**
     * 提交候选文本
     *
     * @param decoder        译码器
     * @param index          候选词索引
     * @param typedText      已输入文本
     * @param updateFrequency 是否更新词频
     */
    void commitCandidateWithText(CandidateView3 decoder,
                               int index,
                               String typedText,
                               boolean updateFrequency);

    /**
     * 设置候选
     *
     * @param candidates 词数组
     */
    void setCandidateWords(String[] candidates);

    /**
     * 判断输入状态是否可用
     *
     * @return 是否可用
     */
    boolean isEnabled();

    /**
     * 获取原始字节数据
     *
     * @return 原始字节数据
     */
    byte[] getRawBytes();

    /**
     * 当前候选
     *
     * @return 候选列表
     */
    String[] getCandidateWords();

    /**
     * 设置当前面板的按键文字
     *
     * @param keyTexts    按键文字
     * @param keyTextsAlt 按键的第二文字
     */
    void setKeyTexts(String[] keyTexts, String[] keyTextsAlt);

    /**
     * 重置会话：清空候选与组合
     */
    void reset();

    /** The candidate popup state that the session shows its input in; null when none. */
    InputBar getCurrentState();

    /**
     * 是否没有候选
     *
     * @return 没有候选时为 true
     */
    boolean isCandidateEmpty();

    /**
     * 当前选中候选的序号
     *
     * @return 候选序号
     */
    int getCandidateIndex();

    /**
     * 当前显示的候选是否为最后一页
     *
     * @return 是否最后一页
     */
    boolean isLastPage();

    /**
     * 长按候选：面板上按住一个候选（并已选中它）时为 true，抬起或取消时为 false
     *
     * @param holding 是否正按住候选
     */
    void setHolding(boolean holding);

    /**
     * 隐藏候选的提示（面板按键没有翻页或选中时，随后候选条刷新）
     */
    void hideTips();

    /**
     * 在候选条的消息面板显示文本（如云端粘贴）之前，准备候选的状态
     */
    void prepareMessage();

    /**
     * 按当前状态刷新候选
     */
    void refresh();

    /**
     * 提交当前选中的候选 (commits the candidate selected now, {@link #getCandidateIndex()})
     */
    void commit();
}
