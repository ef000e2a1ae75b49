/*
 * Declares a Feign client for two calls to the teldatro-privilege service under /feign/gt, where
 * register sends a user agent and IP address and gets back a map keyed by string. sendValidateCode
 * posts a challenge, three optional second-stage values, a code, a page code and the same client
 * details. Every argument travels in the query string and neither call sends a body.
 */
package com.teldatro.privilege.api;

import com.teldatro.privilege.response.BaseResult;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Shares the teldatro-privilege name with the other clients. The distinct contextId is what lets
 * them coexist as separate beans.
 */
@FeignClient(value = "teldatro-privilege", contextId = "GeetestApi", url = "${LOCAL_CONTROL_URL:}")
public interface GeetestApi {

    @GetMapping("/teldatro-privilege/feign/gt/register")
    BaseResult<Map<String,Object>> register(@RequestParam("userAgent") String userAgent, @RequestParam("ipAddress") String ipAddress);

    /**
     * The Java names secChallenge, secValidate and secCode go out as the lower-case parameters
     * secchallenge, secvalidate and seccode. The raw BaseResult return gives the reply's data no
     * declared type.
     */
    @PostMapping("/teldatro-privilege/feign/gt/sendValidateCode")
    BaseResult sendValidateCode(@RequestParam("challenge") String challenge,@RequestParam(value = "secchallenge",required = false) String secChallenge ,@RequestParam(value = "secvalidate",required = false) String secValidate ,
                                          @RequestParam(value = "seccode",required = false) String secCode ,
                                          @RequestParam("valCode") String valCode,
                                          @RequestParam("pageCode") String pageCode,
                                          @RequestParam("userAgent") String userAgent, @RequestParam("ipAddress") String ipAddress);

}
