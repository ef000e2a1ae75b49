/*
 * Decoded from UserLoginDeviceApi.getValidApply; Jackson turns expireTime's ISO timestamp into a
 * Date, e.g. 2099-01-01T00:00:00.000+00:00 gives 4070908800000 ms.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 企业登录申请; status 0 待审批, 1 已授权, 2 已拒绝; expireTime 为授权到期时间
 */
@Data
public class EnterpriseLoginApplyHistoryPojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer enterpriseId;
    private Integer userId;
    private String serialNo;
    private Integer status;
    private Date expireTime;
}
