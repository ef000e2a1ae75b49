/*
 * Result of LoginApi.login and of UserApi's token calls; Example passes the token on to
 * UserApi.getUserByToken.
 */
package com.teldatro.privilege.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录结果
 */
@Data
public class LoginUserVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;
    private Integer userId;
    private String userName;
    private Integer groupId;
}
