/*
 * Stand-in for the native input engine's Java data carrier com.baidu.iptcore.info.IptCoreSugCardInfo (the engine
 * library cannot be had). Only what the project's code calls is declared.
 */
package com.baidu.iptcore.info;

/**
 * One sug card (a rich suggestion) of the engine's sug card list. The stand-in engine holds no such items, so it never fills one.
 */
public class IptCoreSugCardInfo {
    /** Key that tells the card apart from the others of the list. */
    private String key;
    /** Card kind, as the card renderers name it. */
    private int type;
    /** Display state of the card; 2 when nothing is shown. */
    private int state = 2;
    private String title;
    private String content1;
    private String content2;
    private String content3;
    /** Address of the card's picture. */
    private String imgUrl;
    /** Address of the card's icon. */
    private String iconUrl;

    public String key() {
        return key;
    }

    public int type() {
        return type;
    }

    public int state() {
        return state;
    }

    public String title() {
        return title;
    }

    public String content1() {
        return content1;
    }

    public String content2() {
        return content2;
    }

    public String content3() {
        return content3;
    }

    public String imgUrl() {
        return imgUrl;
    }

    public String iconUrl() {
        return iconUrl;
    }
}
