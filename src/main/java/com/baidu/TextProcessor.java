package com.baidu;

/** Turns a text into another (such as a session key into the text sent to the cloud). */
public interface TextProcessor {
    String process(String text);
}
