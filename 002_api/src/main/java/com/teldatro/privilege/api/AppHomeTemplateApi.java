package com.teldatro.privilege.api;

import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.vo.AdvertisementVo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The url placeholder defaults to empty when LOCAL_CONTROL_URL is unset, and Feign then resolves
 * the teldatro-privilege service by name. contextId keeps this client's bean apart from the other
 * clients that share that name.
 */
@FeignClient(value = "teldatro-privilege", url = "${LOCAL_CONTROL_URL:}", contextId = "AppHomeTemplateApi")
public interface AppHomeTemplateApi {


    /**
     * Declared as a raw BaseResult, so any data in the reply stays untyped and the caller has to
     * cast it.
     */
    @PostMapping(value = "/teldatro-privilege/feign/template/initTemplate")
    @ResponseBody
    BaseResult initTemplate(@RequestBody Map<String, Object> params);

    @PostMapping(value = "/teldatro-privilege/feign/template/getAdvertisements")
    @ResponseBody
    BaseResult<List<AdvertisementVo>> getAdvertisements(@RequestBody Map<String, Object> params);

}
