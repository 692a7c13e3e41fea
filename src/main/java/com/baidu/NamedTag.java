/*
 * Annotation base that holds a fixed tag name and prints itself as that name prefixed with "@".
 */
package com.baidu;

public abstract class NamedTag extends AnnotationBase {
  public final String name;

  public NamedTag(String tag) {
    this.name = tag;
  }

  public String getName() {
    return this.name;
  }

  @Override
  public String toString() {
    return "@" + name;
  }
}
