package com.baidu.input.cocomodule.browser;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the in-app browser is to open: a web page (category {@link #CATEGORY_WEB}, with its url) or
 * a search (category {@link #CATEGORY_SEARCH}, with its query or url), with the title to show, the
 * source and entry point that opened it (for the statistics) and the request headers to send. Made
 * with a {@link Builder}; {@link #writeTo(Intent)} puts it into the intent of the browser screen as
 * "browse_*" extras.
 */
public final class BrowseParam {
    /** A search: the query (or a search url) is opened on the search page. */
    public static final int CATEGORY_SEARCH = 0;
    /** A web page: the url is opened as it is. */
    public static final int CATEGORY_WEB = 1;

    public final int category;
    public final String url;
    public final String title;
    public final String query;
    public final String source;
    public final String from;
    public final String cate;
    public final String target;
    public final int id;
    public final int mode;
    public final boolean hideTitleBar;
    public final Map<String, String> headers;
    /** The image that goes with the page (the picture of the card that opened it), or null. */
    public final String imageUrl;
    /** Whether the page is a payment page (the browser screen reads it as "browse_pay_page"). */
    public final boolean payPage;

    private BrowseParam(Builder b) {
        this.category = b.category;
        this.url = b.url;
        this.title = b.title;
        this.query = b.query;
        this.source = b.source;
        this.from = b.from;
        this.cate = b.cate;
        this.target = b.target;
        this.id = b.id;
        this.mode = b.mode;
        this.hideTitleBar = b.hideTitleBar;
        this.headers = new LinkedHashMap<>(b.headers);
        this.imageUrl = b.imageUrl;
        this.payPage = b.payPage;
    }

    /** Puts this into the browser screen's intent. */
    public void writeTo(Intent intent) {
        intent.putExtra("browse_category", category);
        intent.putExtra("browse_url", url);
        intent.putExtra("browse_title", title);
        intent.putExtra("browse_keyword", query);
        intent.putExtra("browse_source", source);
        intent.putExtra("browse_from", from);
        intent.putExtra("browse_cate", cate);
        intent.putExtra("browse_target", target);
        intent.putExtra("browse_id", id);
        intent.putExtra("browse_image_url", imageUrl);
        intent.putExtra("browse_mode", mode);
        intent.putExtra("browse_hide_titlebar", hideTitleBar);
        intent.putExtra("browse_pay_page", payPage);
        if (!headers.isEmpty()) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> e : headers.entrySet()) {
                bundle.putString(e.getKey(), e.getValue());
            }
            intent.putExtra("browse_headers", bundle);
        }
    }

    /** Builds a {@link BrowseParam}; every setter returns the builder. */
    public static final class Builder {
        final int category;
        String url;
        String title;
        String query;
        String source;
        String from;
        String cate;
        String target;
        int id;
        int mode;
        boolean hideTitleBar;
        final Map<String, String> headers = new LinkedHashMap<>();
        String imageUrl;
        boolean payPage;

        /** @param category {@link #CATEGORY_SEARCH} or {@link #CATEGORY_WEB} */
        public Builder(int category) {
            this.category = category;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setFrom(String from) {
            this.from = from;
            return this;
        }

        public Builder setCate(String cate) {
            this.cate = cate;
            return this;
        }

        public Builder setTarget(String target) {
            this.target = target;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setHideTitleBar(boolean hideTitleBar) {
            this.hideTitleBar = hideTitleBar;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /** Marks the page as a payment page. */
        public Builder setPayPage(boolean payPage) {
            this.payPage = payPage;
            return this;
        }

        public BrowseParam build() {
            return new BrowseParam(this);
        }
    }
}
