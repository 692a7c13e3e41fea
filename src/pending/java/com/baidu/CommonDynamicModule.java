/*
 * Declares no members of its own and only extends State.
 */
package com.baidu;

public interface CommonDynamicModule extends State {
}
