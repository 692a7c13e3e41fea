package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * The common envelope of the server's JSON replies: a status code ({@code error}, 0 on success),
 * a message, the data version and the payload.
 */
public class ApiResponse5<T> {
    @SerializedName("error")
    public int error;

    @SerializedName("msg")
    public String msg;

    @SerializedName("version")
    public long version;

    @SerializedName("data")
    public T data;
}
