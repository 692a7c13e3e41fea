/*
 * A command card that turns a person NLU element's keywords into parallel word and converted-word
 * arrays and hands them to a callback. execute converts each keyword's person text with the
 * feature config, fuzzy or exact as set by the constructor flag. It counts statistic 540 when the
 * callback reports that it handled the data. dispose and remove only set the removed flag, which
 * execute checks both before and after conversion.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NluCandidate implements CardHost {
    public final boolean fuzzy;
    public final CardHostCallback callback;
    public final PersonNluElement element;
    public boolean removed = false;

    public NluCandidate(PersonNluElement personNluElement, CardHostCallback cardHostCallback, boolean fuzzy) {
        this.element = personNluElement;
        this.callback = cardHostCallback;
        this.fuzzy = fuzzy;
    }

    @Override
    public void dispose() {
        AppMethodBeat.i(18117);
        remove();
        AppMethodBeat.o(18117);
    }

    @Override
    public void remove() {
        this.removed = true;
    }

    @Override
    public int getCommandType() {
        return 8;
    }

    @Override
    public int getComposingTextOperationResult() {
        return 0;
    }

    @Override
    public void execute() {
        AppMethodBeat.i(18107);
        Logger11.log("nlu", "personNluElement : " + this.element);
        if (CollectionUtils2.isEmpty(this.element.getKeywords())) {
            AppMethodBeat.o(18107);
            return;
        }
        // A removed card does nothing. The flag is checked again before delivery, so a removal
        // recorded during conversion still stops the callback.
        if (this.removed) {
            AppMethodBeat.o(18107);
            return;
        }
        String[] words = new String[this.element.getKeywords().size()];
        String[] pinyinWords = new String[words.length];
        for (int i = 0; i < words.length; i++) {
            words[i] = this.element.getKeywords().get(i).person;
            if (this.fuzzy) {
                pinyinWords[i] = IptCoreManager.getFeatureConfig().convertFuzzy(words[i]);
            } else {
                pinyinWords[i] = IptCoreManager.getFeatureConfig().convert(words[i]);
            }
            // An empty or null conversion falls back to the original word, so pinyinWords[i] is
            // never empty when words[i] is not.
            if (TextUtils.isEmpty(pinyinWords[i])) {
                pinyinWords[i] = words[i];
            }
        }
        if (!this.removed) {
            NluSegments nluSegments = new NluSegments();
            nluSegments.words = words;
            nluSegments.pinyinWords = pinyinWords;
            // The counter goes up only when handleCommandData returns true; a false result leaves
            // the statistic untouched.
            if (this.callback.handleCommandData(nluSegments)) {
                StatisticsManager.getInstance().addCount(540);
            }
        }
        AppMethodBeat.o(18107);
    }

    /**
     * Index i of words and index i of pinyinWords always refer to the same keyword.
     */
    public static class NluSegments {
        public String[] pinyinWords;
        public String[] words;
    }
}
