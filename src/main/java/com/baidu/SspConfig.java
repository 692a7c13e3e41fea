package com.baidu;

/**
 * The SSP (ad platform) settings that come with a card ad response. The response carries it as
 * it is; nothing reads its content, so it holds no fields.
 */
public class SspConfig {
}
