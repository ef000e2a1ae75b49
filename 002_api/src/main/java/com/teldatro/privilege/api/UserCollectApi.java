/*
 * Declares a Feign client that posts a UserCollectPojo as a JSON body to the teldatro-privilege
 * service and receives a BaseResult wrapping a Boolean; it keeps no state of its own.
 */
package com.teldatro.privilege.api;

import com.teldatro.privilege.pojo.UserCollectPojo;
import com.teldatro.privilege.response.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "teldatro-privilege", contextId = "UserCollectApi", url = "${LOCAL_CONTROL_URL:}")
public interface UserCollectApi {

    /**
     * 用户收藏管理
     * @param userCollect
     * @return
     */
    @PostMapping("/teldatro-privilege/userCollect/saveUserCollect")
    BaseResult<Boolean> saveUserCollect(@RequestBody UserCollectPojo userCollect);
}
