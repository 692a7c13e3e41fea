/*
 * Adds a refresh call and setTab with an int to BaseView2 over PlayerControl2.
 */
package com.baidu;

public interface EmotionSearchCallback extends BaseView2<PlayerControl2> {
    void refresh();

    void setTab(int i);
}
