/*
 * Converts a map of editor fields into a LazyWhiteList match result. convert reads
 * editor_info_type, input_type, hint_text and package and passes them, with the held
 * LazyWhiteList, to matchWithLazy. test goes through acceptsMap, which returns false for every
 * map.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

public class EditorInfoConverter implements PredicateMapper {
    public final LazyWhiteList editorInfoProvider;

    public boolean acceptsMap(Map<String, ?> map) {
        return false;
    }

    public EditorInfoConverter(LazyWhiteList lazyWhiteList) {
        this.editorInfoProvider = lazyWhiteList;
    }

    @Override
    public boolean test(Object obj) {
        AppMethodBeat.i(115587);
        boolean acceptsMap = acceptsMap((Map) obj);
        AppMethodBeat.o(115587);
        return acceptsMap;
    }

    @Override
    public Object convert(Object obj) {
        AppMethodBeat.i(115585);
        LazyWhiteList.MatchResult2 buildEditorInfo = buildEditorInfo((Map) obj);
        AppMethodBeat.o(115585);
        return buildEditorInfo;
    }

    /**
     * editor_info_type and input_type must be present Integer values: a missing key makes unboxing
     * throw NullPointerException, and another type throws ClassCastException. hint_text and
     * package may be absent and are then passed as null.
     */
    public LazyWhiteList.MatchResult2 buildEditorInfo(Map<String, ?> map) {
        AppMethodBeat.i(115583);
        int intValue = ((Integer) map.get("editor_info_type")).intValue();
        int intValue2 = ((Integer) map.get("input_type")).intValue();
        CharSequence charSequence = (CharSequence) map.get("hint_text");
        String str = (String) map.get("package");
        LazyWhiteList.MatchResult2 matchWithLazy = LazyWhiteList.matchWithLazy(this.editorInfoProvider, intValue, intValue2, charSequence, str);
        AppMethodBeat.o(115583);
        return matchWithLazy;
    }
}
