package com.baidu.input.account.mycenter.model;

public class UserInfoModel {
}
