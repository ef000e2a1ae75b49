/*
 * Holds one enterprise's login-restriction settings as a serializable bean; loginLimitType starts
 * at 0 on construction, and Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * (EnterpriseLoginConfig)实体类
 *
 */
@Data
public class EnterpriseLoginConfigPojo implements Serializable {
    /**
     * Pinned at 1 so serialized copies stay readable after recompiling, as long as field changes
     * remain compatible.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer enterpriseId;

    /**
     * 登录限制类型（默认 0）
     */
    private Integer loginLimitType = 0;

    /**
     * 适用角色表的ID
     */
    private String suitableRoleIds;

    /**
     * 授权角色表的ID
     */
    private String authorizeRoleIds;

    /**
     * 授权应用时长（单位为小时）
     */
    private Integer authorizeHours;

    /**
     * 是否允许APP自行变更主设备
     */
    private Integer selfBindDevice;


}
