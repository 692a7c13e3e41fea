package com.baidu.input.network.bean;

import com.baidu.MemberAlias;

public class SearchChannelBean {
    /**
     * Both values come in under snake_case keys.
     */
    @MemberAlias("scene_voice")
    public String sceneVoice;
    @MemberAlias("space_voice")
    public String spaceVoice;
}
