package com.baidu;

import java.util.List;

/**
 * 会议记录状态更新监听接口
 */
public interface NoteEventListener {

    /**
     * 轮询失败时的回调
     */
    void onPollError(int errorCode);

    /**
     * 标题变化时回调
     */
    void onTitleChanged(String title);

    /**
     * 结束记录成功时回调
     */
    void onFinishNoteSuc(NoteInfo noteInfo);

    /**
     * 记录暂停时回调
     */
    void onNotePaused(NoteInfo noteInfo);

    /**
     * 请求某个成员的语句成功时的回调
     */
    void onRequestMemberSentences(String userId, List<Sentence> sentences);

    /**
     * 成员变化时回调
     */
    void onMemberChanged(List<ConfigEntry> members);

    /**
     * 声纹数据更新时回调
     */
    void onVoicePrintUpdate(List<EmotionTab2> memoEntryList);

    /**
     * pc同步成功时回调
     */
    void onPCSyncSucc();

    /**
     * 创建记录成功时回调
     */
    void onCreateNoteSuc(NoteInfo noteInfo);

    /**
     * 加入会议成功时回调
     */
    void onJoinMeetingSuc(NoteInfo noteInfo);

    /**
     * 打开记录成功时回调
     */
    void onOpenNoteSuc(NoteInfo noteInfo);
}
