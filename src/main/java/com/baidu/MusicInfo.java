package com.baidu;

/**
 * A piece of music for AR emotions as the server describes it (parsed by gson): its id, name,
 * singer, cover and where to fetch the audio.
 */
public class MusicInfo {
    public String id;
    public String name;
    public String singer;
    public String coverUrl;
    public String url;
    public long duration;
}
