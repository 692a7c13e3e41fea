/*
 * Names a node and links it to children taken from two lists of nodes.
 */
package com.baidu;

import java.util.List;

public interface ItemNode {

    String getName();

    void linkChildren(List<ItemNode> listA, List<ItemNode> listB);
}
