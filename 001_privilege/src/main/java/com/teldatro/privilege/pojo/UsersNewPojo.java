/*
 * Reply type of UserApi.getUsersPojoById; gradeList reuses RolePojo, so grades and roles share one
 * shape, and lists absent from the JSON stay null.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 用户及其角色、职务和部门
 */
@Data
public class UsersNewPojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String userName;
    private String showName;
    private Integer groupId;
    private List<RolePojo> roleList;
    private List<RolePojo> gradeList;
    private List<Integer> depIds;
}
