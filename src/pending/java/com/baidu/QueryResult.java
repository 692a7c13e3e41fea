package com.baidu;

/**
 * Holds one string result, which is null until filled.
 */
public final class QueryResult {
    @paa("result")
    public String result;

    public final String getResult() {
        return this.result;
    }
}
