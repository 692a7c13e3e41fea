/*
 * Callback that receives an array of candidate KeyItem2 schemas together with the original schema.
 */
package com.baidu;

public interface UpdateCallback {

    void notifyUpdate(KeyItem2[] candSchemas, KeyItem2 originSchema);

}
