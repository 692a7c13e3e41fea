/*
 * Contract for objects that expose a string id and accept one ImeListener.
 */
package com.baidu;

public interface ImeListenerHolder {

    String getId();

    void setListener(ImeListener callback);
}
