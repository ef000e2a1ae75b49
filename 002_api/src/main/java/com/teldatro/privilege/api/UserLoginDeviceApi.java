/*
 * Declares a Feign client for the login-device endpoints of the teldatro-privilege service. One
 * POST records a device sent as a UserLoginDevicePojo body. GET calls read a user's credible
 * devices, an enterprise's login configuration, the valid apply for a given user and device serial
 * number, and an enterprise's count of authorization applies. Each call passes only ids or the
 * serial number as query parameters, and each result comes wrapped in BaseResult.
 */
package com.teldatro.privilege.api;

import com.teldatro.privilege.pojo.EnterpriseLoginApplyHistoryPojo;
import com.teldatro.privilege.pojo.EnterpriseLoginConfigPojo;
import com.teldatro.privilege.pojo.UserLoginDevicePojo;
import com.teldatro.privilege.response.BaseResult;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * With LOCAL_CONTROL_URL unset, the empty url default lets Feign find the service by name. The
 * contextId keeps this client's bean apart from the others that share the same service name.
 */
@FeignClient(value = "teldatro-privilege", contextId = "UserLoginDeviceApi", url = "${LOCAL_CONTROL_URL:}")
public interface UserLoginDeviceApi {

    /**
     * 记录登录的设备
     * @param pojo
     * @return
     */
    @PostMapping("/teldatro-privilege/userLoginDeviceApi/recordLoginDevice")
    BaseResult recordLoginDevice(@RequestBody UserLoginDevicePojo pojo);


    /**
     * 根据用户id查询可信的设备
     * @param userId
     * @return
     */
    @GetMapping("/teldatro-privilege/userLoginDeviceApi/getUserCredibleDevice")
    BaseResult<List<UserLoginDevicePojo>> getUserCredibleDevice(@RequestParam("userId") Integer userId);

    /**
     * 获取企业登录设置
     * @param enterpriseId
     * @return
     */
    @GetMapping("/teldatro-privilege/userLoginDeviceApi/getEnterpriseLoginConfig")
    BaseResult<EnterpriseLoginConfigPojo> getEnterpriseLoginConfig(@RequestParam("enterpriseId")Integer enterpriseId);

    /**
     * 获取用户设备的有效申请
     * @param userId
     * @param serialNo
     * @return
     */
    @GetMapping("/teldatro-privilege/userLoginDeviceApi/getValidApply")
    BaseResult<EnterpriseLoginApplyHistoryPojo> getValidApply(@RequestParam("userId")Integer userId,
                                                              @RequestParam("serialNo")String serialNo);

    /**
     * 获取企业授权申请数量
     * @param enterpriseId
     * @return
     */
    @GetMapping("/teldatro-privilege/userLoginDeviceApi/getAuthorizeApplyCount")
    BaseResult<Integer> getAuthorizeApplyCount(@RequestParam("enterpriseId")Integer enterpriseId);

}
