/*
 * Lombok @Data turns this serializable holder into a mutable bean, with accessors, equals,
 * hashCode and toString over group, role and project-role ids.
 */
package com.teldatro.privilege.mo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RoleMiddleIdsMo implements Serializable {

    private Integer groupId;

    private Integer roleId;

    private Integer projectType;

    private Long projectRoleId;

    private String projectRoleIds;

    private List<Long> projectRoleIdList;

    private List<String> projectRoleIdsList;
}
