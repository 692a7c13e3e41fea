/*
 * Joins StreamNode and NodeVisitor into one type without adding members.
 */
package com.baidu;

public interface BiStream extends StreamNode, NodeVisitor {
}
