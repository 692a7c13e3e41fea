package com.baidu;

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
public interface ah extends dh {

  @Override
  default void a(lh owner) {
  }

  @Override
  default void b(lh owner) {
  }

  @Override
  default void c(lh owner) {
  }

  @Override
  default void onDestroy(lh owner) {
  }

  @Override
  default void onStart(lh owner) {
  }

  @Override
  default void onStop(lh owner) {
  }
}
