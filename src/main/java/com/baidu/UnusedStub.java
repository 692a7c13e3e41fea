package com.baidu;

/**
 * Declares no fields or methods, so it carries no state or behaviour.
 */
public class UnusedStub {

}
