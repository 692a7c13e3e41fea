package com.baidu;

/**
 * 空监听器
 *
 */
public final class EmptyListener implements Listener {

}
