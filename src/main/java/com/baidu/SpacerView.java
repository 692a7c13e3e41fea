/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.baidu;

public class SpacerView {
    public SpacerView() {
    }
}
