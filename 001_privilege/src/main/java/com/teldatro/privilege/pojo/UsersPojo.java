/*
 * User record that ImportUserMo carries in its users list; roleList nests RolePojo objects, and
 * fields left unset, as in the import test where only userName is set, go out as null.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 用户
 */
@Data
public class UsersPojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String userName;
    private String showName;
    private String mobilePhone;
    private String nationalCode;
    private String employeeNumber;
    private Integer groupId;
    private Integer isFrozen;
    private List<RolePojo> roleList;
}
