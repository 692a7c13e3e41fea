package com.baidu;

/**
 * Base of the annotation tags ({@link NamedTag}).
 */
public abstract class AnnotationBase {
}
