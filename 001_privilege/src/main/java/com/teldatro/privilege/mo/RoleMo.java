/*
 * Holds one role as a serializable bean, with its group, name, department flag, user count,
 * project-role ids, type, code and privilege ids; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.teldatro.privilege.mo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 角色model
 *
 */
@Data
public class RoleMo implements Serializable {
    /**
     * A fixed value lets Java serialization accept streams written by earlier builds of this
     * class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    private Integer id;

    /**
     * 组id
     */
    private Integer groupId;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 是否适用于部门
     */
    private Integer applyToDept;

    private Integer pId;

    private String privileges;

    private Integer isGrades;

    private Integer isOrder;

    /**
     * 角色名用户人数
     */
    private Integer userCount;

    /**
     *项目角色ID
     */
    private Long projectRoleId;

    /**
     *项目多个角色ID
     */
    private String projectRoleIds;

    /**
     * 项目类型
     */
    private Integer projectType;

    /**
     * Starts as an empty ArrayList, so a new object gives an empty list, not null, until a setter
     * replaces it.
     */
    private List<Integer> privilegeIds=new ArrayList<>();

    private Integer franchiseeType;

    private String roleCode;

}
