/*
 * Role change posted as JSON by RoleChangeHistoryApi.saveRoleChangeHistory; fields left unset are
 * written as null rather than omitted, as the tests expect.
 */
package com.teldatro.privilege.mo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 角色变更记录
 */
@Data
public class RoleChangeHistoryMo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer groupId;
    private Integer userId;
    private Integer operatorId;
    private List<Integer> addRoleIds;
    private List<Integer> delRoleIds;
}
