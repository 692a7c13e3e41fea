package com.baidu;

/** A node of a path rule; {@link PathNode#EMPTY_NODE} is the node that matches nothing. */
public class RuleNode {
}
