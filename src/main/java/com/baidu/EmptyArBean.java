package com.baidu;

import java.util.Collections;
import java.util.List;

/**
 * The bean the emoticon page's buttons get when no emoticon stands at the selected place: it
 * carries no id, no materials and no media.
 */
public class EmptyArBean implements ArBaseBean {
    @Override
    public boolean isPlaceholder() {
        return true;
    }

    @Override
    public boolean matches(ArBaseBean item) {
        return item instanceof EmptyArBean;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void setLocked(boolean locked) {
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public List<Integer> getTagIds() {
        return Collections.emptyList();
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public MaterialConfig getMetadata() {
        return new MaterialConfig();
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getThumbnailUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
