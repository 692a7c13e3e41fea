/*
 * Turns a JSON hot-word feed into one ordered list that mixes word entries and ad entries, and can
 * load that feed from a file. parseJson reads the top-level link and search word, then walks the
 * hotlist array. Entries whose pub_item_type is ad become FreshWordAd objects tagged with their
 * absolute index, and the rest become FreshWord objects. Words are appended first and ads are then
 * inserted at their recorded index. Page 0 resets the list and remembers the raw text so an
 * identical first page is skipped, while totalCount carries the running entry count across later
 * pages so ad positions stay absolute.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FreshWordList {
    /**
     * Holds FreshWord and FreshWordAd objects in display order, which is why the element type is
     * Object; callers must check each element's type.
     */
    public ArrayList<Object> items;
    /**
     * Raw text of the last page-0 response whose whole hotlist was read; new page-0 input is
     * compared against it, and it is null after a reset.
     */
    public String lastJson;
    public String topBaiduUrl;
    public String searchWord;
    /**
     * Number of hotlist entries, ads included, consumed since the last page 0; it is the base
     * index for ad positions on the next page.
     */
    public int totalCount;

    /**
     * One non-ad hotlist entry, filled field by field from its JSON object.
     */
    public static class FreshWord {
        public int id;
        public int version;
        public int type;
        public String sourceContent;
        public String word;
        public String wordDesc;
        public String link;
        public String pic;
        public String from;
        public boolean isNew;
        public String actionType;
        public String tabAddress;

        public FreshWord() {
        }

        public String getWord() {
            return this.word;
        }

        public String getWordDesc() {
            return this.wordDesc;
        }

        public String getLink() {
            return this.link;
        }

        public String getPic() {
            return this.pic;
        }

        public String getFrom() {
            return this.from;
        }

        public boolean isNewWord() {
            return this.isNew;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Static accessor used by getVersion; a null word throws NullPointerException.
         */
        public static int versionOf(FreshWord word) {
            return word.version;
        }

        public String getActionType() {
            return this.actionType;
        }

        public String getTabAddress() {
            return this.tabAddress;
        }

        @Override // java.lang.Object
        public String toString() {
            AppMethodBeat.i(99895);
            StringBuilder sb = new StringBuilder();
            sb.append("FreshWord [id=");
            sb.append(this.id);
            sb.append(", version=");
            sb.append(this.version);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", source_content=");
            sb.append(this.sourceContent);
            sb.append(", word=");
            sb.append(this.word);
            sb.append(", word_desc=");
            sb.append(this.wordDesc);
            sb.append(", link=");
            sb.append(this.link);
            sb.append(", pic=");
            sb.append(this.pic);
            sb.append(", from");
            sb.append(this.from);
            sb.append(", isNew=");
            sb.append(this.isNew);
            sb.append(", action_type=");
            sb.append(this.actionType);
            sb.append(", tab_address=");
            sb.append(this.tabAddress);
            sb.append("]");
            String result = sb.toString();
            AppMethodBeat.o(99895);
            return result;
        }

        /**
         * Missing keys never fail here: optInt yields 0 and optString yields an empty string, so a
         * sparse entry still parses. isNew is true only when isnew is exactly 1, so a 2 or a
         * missing key gives false.
         */
        public static FreshWord parse(JSONObject json) throws JSONException {
            AppMethodBeat.i(99854);
            FreshWord word = new FreshWord();
            word.id = json.optInt("id");
            word.version = json.optInt("version");
            word.type = json.optInt("type");
            word.sourceContent = json.optString("source_content");
            word.word = json.optString("word");
            word.wordDesc = json.optString("word_desc");
            word.link = json.optString("link");
            word.pic = json.optString("pic");
            word.from = json.optString("from");
            boolean z = true;
            if (json.optInt("isnew") != 1) {
                z = false;
            }
            word.isNew = z;
            word.actionType = json.optString("action_type");
            word.tabAddress = json.optString("tab_address");
            AppMethodBeat.o(99854);
            return word;
        }
    }

    /**
     * An ad slot in the hotlist; position holds its absolute index across all pages parsed since
     * the last page 0.
     */
    public static class FreshWordAd {
        public AdInfo2 adInfo;
        public int position;

        public FreshWordAd() {
        }

        public static int positionOf(FreshWordAd ad) {
            return ad.position;
        }

        /**
         * Returns the value it stores, so it can be used inline.
         */
        public static int setPosition(FreshWordAd ad, int position) {
            ad.position = position;
            return position;
        }

        /**
         * Delegates to the shared ClickHandler instance and returns null when that yields no ad,
         * in which case parseJson drops the entry; position stays 0 until the caller sets it.
         */
        public static FreshWordAd parse(JSONObject json) {
            AppMethodBeat.i(133810);
            AdInfo2 adInfo = ClickHandler.getInstance().parseAd(json);
            if (adInfo == null) {
                AppMethodBeat.o(133810);
                return null;
            }
            FreshWordAd ad = new FreshWordAd();
            ad.adInfo = adInfo;
            AppMethodBeat.o(133810);
            return ad;
        }

        public AdInfo2 getAdInfo() {
            return this.adInfo;
        }

        @Override // java.lang.Object
        public String toString() {
            AppMethodBeat.i(133814);
            String str = "FreshWordAd [adInfo=" + this.adInfo + "]";
            AppMethodBeat.o(133814);
            return str;
        }
    }

    public FreshWordList() {
        AppMethodBeat.i(150141);
        this.items = new ArrayList<>();
        this.totalCount = 0;
        AppMethodBeat.o(150141);
    }

    /**
     * Reports the version of the first FreshWord in list order, skipping any ads before it, and
     * returns 0 when the list holds no words; for items [ad, word v5, word v7] the result is 5.
     */
    public int getVersion() {
        AppMethodBeat.i(150142);
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            Object obj = this.items.get(i);
            if (obj instanceof FreshWord) {
                int version = FreshWord.versionOf((FreshWord) obj);
                AppMethodBeat.o(150142);
                return version;
            }
        }
        AppMethodBeat.o(150142);
        return 0;
    }

    // returns the entry count, -2 for an unchanged first page, -1 on a parse error or missing list,
    // -3 when fewer than minCount entries arrived
    public final int parseJson(String json, int page, int minCount) {
        JSONArray hotList;
        AppMethodBeat.i(150143);
        try {
            // The duplicate check runs before any parsing or state change, so an unchanged first
            // page leaves items, totalCount and lastJson as they were; later pages are never
            // compared.
            if (page == 0 && this.lastJson != null && this.lastJson.equals(json)) {
                AppMethodBeat.o(150143);
                return -2;
            }
            JSONObject root = new JSONObject(json);
            // topBaiduUrl and searchWord are overwritten before the hotlist check, so a response
            // without a hotlist still updates them while returning -1.
            this.topBaiduUrl = root.optString("top_baidu_url");
            this.searchWord = root.optString("search_word");
            if ((hotList = root.optJSONArray("hotlist")) == null) {
                AppMethodBeat.o(150143);
                return -1;
            }
            // Page 0 starts over and later pages append. lastJson is stored only for page 0, and
            // only once every hotlist entry has been read.
            if (page == 0) {
                this.items.clear();
                this.totalCount = 0;
                this.lastJson = null;
            }
            int length = hotList.length();
            ArrayList<FreshWord> words = new ArrayList<>();
            ArrayList<FreshWordAd> ads = new ArrayList<>();
            // An entry that is not a JSON object makes getJSONObject throw and the catch returns
            // -1; for page 0 the list has already been cleared by then and lastJson stays null.
            for (int i3 = 0; i3 < length; i3++) {
                JSONObject entry = hotList.getJSONObject(i3);
                if ("ad".equals(entry.optString("pub_item_type"))) {
                    FreshWordAd ad = FreshWordAd.parse(entry);
                    if (ad != null) {
                        // The position is the entry's index in the whole feed: with totalCount 20
                        // after page 0, an ad at index 3 of page 1 gets position 23.
                        FreshWordAd.setPosition(ad, this.totalCount + i3);
                        ads.add(ad);
                    }
                } else {
                    words.add(FreshWord.parse(entry));
                }
            }
            if (page == 0) {
                this.lastJson = json;
            }
            // This page's words go to the end first, so ads are placed into a list that already
            // holds them.
            this.items.addAll(words);
            // ads go back to their absolute position in the list
            int size = ads.size();
            for (int i4 = 0; i4 < size; i4++) {
                FreshWordAd ad = ads.get(i4);
                // Ads are inserted in hotlist order, and an index within the current size is used
                // directly while a larger one falls back to appending. With 20 items from page 0
                // and page 1 holding two words and then an ad, the ad gets position 22 and lands
                // at index 22, after the two new words.
                if (FreshWordAd.positionOf(ad) <= this.items.size()) {
                    this.items.add(FreshWordAd.positionOf(ad), ad);
                } else {
                    this.items.add(ad);
                }
            }
            // Counts every hotlist entry, including ads dropped by FreshWordAd.parse, so later
            // positions can exceed the list size and take the append branch.
            this.totalCount += length;
            // The page is already merged when -3 is returned, so a short page still lands in the
            // list; a minCount of 0 never returns -3.
            if (length < minCount) {
                AppMethodBeat.o(150143);
                return -3;
            }
            AppMethodBeat.o(150143);
            return length;
        } catch (Exception ignored) {
            AppMethodBeat.o(150143);
            return -1;
        }
    }

    /**
     * Parses the file as page 0 with no minimum, so the result is the entry count, -2 when it
     * matches the last page-0 text, or -1 when the file can't be read or parsed.
     */
    public final int parseFile(File file) {
        AppMethodBeat.i(150144);
        String content = readFile(file);
        int result = content == null ? -1 : parseJson(content, 0, 0);
        AppMethodBeat.o(150144);
        return result;
    }

    /**
     * Reads the file in 512-char chunks into one string. It returns null on an IOException and
     * rethrows other throwables, closing the reader on each path and ignoring close failures.
     */
    public static String readFile(File file) {
        AppMethodBeat.i(150145);
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            StringBuffer stringBuffer = new StringBuffer();
            char[] buffer = new char[512];
            while (true) {
                int read = fileReader.read(buffer);
                if (read == -1) {
                    break;
                }
                stringBuffer.append(buffer, 0, read);
            }
            String content = stringBuffer.toString();
            try {
                fileReader.close();
            } catch (Exception ignored) {
            }
            AppMethodBeat.o(150145);
            return content;
        } catch (IOException ignored) {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception ignoredClose) {
                }
            }
            AppMethodBeat.o(150145);
            return null;
        } catch (Throwable th) {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception ignoredClose) {
                }
            }
            AppMethodBeat.o(150145);
            throw th;
        }
    }
}
