/*
 * Declares the Feign client that other services use to call the privilege endpoints of
 * teldatro-privilege, with each method mapped to one HTTP call under
 * /teldatro-privilege/feign/privilege that returns the BaseResult wrapper. Lookups by user and
 * group mostly go as GET query parameters, while batch and sync operations post either a typed
 * object or a loose Map<String, Object> serialized as a JSON object. In the map-based methods the
 * key names form a contract with the server that the compiler cannot check. The interface holds no
 * state, and Spring builds a proxy bean for it under the PrivilegeApi contextId.
 */
package com.teldatro.privilege.api;

import com.teldatro.privilege.mo.ImportUserMo;
import com.teldatro.privilege.mo.SaveUserPrivilegesMo;
import com.teldatro.privilege.pojo.PrivilegesPojo;
import com.teldatro.privilege.pojo.UserPrivilegesPojo;
import com.teldatro.privilege.pojo.UsersPojo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.vo.PrivilegesModulesVo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * PrivilegeApi
 *
 *
 */
@FeignClient(value = "teldatro-privilege", contextId = "PrivilegeApi", url = "${LOCAL_CONTROL_URL:}")
public interface PrivilegeApi {

    /**
     * Check user privilege
     * @param userId, groupId, privilege
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/privilege/hasPrivileges")
    BaseResult<Boolean> hasPrivileges(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId, @RequestParam("privilege") String privilege);

    /**
     * Unlike hasPrivileges, the inputs go in a JSON body built from whatever keys the map holds.
     * The reply maps String keys to Boolean values, so unboxing an entry that is absent or null
     * into a boolean throws a NullPointerException.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/hasPrivilegesMap")
    BaseResult<Map<String,Boolean>> hasPrivilegesMap(@RequestBody Map<String, Object> map);

    /**
     * Posts the map as a JSON body and returns the matching users as UsersPojo objects rather than
     * plain ids.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/hasCoursePrivilegesUserList")
    BaseResult<List<UsersPojo>>  hasCoursePrivilegesUserList(@RequestBody Map<String, Object> map);

    /**
     * Same query-string shape as hasPrivileges but with no userId, so the check is made for the
     * group alone. The Boolean data should be null-checked before unboxing.
     */
    @GetMapping("/teldatro-privilege/feign/privilege/enterpriseHasPrivileges")
    BaseResult<Boolean> enterpriseHasPrivileges(@RequestParam("groupId") Integer groupId, @RequestParam("privilege") String privilege);

