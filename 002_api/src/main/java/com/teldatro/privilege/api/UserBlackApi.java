package com.teldatro.privilege.api;

import com.teldatro.privilege.response.BaseResult;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 用户黑名单
 */
@FeignClient(value = "teldatro-privilege", contextId = "UserBlackApi", url = "${LOCAL_CONTROL_URL:}")
public interface UserBlackApi {


    /**
     * 添加黑名单
     */
    @RequestMapping("/teldatro-privilege/feign/userBlack/addBlack")
    BaseResult<Map<String,Object>> addBlack(@RequestParam(value = "userName") String userName, @RequestParam(value = "needInsert") Integer needInsert);

    /**
     *  去除黑名单
     */
    @RequestMapping("/teldatro-privilege/feign/userBlack/removeBlack")
    BaseResult removeBlack(@RequestParam(value = "userName") String userName, @RequestParam(value = "blackUserNameRedis", required = false) String blackUserNameRedis);
}
