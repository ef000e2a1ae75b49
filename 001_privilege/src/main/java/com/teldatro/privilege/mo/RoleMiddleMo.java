/*
 * Batch of business-system roles for one group and project type, posted by RoleApi.batchSaveRoles,
 * which answers with a list of integers.
 */
package com.teldatro.privilege.mo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 业务系统保存的角色
 */
@Data
public class RoleMiddleMo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer groupId;
    private Integer projectType;
    private List<RoleNameMo> roles;
}
