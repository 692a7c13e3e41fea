package com.baidu;

import java.util.List;

/**
 * A part registered with the ACS accessibility client ({@link AcsClient#register}) that answers the
 * service's word lookups: the words that the keyboard's dictionary gives for a word in a language.
 */
public interface ListQuery {

    /** The words for the word in the language (a language code), or null when there are none. */
    List<String> queryWords(String word, String lang);
}
