/*
 * Device entry that UserLoginDeviceApi.getUserCredibleDevice decodes into a list; fields missing
 * from the reply, such as deviceName, stay null.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户登录设备; isCredible 为 1 的是可信设备
 */
@Data
public class UserLoginDevicePojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer userId;
    private String serialNo;
    private String deviceName;
    private Integer isCredible;
}
