/*
 * Contract for any type that exposes a set of RequestManager objects.
 */
package com.baidu;

import java.util.Set;

public interface ItemSetProvider {
    Set<RequestManager> getItems();
}
