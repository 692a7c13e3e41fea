package com.baidu.input.cocomodule.skin.diy;

/**
 * Result of applying a DIY skin configuration: the id of the DIY skin and the token of its theme.
 */
public class SkinDiyConfigResultInfo {
    /**
     * Id of the DIY skin.
     */
    private String id;

    /**
     * Token of the theme made from the configuration.
     */
    private String token;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
