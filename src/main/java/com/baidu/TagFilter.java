package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Passes a logo menu entry unless its type-1 tags map to scene data and none of those scenes is usable.
 */
public final class TagFilter extends AbstractFilter {
    public Map<String, SceneData> tagFilters;

    public TagFilter(Map<String, SceneData> map) {
        this.tagFilters = map;
    }

    /**
     * obj must be a LogoMenuData. Other types fail the cast.
     */
    @Override // com.baidu.AbstractFilter
    public boolean accept(Object obj) {
        AppMethodBeat.i(142502);
        boolean matchByTags = matchByTags((LogoMenuData) obj);
        AppMethodBeat.o(142502);
        return matchByTags;
    }

    public boolean matchByTags(LogoMenuData shareItem) {
        AppMethodBeat.i(142501);
        Preconditions4.checkNotNull(shareItem, "data");
        Collection filters = shareItem.getFilters();
        boolean z = false;
        // An item without filters, or a filter without a tag map, lets everything through.
        if (filters == null || filters.isEmpty()) {
            AppMethodBeat.o(142501);
            return true;
        } else if (this.tagFilters == null || this.tagFilters.isEmpty()) {
            AppMethodBeat.o(142501);
            return true;
        } else {
            ArrayList arrayList = new ArrayList();
            Iterable entries = shareItem.getFilters();
            Preconditions4.assertNotNull(entries);
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                TagEntry tagEntry = (TagEntry) it.next();
                // Only entries of type 1 count. Tags missing from the map are ignored, and a tag
                // listed twice adds its SceneData twice.
                if (tagEntry.getType() == 1) {
                    List<String> tags = tagEntry.getTags();
                    boolean hasTags = true;
                    if (tags == null || tags.isEmpty()) {
                        hasTags = false;
                    }
                    if (hasTags) {
                        Iterable tagIterable = tagEntry.getTags();
                        Preconditions4.assertNotNull(tagIterable);
                        Iterator tagIterator = tagIterable.iterator();
                        while (tagIterator.hasNext()) {
                            String str = (String) tagIterator.next();
                            Map<String, SceneData> map = this.tagFilters;
                            Preconditions4.assertNotNull(map);
                            SceneData sceneData = map.get(str);
                            if (sceneData != null) {
                                arrayList.add(sceneData);
                            }
                        }
                    }
                }
            }
            // No tag resolved to scene data, so nothing restricts the item.
            if (arrayList.isEmpty()) {
                AppMethodBeat.o(142501);
                return true;
            } else if (!arrayList.isEmpty()) {
                // Passes if at least one scene matches the editor's ids, the screen orientation
                // and the preset words. Example: for tags "a" and "b", where the map holds only
                // "b" and it does not match, the result is false.
                Iterator sceneIterator = arrayList.iterator();
                while (true) {
                    if (!sceneIterator.hasNext()) {
                        break;
                    }
                    SceneData sceneData = (SceneData) sceneIterator.next();
                    if (sceneData.checkCtrids() && sceneData.isScreenOrientationMatch() && sceneData.isPresetWordMatched()) {
                        z = true;
                        break;
                    }
                }
                AppMethodBeat.o(142501);
                return z;
            } else {
                AppMethodBeat.o(142501);
                return false;
            }
        }
    }
}
