/*
 * Final class that adds no members to AppStateHolder and implements TraceBootstrap2.
 */
package com.baidu;

public final class EmptyMarker22 extends AppStateHolder implements TraceBootstrap2 {}
