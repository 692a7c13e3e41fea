/*
 * Joins AppStateHolder to the StateViewContract interface without adding members.
 */
package com.baidu;

public class EmptyStateView extends AppStateHolder implements StateViewContract {
}
