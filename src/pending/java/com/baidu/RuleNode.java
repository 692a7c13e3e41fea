package com.baidu;

public class RuleNode {
}
