/*
 * Credentials that LoginApi.login posts as a JSON body of userName and password.
 */
package com.teldatro.privilege.mo;

import java.io.Serializable;

import lombok.Data;

/**
 * 登录参数
 */
@Data
public class LoginMo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userName;
    private String password;
}
