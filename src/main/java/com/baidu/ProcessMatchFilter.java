/*
 * Decides whether a LogoMenuData entry passes for the current skin: accept casts its argument and
 * delegates to matchesFilter, which reads the skin name from SkinService and compares it with two
 * name lists gathered from the entry's filter tags.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public final class ProcessMatchFilter extends AbstractFilter
{
    @Override
    public boolean accept(final Object o) {
        AppMethodBeat.i(75666);
        final boolean matched = this.matchesFilter((LogoMenuData)o);
        AppMethodBeat.o(75666);
        return matched;
    }

    public boolean matchesFilter(final LogoMenuData logoMenuData) {
        AppMethodBeat.i(75660);
        Preconditions4.checkNotNull(logoMenuData, "data");
        final String skinName = ModuleManager2.get(SkinService.class).getSkinName();
        // An empty skin name passes every entry without looking at its filters.
        if (TextUtils.isEmpty(skinName)) {
            AppMethodBeat.o(75660);
            return true;
        }
        final List<String> list = new ArrayList<String>();
        final List<String> list2 = new ArrayList<String>();
        final Iterable<TagEntry> filters = logoMenuData.getFilters();
        if (filters != null) {
            for (final TagEntry tagEntry : filters) {
                final int b = tagEntry.getType();
                List<String> list3;
                // Type 3 tag values go into list2 and type 4 values into list; tags of any other
                // type, and tags whose values are null, are skipped.
                switch (b) {
                    case 4: {
                        list3 = list;
                        break;
                    }
                    case 3: {
                        list3 = list2;
                        break;
                    }
                    default: {
                        continue;
                    }
                }
                final List<String> values = tagEntry.getValues();
                if (values == null) {
                    continue;
                }
                list3.addAll(values);
            }
        }
        if (list2.size() > 0 || list.size() > 0) {
            // Passes when list2 holds the skin name, or when list is non-empty and lacks it. For
            // skin "light": list2 ["dark"] alone gives false, list ["dark"] alone gives true, and
            // list2 ["light"] gives true whatever list holds.
            final boolean b2 = (list2.size() > 0 && list2.contains(skinName)) || (list.size() > 0 && !list.contains(skinName));
            AppMethodBeat.o(75660);
            return b2;
        }
        // With no type 3 or 4 values at all, including when getFilters returns null, the entry
        // passes.
        AppMethodBeat.o(75660);
        return true;
    }
}
