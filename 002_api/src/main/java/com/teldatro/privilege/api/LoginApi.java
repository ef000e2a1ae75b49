/*
 * Declares a single-call Feign client that posts login details to the teldatro-privilege service
 * and returns the logged-in user.
 */
package com.teldatro.privilege.api;

import com.teldatro.privilege.mo.LoginMo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.vo.LoginUserVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * user General login.
 *
 */
@FeignClient(value = "teldatro-privilege", contextId = "LoginApi", url = "${LOCAL_CONTROL_URL:}")
public interface LoginApi {

    /**
     * Unlike the other paths in these clients, this one has no /feign segment. LoginMo is sent as
     * a JSON body.
     */
    @PostMapping("/teldatro-privilege/user/login")
    BaseResult<LoginUserVo> login(@RequestBody LoginMo loginMo);

}
