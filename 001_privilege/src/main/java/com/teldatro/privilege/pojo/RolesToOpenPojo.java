/*
 * Role reduced to id, name and code, with accessors, equality and toString generated by Lombok
 * @Data.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * 对外开放的角色
 */
@Data
public class RolesToOpenPojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String roleName;
    private String roleCode;
}
