package com.baidu.input.lazy;

import java.util.ArrayList;

/**
 * One lazy corpus (懒人语料): a named list of ready-made phrases, as read from and written to the
 * corpus json files by {@link com.baidu.LazyInfoUtils}.
 */
public class LazyInfo {

    /** Corpus id (the json key ""); negative ids are the built-in lists of {@link LazyCorpusManger.DefaultLazy}. */
    public int mUID;

    /** Name shown on the corpus tab. */
    public String mName;

    /** Version of the corpus file, compared when updates come in. */
    public int mVesion;

    /** Lowest input method version code that can use this corpus. */
    public String mImeCode;

    /** Apps (package names) that the corpus is meant for, as given in the file. */
    public String mAppList;

    /** Whether the corpus is hidden from the panel. */
    public boolean mIsHide;

    /** Flags given with the corpus in the list file. */
    public int flag;

    /** The phrases of the corpus, or null when only the head was loaded. */
    public ArrayList<Item> mList;

    /** Two infos are the same corpus when their ids are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof LazyInfo && ((LazyInfo) o).mUID == mUID;
    }

    @Override
    public int hashCode() {
        return mUID;
    }

    /** One phrase of a corpus. */
    public static class Item {

        /** The text of the phrase. */
        public String name;
    }
}
