package com.baidu;

public class StandardSpeechRecognizer {
}
