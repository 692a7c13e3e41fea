package com.vivo.imesdk.bean;

import androidx.annotation.Keep;

/** 天气卡片 */
@Keep
public class WeatherCardBean extends CardBean {
    private String dateStr;
    private String iconUrl;
    private String locate;
    private String temperature;
    private String detailUrls;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLocate() {
        return locate;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getDetailUrls() {
        return detailUrls;
    }

    public void setDetailUrls(String detailUrls) {
        this.detailUrls = detailUrls;
    }

    @Override
    public String toString() {
        return "WeatherCardBean{locate=" + locate + ", temperature=" + temperature + ", date=" + dateStr + "}";
    }
}
