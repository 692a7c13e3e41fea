package com.baidu;

/**
 * The service that {@link LbProvider} provides.
 */
public class LbService {
}
