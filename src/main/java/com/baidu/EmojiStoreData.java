package com.baidu;

import android.view.View;

import com.baidu.input.emotion.data.manager.EmojiPkgManager;

import java.io.File;

/**
 * Data of the emoji store: the items that the store's lists, its search screen and the emoji
 * detail dialog show.
 */
public final class EmojiStoreData {

    private EmojiStoreData() {
    }

    /**
     * One emoji package of the store, as listed and as shown in the detail dialog. {@link #status}
     * is the package's local state (1: not downloaded, 3: installed locally, 4: installed with a
     * newer version in the store).
     */
    public static class EmojiInfo {
        /** The store's id of the item, sent with detail requests and statistics. */
        public int id;
        /** The package id (the store's guid), which names the package's local folder and cache files. */
        public String packageId;
        /** The store's guid of the package. */
        public String guid;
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
        /** The package's version in the store. */
        public int version;
        /** Pictures of the detail's pages. */
        public String[] previews;
        /** The author's links shown in the detail. */
        public LinkInfo[] authorLinks;
        /** 1 when the entry is sponsored; its ids are reported with the sponsor's statistics. */
        public int sponsorType;
        public String sponsorId;
        public String planId;
        public String materialId;
        /** The entry was found for a request to show it. */
        public boolean located;
        /** The download button that shows this entry's download. */
        public View downloadButton;
        /** The view that a download started from (the detail's button). */
        public View anchorView;

        /** The running download of this entry, or null. */
        public DownloadJob getDownloadTask() {
            DownloadTaskFactory factory = DownloadTaskFactory.getInstance();
            return factory.getTask(factory.getTaskKey(downloadUrl, savePath));
        }

        /**
         * Reads the local state: 3 when the package is installed at its local path (4 when the
         * installed version is older than the store's), else 1.
         */
        public void refreshStatus() {
            if (localPath == null) {
                localPath = EmojiPkgManager.getPackageDir(packageId, this instanceof SymbolInfo ? 1 : 0)
                        + File.separator + packageId;
            }
            if (savePath == null) {
                savePath = localPath + ".bde";
            }
            int installed = EmojiDownloader.getInstalledVersion(localPath);
            status = installed < 0 ? 1 : installed < version ? 4 : 3;
        }

        /** Unpacks the downloaded file into the local path; true when the package is installed. */
        public boolean install() {
            boolean done = EmojiDownloader.getInstance().install(this);
            if (done) {
                status = 3;
            }
            return done;
        }
    }

    /** One page of the store's banner: what it shows ({@link #data}) by kind. */
    public static class ListItem {
        /** 1 an emoji entry (EmojiInfo), 2 a package list (EmojiPackage), 3 an ad (AdInfo). */
        public byte type;
        public Object data;
        public String imageUrl;
        public String description;
    }

    /** A list of packages that the store groups under one guid (a banner's page). */
    public static class EmojiPackage {
        public String guid;
        public String name;
        public int sponsorType;
        public String sponsorId;
        public String planId;
        public String materialId;
    }


    /**
     * A symbol (emoticon: text faces) package of the store; listed like an emoji package, its
     * detail shows its texts.
     */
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
        copy.guid = info.guid;
        copy.version = info.version;
        copy.previews = info.previews;
        copy.authorLinks = info.authorLinks;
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
