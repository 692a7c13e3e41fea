/*
 * Abstract base that implements BaseContract2 and adds no members.
 */
package com.baidu;

public abstract class AbstractPresenter implements BaseContract2{
}
