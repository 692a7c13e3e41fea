/*
 * Holds a result set that setData builds from three parallel arrays into AiHwResItem entries;
 * getCharacters then derives the list of strings alone from those entries.
 */
package com.baidu.iptcore.info;

import androidx.annotation.Keep;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class IptAiHwRes {
    public List<String> characters;
    public List<AiHwResItem> aiHwResItems;

    @Keep
    public void setData(int count, String[] chars, short[] certia, int[] sources) {
        AppMethodBeat.i(25188);
        // Items are rebuilt only when count is positive and every array is non-null and at least
        // count long; otherwise the earlier items stay as they were. Example: count 2 with three
        // strings keeps the first two and ignores the third.
        if (count > 0 && chars != null && certia != null && sources != null
                && chars.length >= count && certia.length >= count && sources.length >= count) {
            aiHwResItems = new ArrayList<AiHwResItem>();
            for (int i = 0; i < count; ++i) {
                // Each certia value lands in reserved and each sources value in pr, at the same
                // index as its string.
                aiHwResItems.add(new AiHwResItem(chars[i], certia[i], sources[i]));
            }
        }
        AppMethodBeat.o(25188);
    }

    public List<String> getCharacters() {
        AppMethodBeat.i(25202);
        // The same characters list object is cleared and refilled on each call, so a list returned
        // earlier changes too. When there are no items, characters is returned as it stands, which
        // is null if it was never built.
        if (!CollectionUtils.isEmptyCollection(aiHwResItems)) {
            if (characters == null) {
                characters = new ArrayList<String>();
            }
            characters.clear();
            for (int i = 0; i < aiHwResItems.size(); ++i) {
                characters.add(i, aiHwResItems.get(i).character);
            }
        }
        AppMethodBeat.o(25202);
        return characters;
    }

    public static class AiHwResItem {
        public String character;
        public short reserved;
        public int pr;

        public AiHwResItem(String character, short reserved, int priority) {
            this.character = character;
            this.reserved = reserved;
            this.pr = priority;
        }
    }
}
