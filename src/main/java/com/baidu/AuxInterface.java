/*
 * Declares no members of its own and only extends RefreshComponent.
 */
package com.baidu;

public interface AuxInterface extends RefreshComponent {
}
