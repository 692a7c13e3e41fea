package com.baidu.input.ime.voicerecognize.popview;

public class VoicePopupViewParent {
}
