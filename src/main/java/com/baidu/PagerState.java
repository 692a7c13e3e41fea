package com.baidu;

/**
 * The state of a pager that its selection and update listeners receive with the page indices.
 */
public class PagerState {
}
