/*
 * Declares two string accessors, one for a title and one for a description.
 */
package com.baidu;

public interface TitledItem {

    String getTitle();

    String getDescription();

}
