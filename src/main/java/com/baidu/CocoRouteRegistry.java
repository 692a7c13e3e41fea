package com.baidu;

/**
 * Binds the route services (the router's providers). None is bound in this build: the pages
 * open through the router's own tables.
 */
public class CocoRouteRegistry {
    public static void register() {
    }
}
