/*
 * Empty class: it declares no fields, constructors or methods beyond those of Object.
 */
package com.baidu;

public class EmptyMarker21 {
}
