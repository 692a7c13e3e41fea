package com.baidu;

import java.util.List;

public class ChatRecord {
    @paa("mid")
    public String mediaId;
    @paa("mname")
    public String mediaName;
    @paa("nname")
    public String nickName;
    @paa("uid")
    public String uid;
    @paa("ftm")
    public long startTime;
    @paa("etm")
    public long endTime;
    @paa("fuser")
    public String fromUser;
    @paa("contents")
    public List<Sentence> contents;
    @paa("vu_contents")
    public List<ConfigRecord> voiceContents;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setContents(List<Sentence> contents) {
        this.contents = contents;
    }
}
