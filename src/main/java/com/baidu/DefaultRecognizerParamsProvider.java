package com.baidu;

/** The recognizer parameters of the standard voice client: the shared defaults, unchanged. */
public class DefaultRecognizerParamsProvider extends RecognizerParamsProvider {
}
