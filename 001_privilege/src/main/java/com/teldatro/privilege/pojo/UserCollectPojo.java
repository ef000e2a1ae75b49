/*
 * Favourite entry posted as JSON by UserCollectApi.saveUserCollect, e.g. userId 7, groupId 100,
 * privilegeId 1.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户收藏的模块
 */
@Data
public class UserCollectPojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer userId;
    private Integer groupId;
    private Integer privilegeId;
}
