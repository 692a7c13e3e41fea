package com.baidu;

public class ParamsSpeechRecognizer {
}
