package com.baidu;

/**
 * Mutable holder for a single ViewStateData. The field is null until assigned.
 */
public class StateHolder4 {
    public ViewStateData stateData;
}
