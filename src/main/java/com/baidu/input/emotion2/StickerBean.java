package com.baidu.input.emotion2;

import com.baidu.ImageItem;
import com.baidu.UnlockState;

import java.util.List;

/**
 * One sticker of a sticker (tietu) pack as the panels show it: its image, the pack it belongs to
 * (id and icon), its own and its pack's unlock state, the stickers it groups (for a pack cover),
 * a link and global id (for a banner), or a placeholder cell. Made with {@link StickerBeanBuilder}.
 */
public class StickerBean {
    private ImageItem imageItem;
    private UnlockState unlockState;
    private UnlockState packUnlockState;
    private String packId;
    private String packetIcon;
    private List<StickerBean> subStickers;
    private String clientUrl;
    private String globalId;
    private boolean placeholder;

    public ImageItem getImageItem() {
        return imageItem;
    }

    /** The address of the sticker's image, or null without one. */
    public String getUrl() {
        return imageItem == null ? null : imageItem.getOriginUrl();
    }

    /** The image address of a banner sticker; the same as {@link #getUrl()}. */
    public String getImageUrl() {
        return getUrl();
    }

    /** The address a banner sticker opens. */
    public String getLinkUrl() {
        return clientUrl;
    }

    public String getGlobalId() {
        return globalId;
    }

    public UnlockState getUnlockState() {
        return unlockState;
    }

    public UnlockState getPackUnlockState() {
        return packUnlockState;
    }

    /** The id of the pack that the sticker belongs to. */
    public String getPackId() {
        return packId;
    }

    /** The icon address of the pack that the sticker belongs to. */
    public String getPacketIcon() {
        return packetIcon;
    }

    public List<StickerBean> getSubStickers() {
        return subStickers;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    /**
     * Whether the sticker (or else its pack) is still locked: some lock (all, pay, share or video)
     * is set and the user has not unlocked it.
     */
    public boolean isLocked() {
        UnlockState state = unlockState != null ? unlockState : packUnlockState;
        if (state == null || state.userUnlock != 0) {
            return false;
        }
        return state.isLockAll != 0 || state.payLock != 0 || state.shareLock != 0 || state.viewVideoLock != 0;
    }

    /** Builds a {@link StickerBean}; setters return the builder. */
    public static class StickerBeanBuilder {
        private final StickerBean bean = new StickerBean();

        public StickerBeanBuilder setImageItem(ImageItem imageItem) {
            bean.imageItem = imageItem;
            return this;
        }

        public StickerBeanBuilder withImage(ImageItem imageItem) {
            return setImageItem(imageItem);
        }

        public StickerBeanBuilder setItem(ImageItem imageItem) {
            return setImageItem(imageItem);
        }

        public StickerBeanBuilder setUnlockState(UnlockState unlockState) {
            bean.unlockState = unlockState;
            return this;
        }

        public StickerBeanBuilder withUnlockState(UnlockState unlockState) {
            return setUnlockState(unlockState);
        }

        public StickerBeanBuilder setPackUnlockState(UnlockState packUnlockState) {
            bean.packUnlockState = packUnlockState;
            return this;
        }

        /** The id of the pack that the sticker belongs to. */
        public StickerBeanBuilder setId(String packId) {
            bean.packId = packId;
            return this;
        }

        /** The icon address of the pack that the sticker belongs to. */
        public StickerBeanBuilder setIcon(String packetIcon) {
            bean.packetIcon = packetIcon;
            return this;
        }

        public StickerBeanBuilder withSubStickers(List<StickerBean> subStickers) {
            bean.subStickers = subStickers;
            return this;
        }

        public StickerBeanBuilder withClientUrl(String clientUrl) {
            bean.clientUrl = clientUrl;
            return this;
        }

        public StickerBeanBuilder withGlobalId(String globalId) {
            bean.globalId = globalId;
            return this;
        }

        public StickerBeanBuilder setPlaceholder(boolean placeholder) {
            bean.placeholder = placeholder;
            return this;
        }

        /** The author of the pack (for a pack cover). */
        public StickerBeanBuilder withAuthor(String author) {
            bean.author = author;
            return this;
        }

        /** The board colour of the pack cover (ARGB). */
        public StickerBeanBuilder withColor(int color) {
            bean.bgColor = color;
            return this;
        }

        public StickerBean build() {
            return bean;
        }
    }
    // ---- a sticker pack's cover (author and colour) and the grid cell's reads ----

    private String author;
    private int bgColor;

    /** The author of the pack (for a pack cover). */
    public String getAuthor() {
        return author;
    }

    /** The board colour of the pack cover (ARGB). */
    public int getBgColor() {
        return bgColor;
    }

    /** The title of the sticker (or pack), from its image. */
    public String getTitle() {
        return imageItem == null ? null : imageItem.getTitle();
    }

    /** The name shown under the cell: the title. */
    public String getName() {
        return getTitle();
    }

    /** The small icon of the sticker: its thumbnail, else its image. */
    public String getIconUrl() {
        if (imageItem != null && imageItem.getThumbnail() != null) {
            return imageItem.getThumbnail();
        }
        return getUrl();
    }

    /** The image address for a cell of the given width (the image item's sized address). */
    public String getImageUrl(int width) {
        return imageItem == null ? null : imageItem.getUrl(width);
    }

    /** The number of stickers in the pack, as text (for a pack cover). */
    public String getNums() {
        return String.valueOf(subStickers == null ? 0 : subStickers.size());
    }

    /** The same as {@link #isLocked()}. */
    public boolean isLock() {
        return isLocked();
    }

    /**
     * Which lock the cell shows: 0 none, 1 the whole pack, 2 pay, 3 share, 4 watch a video
     * (the first that is set, in that order), 0 when the user unlocked it.
     */
    public int getLockType() {
        UnlockState state = unlockState != null ? unlockState : packUnlockState;
        if (state == null || state.userUnlock != 0) {
            return 0;
        }
        if (state.isLockAll != 0) {
            return 1;
        }
        if (state.payLock != 0) {
            return 2;
        }
        if (state.shareLock != 0) {
            return 3;
        }
        return state.viewVideoLock != 0 ? 4 : 0;
    }

    /** The cell is the "add" cell of the collection (a placeholder), not a sticker. */
    public boolean isAddItem() {
        return placeholder;
    }
}
