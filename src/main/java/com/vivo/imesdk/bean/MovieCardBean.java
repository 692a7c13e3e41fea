package com.vivo.imesdk.bean;

import androidx.annotation.Keep;

/** 电影卡片 */
@Keep
public class MovieCardBean extends CardBean {
    private String title;
    private String score;
    private String performers;
    private String directors;
    private String thumbnail;
    private String ticketUrl;
    private String producerRegion;
    private String publicArea;
    private String scoreSource;
    private String publicYear;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPerformers() {
        return performers;
    }

    public void setPerformers(String performers) {
        this.performers = performers;
    }

    public String getDirectors() {
        return directors;
    }

    public void setDirectors(String directors) {
        this.directors = directors;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public void setTicketUrl(String ticketUrl) {
        this.ticketUrl = ticketUrl;
    }

    public String getProducerRegion() {
        return producerRegion;
    }

    public void setProducerRegion(String producerRegion) {
        this.producerRegion = producerRegion;
    }

    public String getPublicArea() {
        return publicArea;
    }

    public void setPublicArea(String publicArea) {
        this.publicArea = publicArea;
    }

    public String getScoreSource() {
        return scoreSource;
    }

    public void setScoreSource(String scoreSource) {
        this.scoreSource = scoreSource;
    }

    public String getPublicYear() {
        return publicYear;
    }

    public void setPublicYear(String publicYear) {
        this.publicYear = publicYear;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "MovieCardBean{title=" + title + ", score=" + score + ", year=" + publicYear + "}";
    }
}
