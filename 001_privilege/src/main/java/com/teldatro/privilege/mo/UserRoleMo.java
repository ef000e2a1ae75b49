/*
 * One user-to-role pairing with the role's name, decoded from the list
 * RoleApi.geteByGroupIdAndRoleIds returns.
 */
package com.teldatro.privilege.mo;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户角色
 */
@Data
public class UserRoleMo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer userId;
    private Integer roleId;
    private String roleName;
}
