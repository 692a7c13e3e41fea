package com.baidu;

/** The data provider in use when no other is chosen. */
public class DefaultFeatureProvider implements DataProvider {
}
