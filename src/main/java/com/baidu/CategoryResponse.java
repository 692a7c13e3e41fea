/*
 * Holds the list of search guide cards read from the "categories" key and hands it back unchanged.
 */
package com.baidu;

import java.util.List;

public class CategoryResponse {
    @JsonKey("categories")
    public List<SearchGuideCard> categories;

    public List<SearchGuideCard> getCategories() {
        return this.categories;
    }
}
