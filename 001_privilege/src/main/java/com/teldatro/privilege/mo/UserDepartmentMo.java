/*
 * Carries one user's move to a department group together with role additions, role removals and
 * new post ids, with Lombok @Data supplying accessors.
 */
package com.teldatro.privilege.mo;

import java.util.List;

import lombok.Data;

@Data
public class UserDepartmentMo {
    /**
     * 用户id
     */
    private Integer userId;
    /**
     * 要移动到的部门组id
     */
    private Integer groupId;
    /**
     * 要添加的角色
     */
    private List<Integer> addRoleIds;
    /**
     * 要移除的角色
     */
    private List<Integer> delRoleIds;
    /**
     * 要新增的岗位ids
     */
    private List<Integer> depIds;
}
