/*
 * Request body for importing users: Lombok @Data supplies the accessors Jackson uses to write it
 * as the JSON that PrivilegeApi.importUser posts.
 */
package com.teldatro.privilege.mo;

import java.io.Serializable;
import java.util.List;
import com.teldatro.privilege.pojo.UsersPojo;

import lombok.Data;

/**
 * 导入用户参数
 */
@Data
public class ImportUserMo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer enterpriseId;
    private List<UsersPojo> users;
    private List<Integer> privilegeIds;
}
