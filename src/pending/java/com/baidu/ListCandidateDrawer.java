package com.baidu;

public class ListCandidateDrawer {
}