    /**
     * Check enterprise product
     * @param groupId, product
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/privilege/enterpriseHasProduct")
    BaseResult<Boolean> enterpriseHasProduct(@RequestParam("groupId") Integer groupId, @RequestParam("product") String product);

    /**
     * Query user privileges
     * @param userId, groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/privilege/getUserPrivileges")
    BaseResult<List<PrivilegesPojo>> getUserPrivileges(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

    /**
     * Add user privileges
     * @param userPrivilegesPojo
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/privilege/insterUserPrivileges")
    BaseResult<Boolean> insterUserPrivileges(@RequestBody UserPrivilegesPojo userPrivilegesPojo);

    /**
     * Add users privileges
     * @param userPrivilegesPojos
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/privilege/batchInsterUserPrivileges")
    BaseResult<Boolean> batchInsterUserPrivileges(@RequestBody List<UserPrivilegesPojo> userPrivilegesPojos);

    /**
     * Save user privileges
     * @param saveUserPrivilegesMo
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/privilege/saveUserPrivileges")
    BaseResult<Boolean> saveUserPrivileges(@RequestBody SaveUserPrivilegesMo saveUserPrivilegesMo);

    /**
     * Delete user privileges
     * @param userId, groupId
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/privilege/deleteUserPrivileges")
    BaseResult<Boolean> deleteUserPrivileges(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

    /**
     * Delete user privileges，userId, privilegeId
     * @param userId, groupId, privilegeId
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/privilege/deleteUserPrivilegesByUserAndPrivilegeId")
    BaseResult<Boolean> deleteUserPrivilegesByUserAndPrivilegeId(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId, @RequestParam("privilegeId") Integer privilegeId);

    /**
     * Update user privileges
     * @param userPrivilegesPojo
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/privilege/updateUserPrivileges")
    BaseResult<Boolean> updateUserPrivileges(@RequestBody UserPrivilegesPojo userPrivilegesPojo);

    /**
     * get PrivilegesPojoList
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/privilege/getPrivilegesByGroupId")
    BaseResult<List<PrivilegesPojo>> getPrivilegesByGroupId(@RequestParam("groupId") Integer groupId);

    /**
     * Takes the same userId and groupId query parameters and returns the same List<PrivilegesPojo>
     * type as getUserPrivileges. It calls a separate path, so the two are not interchangeable.
     */
    @GetMapping("/teldatro-privilege/feign/privilege/getUserPrivilegesModule")
    BaseResult<List<PrivilegesPojo>> getUserPrivilegesModule(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

    /**
     * 添加企业权限 用于初始化
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/privilege/addEnterprisePrivilege")
    BaseResult<Boolean> addEnterprisePrivilege(@RequestBody Map<String, Object> params);

    /**
     * 导入用户
     * @param importUserMo
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/privilege/importUser")
    BaseResult<Boolean> importUser(@RequestBody ImportUserMo importUserMo);



    /**
     * 保存店长的岗位
     * @param userId
     * @param roleId
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/privilege/saveUserManagersPrivilege")
    BaseResult<Boolean> saveUserManagersPrivilege(@RequestParam("userId") Integer userId,
                                                  @RequestParam("roleId") Integer roleId);

    /**
     * Gets the rights based on the role ID
     * @param roleIds
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/privilege/getPrivilegeIdsByRoleIds")
    BaseResult<List<Integer>> getPrivilegeIdsByRoleIds(@RequestParam("roleIds")List<Integer> roleIds, @RequestParam("groupId") Integer groupId);

    /**
     * Get a list of modules based on type
     * @param type
     * @param isAppModule
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/privilege/getModuleList")
    BaseResult<List<PrivilegesModulesVo>> getModuleList(@RequestParam("type") Integer type,@RequestParam(value = "isAppModule",required = false) Integer isAppModule);

    /**
     * Batch synchronization of role permissions
     */
    @PostMapping("/teldatro-privilege/feign/privilege/batchSyncRolePrivilege")
    BaseResult<Boolean> batchSyncRolePrivilege(@RequestBody  Map<String, Object> params);

    /**
     * Batch synchronize privileges
     */
    @PostMapping("/teldatro-privilege/feign/privilege/importDepBatchSyncRolePrivilege")
    BaseResult<Boolean> importDepBatchSyncRolePrivilege(@RequestBody  Map<String, Object> params);

    /**
     * Queries the id of an enterprise with a specified permission
     */
    @GetMapping("/teldatro-privilege/feign/privilege/getEnterpriseIdsByPrivileges")
    BaseResult<List<Integer>> getEnterpriseIdsByPrivileges(@RequestParam("privilege") String privilege);

    /**
     * Posts the map as a JSON body and returns only a Boolean outcome. The docking methods below
     * share this shape and differ only in path and in the keys the server reads.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/dockingRolePrivilege")
    BaseResult<Boolean> dockingRolePrivilege(@RequestBody  Map<String, Object> params);

    /**
     * Same map-in, Boolean-out shape as dockingRolePrivilege, sent to its own endpoint.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/dockingUserRole")
    BaseResult<Boolean> dockingUserRole(@RequestBody  Map<String, Object> params);

    /**
     * Map body with a Boolean result. The keys it needs are not fixed by this signature.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/addCasualUserPrivileges")
    BaseResult<Boolean> addCasualUserPrivileges(@RequestBody  Map<String, Object> params);

    /**
     * Posts to a separate path from dockingUserRole even though both take the same kind of map.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/dockingUserRoleByMiJue")
    BaseResult<Boolean> dockingUserRoleByMiJue(@RequestBody  Map<String, Object> params);

    /**
     * Saves or deletes user roles
     */
    @PostMapping("/teldatro-privilege/feign/privilege/saveOrDeletedUserRoleByMiJue")
    BaseResult<Boolean> saveOrDeletedUserRoleByMiJue(@RequestBody  Map<String, Object> params);

    /**
     * Batch synchronizes user permissions and deletes the current entity
     */
    @PostMapping("/teldatro-privilege/feign/privilege/batchSyncRolePrivilegeDeleteByUser")
    BaseResult<Boolean> batchSyncRolePrivilegeDeleteByUser(@RequestBody  Map<String, Object> params);

    /**
     * Job synchronization
     */
    @PostMapping("/teldatro-privilege/feign/privilege/updateUserRolePrivilege")
    BaseResult<Boolean> updateUserRolePrivilege(@RequestBody  Map<String, Object> params);

    /**
     * Permission and job synchronization
     */
    @PostMapping("/teldatro-privilege/feign/privilege/updateRolePrivilegeSdk")
    BaseResult<Boolean> updateRolePrivilegeSdk(@RequestBody  Map<String, Object> params);

    /**
     * Permission key List
     */
    @PostMapping("/teldatro-privilege/feign/privilege/getPrivilegeModuleIdByKey")
    BaseResult<Map<String, List<Integer>>> getPrivilegeModuleIdByKey(@RequestBody  Map<String, Object> params);

    /**
     * Although this is a POST, it sends no body and carries userId only in the query string.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/saveUserAgencyPrivilegeApi")
    BaseResult<Boolean> saveUserAgencyPrivilegeApi(@RequestParam("userId") Integer userId);

    /**
     * Map body posted as JSON, with the role to act on passed through whatever keys the server
     * reads.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/saveRolePrivilegeByRoleId")
    BaseResult<Boolean> saveRolePrivilegeByRoleId(@RequestBody  Map<String, Object> params);

    /**
     * Same map-in, Boolean-out shape as the sync methods above, sent to its own path.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/updateUserRoleAndPrivilege")
    BaseResult<Boolean> updateUserRoleAndPrivilege(@RequestBody  Map<String, Object> params);


    /**
     * Add enterprise permission for initializing enterprise permission only
     */
    @PostMapping("/teldatro-privilege/feign/privilege/saveEnterprisePrivilege")
    BaseResult<Boolean> saveEnterprisePrivilege(@RequestBody  Map<String, Object> params);

    /**
     * Has the same signature as saveEnterprisePrivilege but posts to a separate path. Swapping one
     * for the other changes which server handler runs.
     */
    @PostMapping("/teldatro-privilege/feign/privilege/saveEnterprisePrivilegeFromCrm")
    BaseResult<Boolean> saveEnterprisePrivilegeFromCrm(@RequestBody  Map<String, Object> params);
    /**
     * Authority ID
     *
     */
    @PostMapping("/teldatro-privilege/feign/privilege/getPrivilegeIdsByRoleIdOrRoleCode")
    BaseResult<List<Integer>> getPrivilegeIdsByRoleIdOrRoleCode(@RequestBody Map<String, Object> params);
}
