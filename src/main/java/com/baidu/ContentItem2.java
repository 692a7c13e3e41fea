/*
 * Adapts either a local AREmojiInfo or a remote ResourceItem2 to ArBaseBean, so both kinds can be
 * listed and handled alike. Each constructor sets exactly one of the two item fields plus
 * sourceType. Most getters branch on sourceType, and a few on whether localItem is null, to read
 * the matching object. getVideoUrl ties in FilePathCache, keyed by getKey. Each exit path calls
 * AppMethodBeat.o with the same number its method passed to AppMethodBeat.i on entry, so any new
 * return must do the same.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collections;
import java.util.List;

public class ContentItem2 implements ArBaseBean {

    public AREmojiInfo localItem;
    public ResourceItem2 remoteItem;
    /**
     * A selection flag kept apart from the remote item's selected state, which isLocked and
     * setLocked use instead.
     */
    public boolean checked;

    /**
     * 0 for a local item; for a remote item 2 or 1, depending on
     * {@link ResourceItem2#isNotDeleted()}.
     */
    public int sourceType;

    public ContentItem2(AREmojiInfo item) {
        this.localItem = item;
        this.sourceType = 0;
    }

    public ContentItem2(ResourceItem2 item) {
        AppMethodBeat.i(136778);
        this.remoteItem = item;
        this.sourceType = remoteItem.isNotDeleted() ? 2 : 1;
        AppMethodBeat.o(136778);
    }

    @Override
    public boolean isPlaceholder() {
        // Every entry reports itself as a placeholder, whatever it wraps.
        return true;
    }

    @Override
    public boolean matches(ArBaseBean item) {
        return false;
    }

    @Override
    public boolean isLocked() {
        AppMethodBeat.i(136783);
        // Local entries are never locked; for remote ones the lock is the resource's selected
        // flag, so setLocked followed by isLocked round-trips only for remote entries.
        if (sourceType == 0 || remoteItem == null) {
            AppMethodBeat.o(136783);
            return false;
        }
        boolean locked = remoteItem.isSelected();
        AppMethodBeat.o(136783);
        return locked;
    }

    @Override
    public void setLocked(boolean locked) {
        AppMethodBeat.i(136784);
        // For an entry without a remote item the call changes nothing.
        if (remoteItem != null) {
            remoteItem.setSelected(locked);
        }
        AppMethodBeat.o(136784);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getUserName() {
        AppMethodBeat.i(136785);
        String userName = remoteItem == null ? null : remoteItem.getUsername();
        AppMethodBeat.o(136785);
        return userName;
    }

    @Override
    public List<Integer> getTagIds() {
        AppMethodBeat.i(136786);
        MaterialConfig config = remoteItem == null ? null : remoteItem.getConfigData();
        if (config == null) {
            // A missing remote item or a missing configuration yields an empty list rather than
            // null.
            List<Integer> empty = Collections.emptyList();
            AppMethodBeat.o(136786);
            return empty;
        }
        List<Integer> tagIds = config.getTagIds();
        AppMethodBeat.o(136786);
        return tagIds;
    }

    @Override
    public boolean isValid() {
        AppMethodBeat.i(136793);
        // Local entries are always valid; a remote one is valid unless its getResFrom code is 3.
        boolean valid = localItem != null || remoteItem.getResFrom() != 3;
        AppMethodBeat.o(136793);
        return valid;
    }

    @Override
    public MaterialConfig getMetadata() {
        AppMethodBeat.i(136787);
        // If sourceType is 0 but localItem is null, this falls to the remote branch. With no
        // remote item either, a newly built MaterialConfig is returned, so callers get an object
        // in each case.
        if (sourceType == 0 && localItem != null) {
            MaterialConfig config = MaterialConfig.from(localItem.materialConfig);
            AppMethodBeat.o(136787);
            return config;
        }
        MaterialConfig config = remoteItem != null ? remoteItem.getConfigData() : new MaterialConfig();
        AppMethodBeat.o(136787);
        return config;
    }

    @Override
    public long getId() {
        AppMethodBeat.i(136788);
        long id = remoteItem == null ? 0 : remoteItem.getId();
        AppMethodBeat.o(136788);
        return id;
    }

    @Override
    public String getImageUrl() {
        AppMethodBeat.i(136789);
        if (sourceType == 0) {
            String url = localItem.url;
            AppMethodBeat.o(136789);
            return url;
        }
        // Remote resources with type label 333 show their cover URL; all other remote ones use the
        // file URL.
        if (remoteItem.getTypeLabel() == 333) {
            String coverUrl = remoteItem.getCoverUrl();
            AppMethodBeat.o(136789);
            return coverUrl;
        }
        String fileUrl = remoteItem.getFileUrl();
        AppMethodBeat.o(136789);
        return fileUrl;
    }

    @Override
    public String getThumbnailUrl() {
        AppMethodBeat.i(136790);
        if (sourceType == 0) {
            String url = localItem.url;
            AppMethodBeat.o(136790);
            return url;
        }
        // Remote entries use the cover URL as thumbnail; a non-local entry with no remote item
        // gives an empty string.
        String thumbnailUrl = remoteItem != null ? remoteItem.getCoverUrl() : "";
        AppMethodBeat.o(136790);
        return thumbnailUrl;
    }

    @Override
    public String getVideoUrl() {
        AppMethodBeat.i(136791);
        // A cached path for getKey wins, and the item fields are read only on a miss.
        String path = FilePathCache.getPath(this.getKey());
        if (TextUtils.isEmpty(path)) {
            // On a miss, a local URL is stored in the cache at once. For a remote entry the file
            // URL is returned now and cacheFileAsync is handed the key and that URL.
            if (sourceType == 0) {
                path = localItem.url;
                FilePathCache.putPath(this.getKey(), path);
            } else {
                path = remoteItem.getFileUrl();
                FilePathCache.cacheFileAsync(this.getKey(), path);
            }
        }
        AppMethodBeat.o(136791);
        return path;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    public AREmojiInfo getLocalItem() {
        return localItem;
    }

    public String getKey() {
        AppMethodBeat.i(136781);
        if (sourceType == 0) {
            String name = localItem.name;
            AppMethodBeat.o(136781);
            return name;
        }
        // A remote key is the numeric id as text, e.g. id 42 gives the key 42.
        String key = remoteItem.getId() + "";
        AppMethodBeat.o(136781);
        return key;
    }

    public int getCode() {
        AppMethodBeat.i(136780);
        // Tests localItem rather than sourceType; the two agree as long as the public fields keep
        // the values the constructors set.
        if (localItem != null) {
            int type = localItem.type;
            AppMethodBeat.o(136780);
            return type;
        }
        int typeLabel = remoteItem.getTypeLabel();
        AppMethodBeat.o(136780);
        return typeLabel;
    }

    public int getSourceType() {
        return sourceType;
    }

    public Long getDuration() {
        AppMethodBeat.i(136792);
        if (sourceType == 0) {
            Long timeStamp = localItem.timeStamp;
            AppMethodBeat.o(136792);
            return timeStamp;
        }
        // Remote entries scale the creation time by 1000, e.g. 5 becomes 5000; local ones return
        // their stored timestamp as is.
        Long duration = remoteItem.getCreateTime() * 1000L;
        AppMethodBeat.o(136792);
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public int getPriority() {
        AppMethodBeat.i(136782);
        if (sourceType == 0) {
            AppMethodBeat.o(136782);
            return 0;
        }
        // Remote entries rank by their praise count; local entries and a missing remote item rank
        // 0.
        int priority = remoteItem != null ? remoteItem.getPraise() : 0;
        AppMethodBeat.o(136782);
        return priority;
    }

    /** A local item has no server id (getId gives 0), so it cannot be reported: no menu. */
    @Override
    public boolean isMenuDisabled() {
        return localItem != null;
    }
}
