/*
 * MapStore whose keys and values are both strings; it adds no members.
 */
package com.baidu;

public class StringPairHolder extends MapStore<String, String>
{
}
