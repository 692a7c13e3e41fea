/*
 * Declares a concrete subclass of RangeChecks with no members of its own.
 */
package com.baidu;

public class WaterSlideAnimDefault extends RangeChecks {}
