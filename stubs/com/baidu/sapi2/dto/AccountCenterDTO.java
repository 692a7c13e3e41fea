/*
 * Stand-in for com.baidu.sapi2.dto.AccountCenterDTO of Baidu's passport (sign-in) SDK, which is
 * not available: parameters of the account-centre page.
 */
package com.baidu.sapi2.dto;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: parameters of the account-centre page. */
public class AccountCenterDTO {
    /** Page option that hides the personal data entry. */
    public static final String HIDE_PERSONAL_DATA = "hide_personal_data";

    public String bduss;
    public List<String> paramsList = new ArrayList<>();
}
