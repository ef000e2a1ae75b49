package com.teldatro.privilege.api;

import com.teldatro.privilege.mo.RoleChangeHistoryMo;
import com.teldatro.privilege.response.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * contextId separates this client's bean from the other teldatro-privilege clients. The empty url
 * default falls back to resolving by service name.
 */
@FeignClient(value = "teldatro-privilege", contextId = "RoleChangeHistoryApi", url = "${LOCAL_CONTROL_URL:}")
public interface RoleChangeHistoryApi {

    /**
     * Save the role change log
     * @param roleChangeHistoryMo
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/roleChangeHistory/saveRoleChangeHistory")
    BaseResult saveRoleChangeHistory(@RequestBody RoleChangeHistoryMo roleChangeHistoryMo);
}
