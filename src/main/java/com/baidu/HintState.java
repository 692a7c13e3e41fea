package com.baidu;

/**
 * The candidate text drawer's hint state: a marker object that the drawer keeps for the hint it
 * last showed.
 */
public class HintState {
}
