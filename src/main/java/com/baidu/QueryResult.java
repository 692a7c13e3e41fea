/*
 * Gson model whose result field is filled from the JSON key result, and stays null if that key is
 * absent.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

public final class QueryResult {
    @SerializedName("result")
    public String result;

    public final String getResult() {
        return this.result;
    }
}
