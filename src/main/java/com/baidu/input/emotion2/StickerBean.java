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
        return imageItem == null ? null : imageItem.getEventId() != null ? imageItem.getEventId() : imageItem.getOriginUrl();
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

        public StickerBean build() {
            return bean;
        }
    }
}
