package com.baidu;

public class VoiceViewController {
}
