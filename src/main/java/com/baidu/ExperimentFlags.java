/*
 * Adds a static enabled switch to GenericHolder; it is false until some code sets it.
 */
package com.baidu;

public class ExperimentFlags extends GenericHolder {
    public static boolean enabled;
}
