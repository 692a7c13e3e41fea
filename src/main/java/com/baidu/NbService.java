package com.baidu;

/**
 * The service that {@link NbFactory} provides.
 */
public class NbService {
}
