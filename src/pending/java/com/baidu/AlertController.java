package com.baidu;

public class AlertController {
}
