package com.baidu;

/**
 * What a pocket-documents order is made with (the documents' order form): the sales channel, the
 * buyer's phone, company and name, the current price, the number of seats and the pay version.
 */
public final class PocketDocsPayParams extends PopupBase {
    public final String channelId;
    public final String phone;
    public final String company;
    public final float currentPrice;
    public final int seatNumber;
    public final String name;
    public final String payVersion;

    public PocketDocsPayParams(String channelId, String phone, String company, float currentPrice, int seatNumber,
                               String name, String payVersion) {
        this.channelId = channelId;
        this.phone = phone;
        this.company = company;
        this.currentPrice = currentPrice;
        this.seatNumber = seatNumber;
        this.name = name;
        this.payVersion = payVersion;
    }
}
