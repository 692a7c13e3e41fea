package com.baidu.input.shopbase.repository.model;

/**
 * The envelope of a shop server answer: a status code (0 for success), a message, and the
 * answer's data.
 *
 * @param <T> the type of the data
 */
public class CommonResponse<T> {
    public int code;
    public String msg;
    public T data;

    public CommonResponse() {
    }

    public CommonResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /** Whether the server answered with success (code 0). */
    public boolean isSuccess() {
        return code == 0;
    }

    /** The data of a successful answer; null when the server reported a failure. */
    public T unpack() {
        return isSuccess() ? data : null;
    }
}
