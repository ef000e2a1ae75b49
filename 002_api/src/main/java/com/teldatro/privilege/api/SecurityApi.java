/*
 * Declares a Feign client with one call that posts a userId as a query parameter to
 * teldatro-privilege and gets back a String token.
 */
package com.teldatro.privilege.api;

import com.teldatro.privilege.response.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "teldatro-privilege", contextId = "SecurityApi", url = "${LOCAL_CONTROL_URL:}")
public interface SecurityApi {

    /**
     * No body is sent, and the token arrives as the BaseResult data.
     */
    @PostMapping("/teldatro-privilege/feign/security/getUserAccessToken")
    BaseResult<String> getUserAccessToken(@RequestParam("userId") Integer userId);
}
