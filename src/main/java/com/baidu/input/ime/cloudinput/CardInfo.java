package com.baidu.input.ime.cloudinput;

/**
 * Content of one cloud suggestion card: its key, title, up to three content lines, and the URLs
 * of its picture and icon.
 */
public class CardInfo {
    private String cardKey;
    private String title;
    private String content1;
    private String content2;
    private String content3;
    private String imgUrl;
    private String iconUrl;

    public String getCardKey() {
        return cardKey;
    }

    public void setCardKey(String cardKey) {
        this.cardKey = cardKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public String getImg_url() {
        return imgUrl;
    }

    public void setImg_url(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIcon_url() {
        return iconUrl;
    }

    public void setIcon_url(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
