package com.baidu;

import java.util.List;

/**
 * The recommended emoticons that the symbol panel shows, as saved to and read from the local
 * recommend file with Gson: a list of titled groups, each with its emoticons.
 */
public class RecommendData {
    public List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    /** One titled group of recommended emoticons; a featured group is shown first. */
    public static class Group {
        public String title;
        public boolean featured;
        public List<ClipEntry> emojis;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isFeatured() {
            return featured;
        }

        public void setFeatured(boolean featured) {
            this.featured = featured;
        }

        public List<ClipEntry> getEmojis() {
            return emojis;
        }

        public void setEmojis(List<ClipEntry> emojis) {
            this.emojis = emojis;
        }
    }
}
