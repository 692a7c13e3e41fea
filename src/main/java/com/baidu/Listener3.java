/*
 * Interface that extends Nameable and declares no members of its own.
 */
package com.baidu;

public interface Listener3 extends Nameable {

}
