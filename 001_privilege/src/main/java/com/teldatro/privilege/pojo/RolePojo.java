/*
 * Role decoded in several RoleApi and UserApi replies; Jackson fills only the fields present, so a
 * nested {"id":4} leaves the rest null.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * 角色; isGrades 为 1 的是职务
 */
@Data
public class RolePojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer groupId;
    private String roleName;
    private String roleCode;
    private Integer isGrades;
    private Long projectRoleId;
    private Integer projectType;
}
