package com.baidu;

public class AiPeituStats {
}
