/*
 * An empty class with no fields or methods, used only as a type.
 */
package com.baidu;

public class EmptyHolder2 {
}
