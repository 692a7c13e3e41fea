/*
 * Receives notice of rows and keys added or removed while a keyboard is built.
 */
package com.baidu.simeji.keyboard.builder.number;

public interface KeyboardBuilderInterceptListener {

    void onAddRow(int rowIndex, int rowXmlId);

    void onDelRow(int rowIndex);

    void onAddKey(int keyXid);

    void onDelKey(String keySpec);
}
