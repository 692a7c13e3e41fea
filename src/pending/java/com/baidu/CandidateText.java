package com.baidu;

public class CandidateText {
}
