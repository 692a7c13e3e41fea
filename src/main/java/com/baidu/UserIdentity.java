/*
 * Declares two string accessors, one for a user id and one for user info.
 */
package com.baidu;

public interface UserIdentity
{	
	String getUid();
	
	String getUserInfo();
}
