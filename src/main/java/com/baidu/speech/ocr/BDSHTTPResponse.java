package com.baidu.speech.ocr;

/**
 * The outcome of one request made by OcrHttpRequestMaker: the body, the HTTP status (or 2000,
 * 2005, 2006 for a failed, timed-out or unreadable request), the request status (0 done, 2
 * failed), the response headers as name/value pairs and a timing or error note.
 */
public class BDSHTTPResponse {
    public byte[] mResponseData;
    public int mHttpStatus;
    public int mRequestStatus;
    public String[] mResponseHeaders;
    public String mLog;
}
