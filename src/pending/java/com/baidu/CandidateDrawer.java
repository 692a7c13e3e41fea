package com.baidu;

public class CandidateDrawer {
}
