/*
 * Reads the scene_voice and space_voice strings into camelCase fields.
 */
package com.baidu.input.network.bean;

import com.google.gson.annotations.SerializedName;


public class SearchChannelBean {
    @SerializedName("scene_voice")
    public String sceneVoice;
    @SerializedName("space_voice")
    public String spaceVoice;
}
