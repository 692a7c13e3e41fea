package com.baidu;

public class SpeechTaskController {
}
