/*
 * Gson-mapped chat message record; each annotation gives the short JSON key its field is read from
 * and written to.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public class ChatMessage
{
    @SerializedName("mtype")
    public int messageType;
    @SerializedName("uid")
    public String userId;
    @SerializedName("nname")
    public String nickname;
    @SerializedName("mid")
    public String messageId;
    @SerializedName("mname")
    public String messageName;
    
    public ChatMessage(final int messageType, final String userId, final String nickname, final String messageName) {
        this.messageType = messageType;
        this.userId = userId;
        this.nickname = nickname;
        this.messageName = messageName;
    }
    
    /**
     * This form leaves messageType at 0 and messageName and messageId null.
     */
    public ChatMessage(final String userId, final String nickname) {
        this.userId = userId;
        this.nickname = nickname;
    }
    
    /**
     * Neither constructor sets messageId, so it is filled only through this setter or by Gson.
     */
    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }
}
