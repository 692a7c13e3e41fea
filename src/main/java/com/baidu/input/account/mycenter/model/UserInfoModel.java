package com.baidu.input.account.mycenter.model;

/** The signed-in user's info as the account server returns it (read from JSON with Gson). */
public class UserInfoModel {
}
