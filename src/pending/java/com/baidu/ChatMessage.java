package com.baidu;

/**
 * JSON-mapped chat message. messageId is set only through setMessageId.
 */
public class ChatMessage
{
    @JsonField("mtype")
    public int messageType;
    @JsonField("uid")
    public String userId;
    @JsonField("nname")
    public String nickname;
    @JsonField("mid")
    public String messageId;
    @JsonField("mname")
    public String messageName;
    
    public ChatMessage(final int messageType, final String userId, final String nickname, final String messageName) {
        this.messageType = messageType;
        this.userId = userId;
        this.nickname = nickname;
        this.messageName = messageName;
    }
    
    /**
     * messageType stays 0; messageName and messageId stay null.
     */
    public ChatMessage(final String userId, final String nickname) {
        this.userId = userId;
        this.nickname = nickname;
    }
    
    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }
}
