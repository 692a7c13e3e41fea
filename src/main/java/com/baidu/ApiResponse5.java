package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope that the input method's server APIs answer with: an error code (0 on success), a
 * message, the version (or size) of the data, and the data itself.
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
