/*
 * Serializable holder of a privilege id, name and description; Lombok @Data generates accessors,
 * equality and toString.
 */
package com.teldatro.privilege.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PrivilegesModulesVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String privilegeName;
    private String privilegeDesc;

}
