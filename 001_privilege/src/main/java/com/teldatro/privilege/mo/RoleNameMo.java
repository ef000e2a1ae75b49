/*
 * A serializable role summary holding name, ids, privilege ids and department flag; Lombok
 * generates its accessors, equals, hashCode and toString.
 */
package com.teldatro.privilege.mo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class RoleNameMo implements Serializable {
    private Long projectRoleId;
    private String roleName;
    private String projectRoleIds;
    private Integer id;
    private List<Integer> privilegeIds;
    private Integer applyToDept;
}
