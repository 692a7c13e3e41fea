/*
 * Chainable setters for clickability, count, visibility and weight, each returning a builder.
 */
package com.baidu;

public interface FluentBuilder {
    FluentBuilder setClickable(boolean clickable);

    FluentBuilder setCount(int count);

    FluentBuilder setVisible(boolean visible);

    FluentBuilder setWeight(float weight);
}
