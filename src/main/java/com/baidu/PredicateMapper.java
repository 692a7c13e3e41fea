package com.baidu;

/** A predicate and a converter in one interface. */
public interface PredicateMapper<I, R> {

  /**
   * Tests the input object.
   * @param input the object to test
   * @return the result of the test
   */
  boolean test(I input);

  /**
   * convert the input object to a new object of type R
   * @param input the object to transform
   * @return new object
   */
  R convert(I input);
}
