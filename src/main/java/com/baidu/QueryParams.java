/*
 * Replaces or adds URL query parameters from parallel key and value arrays, working on the
 * paramKeys, paramValues and encodedFlags that UrlSplitter's parseUrl fills. replaceParam
 * overwrites each parsed parameter whose key matches a given key and marks that key consumed, then
 * returns toFullUrl(). buildQuery puts the unconsumed given keys in front of the superclass query.
 * consumed flags are never cleared, so a key replaced in one call stays out of buildQuery in later
 * calls.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class QueryParams extends UrlSplitter {
    public final String[] keys;
    public final String[] values;
    /**
     * consumed[i] turns true once keys[i] matched a parsed URL parameter.
     */
    public final boolean[] consumed;

    public QueryParams(String[] keys, String[] values) {
        AppMethodBeat.i(142786);
        validateArrays(keys, values);
        this.keys = copyArray(keys);
        this.values = copyArray(values);
        this.consumed = new boolean[keys.length];
        AppMethodBeat.o(142786);
    }

    public final void validateArrays(String[] keys, String[] values) {
        AppMethodBeat.i(142787);
        // Only emptiness must agree: keys {"a"} with empty values throws, but arrays of different
        // non-zero lengths pass.
        if (CollectionUtils2.isEmpty(keys) != CollectionUtils2.isEmpty(values)) {
            AssertionError error = new AssertionError("parameter error");
            AppMethodBeat.o(142787);
            throw error;
        }
        AppMethodBeat.o(142787);
    }

    public final String replaceParam(String url) {
        AppMethodBeat.i(142788);
        parseUrl(url);
        if (!(CollectionUtils2.isEmpty(this.keys) || CollectionUtils2.isEmpty(this.paramKeys))) {
            for (int i = 0; i < this.keys.length; i++) {
                String key = this.keys[i];
                for (int j = 0; j < this.paramKeys.length; j++) {
                    // Every occurrence of a matching key in the URL receives the new value, not
                    // just the first.
                    if (key.equals(this.paramKeys[j])) {
                        this.paramValues[j] = this.values[i];
                        this.encodedFlags[j] = true;
                        if (!this.consumed[i]) {
                            this.consumed[i] = true;
                        }
                    }
                }
            }
        }
        String result = toFullUrl();
        AppMethodBeat.o(142788);
        return result;
    }

    @Override
    public String buildQuery() {
        AppMethodBeat.i(142789);
        String query = "";
        if (!CollectionUtils2.isEmpty(this.keys)) {
            boolean first = true;
            for (int i = 0; i < this.keys.length; i++) {
                if (!this.consumed[i]) {
                    if (first) {
                        first = false;
                    } else {
                        query = query + "&";
                    }
                    // The key goes through encodeParam but the value is appended as given; an
                    // empty value yields "key=".
                    query = (query + encodeParam(this.keys[i])) + "=";
                    if (!TextUtils.isEmpty(this.values[i])) {
                        query = query + this.values[i];
                    }
                }
            }
        }
        // Example: unconsumed keys {"x","y"} with values {"1",""} give "x=1&y=" followed by "&"
        // and the superclass query.
        if (!TextUtils.isEmpty(query)) {
            String result = query + "&" + super.buildQuery();
            AppMethodBeat.o(142789);
            return result;
        }
        String result2 = super.buildQuery();
        AppMethodBeat.o(142789);
        return result2;
    }
}
