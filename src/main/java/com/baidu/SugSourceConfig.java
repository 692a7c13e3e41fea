package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * What the suggestion settings show about each suggestion source: its announcement, logo and
 * name, by source id and suggestion type (the pair that {@code SugAction} holds). A source that
 * was never put gives null for each.
 */
public class SugSourceConfig {

    /** One source's texts. */
    private static final class Source {
        final String announcement;
        final String logoUrl;
        final String name;

        Source(String announcement, String logoUrl, String name) {
            this.announcement = announcement;
            this.logoUrl = logoUrl;
            this.name = name;
        }
    }

    private final Map<Long, Source> sources = new HashMap<>();

    private static long key(int sourceId, int type) {
        return ((long) sourceId << 32) | (type & 0xffffffffL);
    }

    /** Sets the texts of the source {@code sourceId} for the suggestion type {@code type}. */
    public synchronized void put(int sourceId, int type, String announcement, String logoUrl,
            String name) {
        sources.put(key(sourceId, type), new Source(announcement, logoUrl, name));
    }

    /** The source's announcement, null if none. */
    public synchronized String getAnnouncement(int sourceId, int type) {
        Source source = sources.get(key(sourceId, type));
        return source == null ? null : source.announcement;
    }

    /** The URL of the source's logo, null if none. */
    public synchronized String getLogoUrl(int sourceId, int type) {
        Source source = sources.get(key(sourceId, type));
        return source == null ? null : source.logoUrl;
    }

    /** The source's name, null if none. */
    public synchronized String getSourceName(int sourceId, int type) {
        Source source = sources.get(key(sourceId, type));
        return source == null ? null : source.name;
    }
}
