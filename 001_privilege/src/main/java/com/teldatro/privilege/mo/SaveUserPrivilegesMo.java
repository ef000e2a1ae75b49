/*
 * A mutable, serializable request holder; Lombok @Data generates accessors, equals, hashCode and
 * toString over all four fields.
 */
package com.teldatro.privilege.mo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 给用户设置权限接口参数model
 *
 * @ClassName SaveUserPrivilegesMo
 */
@Data
public class SaveUserPrivilegesMo implements Serializable {
    /**
     * Fixed at 1, so Java serialization keeps matching this class until the value is changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户的id
     */
    private Integer userId;

    /**
     * 权限id列表
     */
    private List<Integer> privilegeIds;

    /**
     * 企业id
     */
    private Integer enterpriseId;

    /**
     * 是否当前企业的用户
     */
    private Boolean underEnterprise;

}
