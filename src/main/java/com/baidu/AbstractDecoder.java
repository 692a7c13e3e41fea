/*
 * An abstract BaseTask subtype that adds no members; every behaviour comes from BaseTask or from
 * subclasses.
 */
package com.baidu;

public abstract class AbstractDecoder extends BaseTask {
}
