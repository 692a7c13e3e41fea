/*
 * Interface for a node that exposes its parent, next node, short code and name.
 */
package com.baidu;

public interface ValueNode {

    ValueNode getParent();
    ValueNode getNext();
    short getCode();
    String getName();
    
}
