/*
 * Stand-in for com.baidu.sapi2.dto.WebLoginDTO of Baidu's passport (sign-in) SDK, which is not
 * available: parameters of the web sign-in page.
 */
package com.baidu.sapi2.dto;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: parameters of the web sign-in page. */
public class WebLoginDTO {
    public String loginType;
    public List<String> extraParams = new ArrayList<>();
    /** Statistics parameters of the page, as URL-encoded JSON. */
    public String statExtra;
}
