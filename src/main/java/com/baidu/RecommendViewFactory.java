package com.baidu;

/**
 * The item view factories of the sticker rows. {@link #get} answers the emotion panel's view types
 * (3 a grid of stickers, 2 a list of sticker packs, 70 a banner) with one shared factory each
 * (factories hold no per-row state). {@link #create} makes a new factory for a recommendation row:
 * 2 a grid row of stickers, 4 a pack row showing its first four stickers, 3 a pack list, 70 a
 * banner.
 */
public final class RecommendViewFactory {

    private static final android.util.SparseArray<ItemViewFactory> CACHE = new android.util.SparseArray<>();

    private RecommendViewFactory() {
    }

    /** The shared factory of the panel's view type. */
    public static synchronized ItemViewFactory get(int viewType) {
        ItemViewFactory factory = CACHE.get(viewType);
        if (factory == null) {
            switch (viewType) {
                case 2:
                    factory = new StickerPacketViewFactory();
                    break;
                case 70:
                    factory = new StickerBannerRenderer();
                    break;
                case 3:
                default:
                    factory = new StickerGridBuilder();
                    break;
            }
            CACHE.put(viewType, factory);
        }
        return factory;
    }

    /** A new factory of the recommendation row's kind; unknown kinds get the grid row. */
    public static ItemViewFactory create(int kind) {
        switch (kind) {
            case 3:
                return new StickerPacketViewFactory();
            case 4:
                return new StickerPacketAdapter();
            case 70:
                return new StickerBannerRenderer();
            case 2:
            default:
                return new StickerGridBuilder();
        }
    }
}
