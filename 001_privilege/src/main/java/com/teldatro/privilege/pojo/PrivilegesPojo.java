/*
 * Serializable privilege or module record; Lombok @Data generates getters, setters, equals,
 * hashCode and toString from its fields.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * 权限或模块
 */
@Data
public class PrivilegesPojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer pId;
    private String privilegeName;
    private String privilegeDesc;
    private Integer type;
    private Integer isAppModule;
}
