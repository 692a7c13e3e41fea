/*
 * Declares an empty class; its instances carry no fields or behavior.
 */
package com.baidu;

public class Placeholder5 {
}
