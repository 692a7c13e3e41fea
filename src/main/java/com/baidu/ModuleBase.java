package com.baidu;

/**
 * Base of the input method's modules: a module's own interface says what it serves.
 */
public class ModuleBase {
}
