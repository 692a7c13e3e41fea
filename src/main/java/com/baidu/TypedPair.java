/*
 * Immutable holder for two IntegerKeyframeAnimation3 values, each paired with a FloatAnimation.
 * The fields are final and assigned only in the constructor, with no null checks.
 */
package com.baidu;

public class TypedPair {
	public final IntegerKeyframeAnimation3 first;
	public final IntegerKeyframeAnimation3 second;
	public final FloatAnimation firstType;
	public final FloatAnimation secondType;
	
	public TypedPair( IntegerKeyframeAnimation3 first,
			IntegerKeyframeAnimation3 second, FloatAnimation firstType, FloatAnimation secondType) {
		this.first = first;
		this.second = second;
		this.firstType = firstType;
		this.secondType = secondType;
	}
	
}
