/*
 * Keeps a fixed set of language codes, built once when the class loads, and answers exact,
 * case-sensitive membership checks against it.
 */
package com.android.inputmethod.keyboard;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashSet;
import java.util.Set;

public class DeleteKeyLangSet {

    public static Set<String> sLangSet;
    static {
        AppMethodBeat.i(9534);
        sLangSet = new HashSet<>();
        sLangSet.add("tr"); // 土耳其语
        sLangSet.add("be_BY"); // 白俄罗斯
        sLangSet.add("as_IN"); // 阿萨姆语
        sLangSet.add("bo"); // 藏语
        sLangSet.add("ce"); // 车臣语
        sLangSet.add("or"); // 奥里亚语
        sLangSet.add("pa"); // 旁遮普语
        AppMethodBeat.o(9534);
    }

    /**
     * A null code returns false, and so does a regional variant such as tr_TR, since only the
     * exact stored strings match.
     */
    public static boolean contains(String lang) {
        AppMethodBeat.i(9526);
        boolean contains = sLangSet.contains(lang);
        AppMethodBeat.o(9526);
        return contains;
    }
}
