package com.nx.commons.lang.service.uc.params;

/**
 * mis用户信息
 */
public class MisUserInfo extends UserInfo{
}
