/*
 * Gives callers whichever DataProvider the implementer currently holds.
 */
package com.baidu;

public interface ProviderHolder2 {

    DataProvider getCurrentProvider();

}
