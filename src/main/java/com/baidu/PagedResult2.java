/*
 * Immutable-by-convention pair of a count and a list of names, returned together.
 */
package com.baidu;

import java.util.List;

public class PagedResult2 {
    public int count;
    public List<String> names;

    public PagedResult2(int count, List<String> names) {
        this.count = count;
        this.names = names;
    }

    public int getCount() {
        return this.count;
    }

    public List<String> getNames() {
        return this.names;
    }
}
