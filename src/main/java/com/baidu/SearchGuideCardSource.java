/*
 * Declares an ItemSource2 of SearchGuideCard items with DoutuShareData, and adds no members.
 */
package com.baidu;

public interface SearchGuideCardSource extends ItemSource2<SearchGuideCard, DoutuShareData> {

}
