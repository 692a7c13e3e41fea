package com.baidu;

public interface CandUpdate {
}
