package com.baidu;

public class EmojiCandidate {
}
