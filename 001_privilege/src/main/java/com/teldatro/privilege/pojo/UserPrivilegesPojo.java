/*
 * Links a user, a group and a privilege id; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户权限
 */
@Data
public class UserPrivilegesPojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer userId;
    private Integer groupId;
    private Integer privilegeId;
}
