package com.baidu;

import java.util.List;

/**
 * The store of installed emotion packs (emoticon and sticker packs), as the emotion panels use it.
 * {@link EmotionPackManager2} keeps it in the database.
 */
public interface EmotionPackService {
    /** Moves the packs that an older version kept outside the database into it, once. */
    void inheritLegacyPacks();

    /** All installed packs, the most recently ordered first. */
    List<EmoticonPack2<?>> loadAllPacks();
}
