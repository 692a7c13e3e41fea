/*
 * Builds one ranked list of search suggestions and passes it to the callback. Sources are added in
 * a fixed order: text before the cursor, then a recent clipboard record, then the current
 * clipboard text. After those come up to four hot words, from the given vertical category or else
 * the hot word bean, and finally up to ten history names. A single HashSet shared by all steps
 * drops any content already added, so an earlier source wins for the same text. Each SuggestBean
 * carries its source code: 4 for input, 0 for record, 1 for clipboard, 2 for hot word, 5 for
 * category and 3 for history.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.front.clipboard.Record;
import com.baidu.input.ime.searchservice.bean.CommendatoryHotWordBean;
import com.baidu.input.ime.searchservice.bean.SuggestBean;
import com.baidu.input.ime.searchservice.bean.VerticalCategoryBean;
import com.baidu.input.ime.searchservice.bean.VerticalCategoryResultBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SuggestTask extends TaskRunnable {
    public final int categoryId;
    public final ResultCallback7<VerticalCategoryResultBean> callback;
    public final Context context;
    public final CommendatoryHotWordBean hotWordBean;
    public final VerticalCategoryBean verticalCategory;

    public SuggestTask(int categoryId, ResultCallback7<VerticalCategoryResultBean> callback, Context context, CommendatoryHotWordBean hotWordBean,
            VerticalCategoryBean verticalCategory) {
        this.categoryId = categoryId;
        this.callback = callback;
        this.context = context;
        this.hotWordBean = hotWordBean;
        this.verticalCategory = verticalCategory;
    }

    @Override // com.baidu.TaskRunnable
    public void execute() {
        AppMethodBeat.i(151615);
        // Holds the content of every suggestion accepted so far, across all sources.
        HashSet<String> uniq = new HashSet();
        List<SuggestBean> topHotIndex = new ArrayList();
        SuggestBean inputSuggest = getInputTextSuggest();
        if (inputSuggest != null && addIfAbsent(uniq, inputSuggest.getContent())) {
            topHotIndex.add(inputSuggest);
        }
        SuggestBean record = getRecentRecordSuggest();
        if (record != null && addIfAbsent(uniq, record.getContent())) {
            topHotIndex.add(record);
        }
        SuggestBean clipboardTxt = getClipboardSuggest();
        if (clipboardTxt != null && addIfAbsent(uniq, clipboardTxt.getContent())) {
            topHotIndex.add(clipboardTxt);
        }
        SuggestBean[] hotWordSuggests;
        // A given vertical category replaces the hot word bean's words for this category id.
        if (this.verticalCategory == null) {
            hotWordSuggests = getHotWordSuggests(getCategoryId());
        } else {
            hotWordSuggests = getCategorySuggests(this.verticalCategory);
        }
        if (!CollectionUtils2.isEmpty(hotWordSuggests)) {
            // Only the first four hot words are tried, and duplicates that get skipped still use
            // up a slot. If the second of four duplicates the input text, only three are added.
            for (int i = 0; i < Math.min(hotWordSuggests.length, 4); i++) {
                if (addIfAbsent(uniq, hotWordSuggests[i].getContent())) {
                    topHotIndex.add(hotWordSuggests[i]);
                }
            }
        }
        // It asks for ten more names than entries so far, for example 15 when there are 5, so up
        // to ten can survive deduplication.
        SuggestBean[] allHistoryRecord = getCandidateSuggests(topHotIndex.size() + 10, categoryId);
        if (!CollectionUtils2.isEmpty(allHistoryRecord)) {
            int index = 0;
            int length = allHistoryRecord.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                SuggestBean suggest = allHistoryRecord[i2];
                // index counts only names actually added, so the loop stops at ten new names or at
                // the end of the array.
                if (index >= 10) {
                    break;
                }
                if (addIfAbsent(uniq, suggest.getContent())) {
                    topHotIndex.add(suggest);
                    index++;
                }
                i2++;
            }
        }
        VerticalCategoryBean[] verticalCategoryArray = null;
        if (getHotWordBean() != null) {
            verticalCategoryArray = getHotWordBean().getVerticalCategory(getCategoryId());
        }
        // The category array is null when there is no hot word bean, and the suggestion array may
        // be empty.
        VerticalCategoryResultBean result = new VerticalCategoryResultBean(verticalCategoryArray, (SuggestBean[]) topHotIndex.toArray(new SuggestBean[0]));
        // The callback runs synchronously on whichever thread executes the task.
        getCallback().onResult(result);
        AppMethodBeat.o(151615);
    }

    public final String getClipboardText() {
        AppMethodBeat.i(151625);
        String text = InputState.getText();
        AppMethodBeat.o(151625);
        return text;
    }

    public final ResultCallback7<VerticalCategoryResultBean> getCallback() {
        return this.callback;
    }

    public final CommendatoryHotWordBean getHotWordBean() {
        return this.hotWordBean;
    }

    public final SuggestBean getClipboardSuggest() {
        AppMethodBeat.i(151620);
        if (!TextUtils.isEmpty(getClipboardText())) {
            SuggestBean clipBoard = new SuggestBean(1, getClipboardText());
            AppMethodBeat.o(151620);
            return clipBoard;
        }
        AppMethodBeat.o(151620);
        return null;
    }

    public final SuggestBean getRecentRecordSuggest() {
        AppMethodBeat.i(151621);
        Record record = ClipboardRecordManager.getInstance(this.context).nextRecord();
        // A record is rejected if it is null, empty, or already inserted, or if it is not from the
        // last 30 seconds (30000 ms).
        if (record == null || TextUtils.isEmpty(record.getContent()) || isRecordInserted(record) || !isRecordRecent(record, TimeUnit.SECONDS.toMillis(30))) {
            AppMethodBeat.o(151621);
            return null;
        }
        SuggestBean suggestBean = new SuggestBean(0, record.getContent());
        AppMethodBeat.o(151621);
        return suggestBean;
    }

    public final SuggestBean getInputTextSuggest() {
        AppMethodBeat.i(151618);
        ImeService service = ImeGlobal.imeService;
        if (!(service == null || service.getSysConnection() == null)) {
            // Password fields give no suggestion, so their text is never read.
            if (ImeGlobal.imeService.getCurrentInputEditorInfo() != null && isPasswordInputType(ImeGlobal.imeService.getCurrentInputEditorInfo().inputType)) {
                AppMethodBeat.o(151618);
                return null;
            }
            InputConnection inputConnection = ImeGlobal.imeService.getSysConnection();
            // At most 25 characters before the cursor are read.
            CharSequence before = InputMonitor.getInstance().getTextBeforeCursor(inputConnection, 25, 0);
            if (before == null) {
                AppMethodBeat.o(151618);
                return null;
            }
            String text = before.toString().trim();
            if (TextUtils.isEmpty(text)) {
                AppMethodBeat.o(151618);
                return null;
            }
            // The brackets make this a character class, so '|' also splits, along with ASCII and
            // full-width punctuation. For "ok. go home" the tail is " go home", which gives the
            // suggestion "go home".
            String split = "[,|.|!|;|?|，|。|！|；|？]";
            String[] split2 = text.split(split);
            // split drops trailing empty strings, so text made only of punctuation, such as "?!",
            // gives an empty array.
            if (CollectionUtils2.isEmpty(split2)) {
                AppMethodBeat.o(151618);
                return null;
            }
            // Only the last short clause that ends the text is suggested.
            String tail = split2[split2.length - 1];
            // Text that ends in punctuation fails endsWith, so "go home." suggests nothing; a tail
            // longer than 10 characters is also dropped.
            if (tail.length() > 10 || !text.endsWith(tail)) {
                AppMethodBeat.o(151618);
                return null;
            }
            SuggestBean suggestBean = new SuggestBean(4, FrontUtils.replaceNewlines(tail).trim());
            AppMethodBeat.o(151618);
            return suggestBean;
        }
        AppMethodBeat.o(151618);
        return null;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final SuggestBean[] getHotWordSuggests(int categoryId2) {
        AppMethodBeat.i(151616);
        if (getHotWordBean() == null) {
            AppMethodBeat.o(151616);
            return null;
        }
        String[] hotWords = getHotWordBean().getHotWords(categoryId2);
        if (CollectionUtils2.isEmpty(hotWords)) {
            AppMethodBeat.o(151616);
            return null;
        }
        SuggestBean[] suggestArray = new SuggestBean[hotWords.length];
        for (int i = 0; i < suggestArray.length; i++) {
            suggestArray[i] = new SuggestBean(2, hotWords[i]);
        }
        AppMethodBeat.o(151616);
        return suggestArray;
    }

    public final SuggestBean[] getCategorySuggests(VerticalCategoryBean cate) {
        AppMethodBeat.i(151617);
        String[] hotWords = cate.getCommendationHotWords();
        if (CollectionUtils2.isEmpty(hotWords)) {
            AppMethodBeat.o(151617);
            return null;
        }
        SuggestBean[] suggestArray = new SuggestBean[hotWords.length];
        if (!CollectionUtils2.isEmpty(suggestArray)) {
            for (int j = 0; j < suggestArray.length; j++) {
                suggestArray[j] = new SuggestBean(5, hotWords[j]);
            }
        }
        AppMethodBeat.o(151617);
        return suggestArray;
    }

    public final SuggestBean[] getCandidateSuggests(int number, int categoryId2) {
        AppMethodBeat.i(151619);
        List<String> names = SearchHistoryCache.getInstance(this.context).getNames(number, categoryId2);
        // The size is capped at number, so a longer list from the cache is truncated. names must
        // not be null.
        SuggestBean[] suggestArray = new SuggestBean[Math.min(names.size(), number)];
        if (!CollectionUtils2.isEmpty(suggestArray)) {
            for (int k = 0; k < suggestArray.length; k++) {
                suggestArray[k] = new SuggestBean(3, names.get(k));
            }
        }
        AppMethodBeat.o(151619);
        return suggestArray;
    }

    public final boolean isRecordRecent(Record record, long duration) {
        AppMethodBeat.i(151622);
        long currentTime = System.currentTimeMillis();
        // The record time must be strictly in the past and less than duration ago. With now at
        // 100000 and the record at 75000, 25000 < 30000 counts as recent; a future timestamp never
        // does.
        boolean isRecent = currentTime - record.getTime() < duration && currentTime > record.getTime();
        AppMethodBeat.o(151622);
        return isRecent;
    }

    public final boolean isRecordInserted(Record record) {
        AppMethodBeat.i(151623);
        // Only type 1 records marked OPT_INSERTED count as inserted.
        boolean isInserted = 1 == record.getType() && record.getOptType() == Record.OptType.OPT_INSERTED;
        AppMethodBeat.o(151623);
        return isInserted;
    }

    public final boolean addIfAbsent(Set<String> uniq, String str) {
        AppMethodBeat.i(151624);
        // It returns true only on the first occurrence, so callers add each content string at most
        // once; a null content is also accepted only once.
        if (uniq.contains(str)) {
            AppMethodBeat.o(151624);
            return false;
        }
        uniq.add(str);
        AppMethodBeat.o(151624);
        return true;
    }

    // True for a non-number, non-phone, non-datetime class with a password variation.
    public final boolean isPasswordInputType(int inputType) {
        // 15 masks the input class and 4080 masks the variation. For inputType 129, class 1 with
        // variation 128, the result is true.
        int inputClass = inputType & 15;
        int variation = inputType & 4080;
        return inputClass != 2 && inputClass != 3 && inputClass != 4 && (variation == 128 || variation == 144 || variation == 224);
    }
}
