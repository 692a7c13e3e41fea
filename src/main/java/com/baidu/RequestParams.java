package com.baidu;

/**
 * The parameters of a pay request ({@link PolyInvoker}).
 */
public class RequestParams {
}
