/*
 * Pairs a search keyword with a SearchSuggestionModel as an immutable value. Both are rejected if
 * null at construction, and equals, hashCode and toString all derive from the same two fields.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.SearchSuggestionModel;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSugData {
    public final String keyword;
    public final SearchSuggestionModel suggestion;

    public SearchSugData(String keyword, SearchSuggestionModel suggestion) {
        // Kotlin null checks throw before any field is set; the suggestion is reported under the
        // name sug.
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(suggestion, "sug");
        AppMethodBeat.i(119957);
        this.keyword = keyword;
        this.suggestion = suggestion;
        AppMethodBeat.o(119957);
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final SearchSuggestionModel getSuggestion() {
        return this.suggestion;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(119990);
        if (this == obj) {
            AppMethodBeat.o(119990);
            return true;
        } else if (!(obj instanceof SearchSugData)) {
            AppMethodBeat.o(119990);
            return false;
        } else {
            SearchSugData searchSugData = (SearchSugData) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
            // suggestion comparison relies on SearchSuggestionModel.equals.
            if (!Intrinsics.areEqual((Object) this.keyword, (Object) searchSugData.keyword)) {
                AppMethodBeat.o(119990);
                return false;
            } else if (!Intrinsics.areEqual(this.suggestion, searchSugData.suggestion)) {
                AppMethodBeat.o(119990);
                return false;
            } else {
                AppMethodBeat.o(119990);
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(119984);
        // The usual 31-multiplier mix; no null guards are needed since the constructor rejected
        // nulls.
        int hashCode = (this.keyword.hashCode() * 31) + this.suggestion.hashCode();
        AppMethodBeat.o(119984);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(119981);
        // The suggestion appears under the label sug, matching the constructor's parameter check.
        String str = "SearchSugData(keyword=" + this.keyword + ", sug=" + this.suggestion + ")";
        AppMethodBeat.o(119981);
        return str;
    }
}
