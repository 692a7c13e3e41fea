package com.baidu;

/**
 * Data of the emoji store: the items that the store's lists, its search screen and the emoji
 * detail dialog show.
 */
public final class EmojiStoreData {

    private EmojiStoreData() {
    }

    /**
     * One emoji package of the store, as listed and as shown in the detail dialog. {@link #status}
     * is the package's local state (3: installed locally, as the detail dialog reads it).
     */
    public static class EmojiInfo {
        /** The store's id of the item, sent with detail requests and statistics. */
        public String id;
        /** The package id, which names the package's local folder and cache files. */
        public String packageId;
        public String name;
        public String author;
        public String intro;
        public String thumbnailUrl;
        /** Where the package's detail content is fetched from. */
        public String contentUrl;
        public String downloadUrl;
        /** The file the download is written to. */
        public String savePath;
        /** The folder the package is unpacked into. */
        public String localPath;
        public int status;
        /** Size of the download in bytes. */
        public int size;
        public int downloadCount;
        /** The detail content has been fetched. */
        public boolean detailLoaded;
    }

    /** A symbol package of the store; shown like an emoji package. */
    public static class SymbolInfo extends EmojiInfo {
    }

    /**
     * A copy of the item's fields, of the same kind (a symbol package stays one), so that a
     * download can go on while the shown item changes.
     */
    public static EmojiInfo copy(EmojiInfo info) {
        if (info == null) {
            return null;
        }
        EmojiInfo copy = info instanceof SymbolInfo ? new SymbolInfo() : new EmojiInfo();
        copy.id = info.id;
        copy.packageId = info.packageId;
        copy.name = info.name;
        copy.author = info.author;
        copy.intro = info.intro;
        copy.thumbnailUrl = info.thumbnailUrl;
        copy.contentUrl = info.contentUrl;
        copy.downloadUrl = info.downloadUrl;
        copy.savePath = info.savePath;
        copy.localPath = info.localPath;
        copy.status = info.status;
        copy.size = info.size;
        copy.downloadCount = info.downloadCount;
        copy.detailLoaded = info.detailLoaded;
        return copy;
    }
}
