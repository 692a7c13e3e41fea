/*
 * Enableable type that exposes five int values, each through its own getter.
 */
package com.baidu;

public interface ColorScheme extends Enableable {

    int getFirstValue();

    int getSecondValue();

    int getThirdValue();

    int getFourthValue();

    int getFifthValue();
}
