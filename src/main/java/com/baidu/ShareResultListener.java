/*
 * A view contract that also accepts an integer result code.
 */
package com.baidu;

public interface ShareResultListener extends BaseView2<MaterialCategoryView> {
    void setResultCode(int i);
}
