/*
 * Callback that receives a list of TextHolder results through onResult.
 */
package com.baidu;

import java.util.List;

public interface ResultCallback14 {
    void onResult(List<TextHolder> list);
}
