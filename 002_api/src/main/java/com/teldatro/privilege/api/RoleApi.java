/*
 * Declares the Feign client for the role endpoints of teldatro-privilege, with every method
 * turning into one HTTP call under /teldatro-privilege/feign/role that is wrapped in BaseResult.
 * Single-user lookups send userId and groupId as query parameters, while batch reads and writes
 * post a JSON body: a Map, a list of ids or a typed Mo object. Several batch reads return maps
 * keyed by an Integer id, where a key missing from the reply yields null on get. The interface
 * keeps no state of its own.
 */
package com.teldatro.privilege.api;

import com.teldatro.privilege.mo.RoleMiddleIdsMo;
import com.teldatro.privilege.mo.RoleMiddleMo;
import com.teldatro.privilege.mo.UserDepartmentMo;
import com.teldatro.privilege.mo.UserRoleMo;
import com.teldatro.privilege.pojo.RolePojo;
import com.teldatro.privilege.pojo.RolesToOpenPojo;
import com.teldatro.privilege.response.BaseResult;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * RoleApi
 *
 *
 */
@FeignClient(value = "teldatro-privilege", contextId = "RoleApi", url = "${LOCAL_CONTROL_URL:}")
public interface RoleApi {

    /**
     * Get user level by group
     * @param userId, groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/role/getGradeList")
    BaseResult<List<RolePojo>> getGradeList(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);


    /**
     * A POST that sends userIds as one String query parameter rather than a list, so the caller
     * must join several ids into the form the server parses.
     */
    @PostMapping("/teldatro-privilege/feign/role/getUserRoles")
    BaseResult<Map<Integer,List<RolePojo>>> getUserRoles(@RequestParam("userIds") String userIds,@RequestParam("groupId") Integer groupId);


    /**
     * The inputs go in a map posted as JSON, and the reply groups RolePojo lists under Integer
     * keys.
     */
    @PostMapping("/teldatro-privilege/feign/role/getUserRoleList")
    BaseResult<Map<Integer,List<RolePojo>>> getUserRoleList(@RequestBody Map<String, Object> params);

    /**
     * Sends the ids as a bare JSON array body with no groupId. Each list in the reply sits under
     * an Integer key.
     */
    @PostMapping("/teldatro-privilege/feign/role/batchGetUserRoleList")
    BaseResult<Map<Integer,List<RolePojo>>> batchGetUserRoleList(@RequestBody List<Integer> userIds);

    /**
     * Get the current user role
     * @param userId, groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/role/getRoleIdsByUser")
    BaseResult<List<Integer>> getRoleIdsByUser(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);


    /**
     * Takes the same inputs as getRoleIdsByUser but returns full RolePojo objects instead of bare
     * ids.
     */
    @GetMapping("/teldatro-privilege/feign/role/getRolesByUser")
    BaseResult<List<RolePojo>> getRolesByUser(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

    /**
     * roleName is optional, and when it is null the parameter is left off the call.
     */
    @GetMapping("/teldatro-privilege/feign/role/getRoleListApiByUser")
    BaseResult<List<RolePojo>> getRoleListApiByUser(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId, @RequestParam(value = "roleName",required = false) String roleName);

    /**
     * Get the grade of the current user
     * @param userId, groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/role/getGradeByUser")
    BaseResult<RolePojo> getGradeByUser(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

    /**
     * Get the role information of the current user
     * @param userId, groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/role/getGradesByUserId")
    BaseResult<List<RolePojo>> getGradesByUserId(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

    /**
     * Get the role information by name
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/role/getRoleByName")
    BaseResult<RolePojo> getRoleByName(@RequestBody Map<String, Object> params);

    /**
     * Looks up a single role by id through a query parameter.
     */
    @GetMapping("/teldatro-privilege/feign/role/getRolePojoById")
    BaseResult<RolePojo> getRolePojoById(@RequestParam("roleId") Integer roleId);

    /**
     * The role ids are sent as a JSON array in the body.
     */
    @PostMapping("/teldatro-privilege/feign/role/getRolePojoByIdList")
    BaseResult<List<RolePojo>> getRolePojoByIdList(@RequestBody List<Integer> roleIds);

    /**
     * Get user information based on the enterprise (Is it a super manager)
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/role/getUserIsSuperAdminByGroupId")
    BaseResult<List<Map<Integer,Object>>> getUserIsSuperAdminByGroupId(@RequestParam("groupId") Integer groupId);

    /**
     * Get the role list (API version)
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/role/getRoleListApiByGroupId")
    BaseResult<List<RolePojo>> getRoleListApiByGroupId(@RequestParam("groupId") Integer groupId);

    /**
     * The locale travels as a query parameter in its string form, such as en_US for Locale.US.
     */
    @GetMapping("/teldatro-privilege/feign/role/getRoleListApiByGroupId2")
    BaseResult<List<RolePojo>> getRoleListApiByGroupId2(@RequestParam("userId") Integer userId,@RequestParam("groupId") Integer groupId, @RequestParam("locale") Locale locale);

    /**
     * Add user to role
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/role/roleAddUsersSdk")
    BaseResult<Boolean> roleAddUsersSdk(@RequestBody Map<String, Object> params);

    /**
     * Retry export task
     * @param taskId
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/role/retryExportTask")
    BaseResult<Boolean> retryExportTask(@RequestParam("taskId") Integer taskId);

    /**
     * Bulk save roles
     */
    @PostMapping("/teldatro-privilege/feign/role/batchSaveRoles")
    BaseResult batchSaveRoles(@RequestBody RoleMiddleMo roleMiddleMo);

    /**
     * Posts the same RoleMiddleMo as batchSaveRoles to a separate path. The raw BaseResult gives
     * its data no declared type.
     */
    @PostMapping("/teldatro-privilege/feign/role/batchSaveRolesModule")
    BaseResult batchSaveRolesModule(@RequestBody RoleMiddleMo roleMiddleMo);

    /**
     * Query role ids based on business ids
     */
    @PostMapping("/teldatro-privilege/feign/role/getRoleIdsByProjectIds")
    BaseResult<List<RoleMiddleIdsMo>> getRoleIdsByProjectIds(@RequestBody RoleMiddleIdsMo roleMiddleIdsMo);

    /**
     * Query role ids by grades
     */
    @PostMapping("/teldatro-privilege/feign/role/getRoleIdsByGrades")
    BaseResult<List<Integer>> getRoleIdsByGrades(@RequestBody Map<String, Object> params);

    /**
     * Batch delete ids
     */
    @PostMapping("/teldatro-privilege/feign/role/deletedRoleIdsByIds")
    BaseResult deletedRoleIdsByIds(@RequestBody Map<String, Object> params);

    /**
     * Bulk query role information
     */
    @PostMapping("/teldatro-privilege/feign/role/geteByGroupIdAndRoleIds")
    BaseResult<List<UserRoleMo>> geteByGroupIdAndRoleIds(@RequestBody List<Integer> roleIds, @RequestParam("groupId") Integer groupId);

    /**
     * 查询所有身份
     * @param userId
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/role/getUserRoleGradeList")
    BaseResult<List<RolePojo>> getUserRoleGradeList(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

    /**
     * The batch form of getUserRoleGradeList: inputs go in a map body and results come back
     * grouped under Integer keys.
     */
    @PostMapping("/teldatro-privilege/feign/role/batchGetUserRoleGradeList")
    BaseResult<Map<Integer,List<RolePojo>>> batchGetUserRoleGradeList(@RequestBody Map<String, Object> params);

    /**
     * 根据名字获取集团内同名角色
     *
     * @param map
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/role/getRoleListByName")
    BaseResult<List<RolePojo>> getRoleListByName(@RequestBody Map<String, Object> map);

    /**
     * Map body with a raw BaseResult, so the reply's data has no declared type.
     */
    @PostMapping("/teldatro-privilege/feign/role/updateRole")
    BaseResult updateRole(@RequestBody Map<String, Object> map);

    /**
     * Map body posted as JSON. The raw BaseResult return leaves the data untyped.
     */
    @PostMapping("/teldatro-privilege/feign/role/syncAllStoreByRoleId")
    BaseResult syncAllStoreByRoleId(@RequestBody Map<String, Object> map);

    /**
     * Returns a map from Integer keys to lists of Integer ids, built from the keys given in the
     * body.
     */
    @PostMapping("/teldatro-privilege/feign/role/getDepIdListByRoleIdList")
    BaseResult<Map<Integer,List<Integer>>> getDepIdListByRoleIdList(@RequestBody Map<String, Object> params);

    /**
     * Returns a flat list of RolePojo, unlike the id-keyed maps that other batch reads return.
     */
    @PostMapping("/teldatro-privilege/feign/role/batchGetRoleListByIds")
    BaseResult<List<RolePojo>> batchGetRoleListByIds(@RequestBody Map<String, Object> map);

    /**
     * Uses the same map body as getRoleListByGroupIdToOpen but returns RolePojo instead of
     * RolesToOpenPojo.
     */
    @PostMapping("/teldatro-privilege/feign/role/getRoleListByGroupId")
    BaseResult<List<RolePojo>> getRoleListByGroupId(@RequestBody Map<String, Object> map);

    /**
     * Calls a separate path from getRoleListByGroupId and returns the RolesToOpenPojo shape.
     */
    @PostMapping("/teldatro-privilege/feign/role/getRoleListByGroupIdToOpen")
    BaseResult<List<RolesToOpenPojo>> getRoleListByGroupIdToOpen(@RequestBody Map<String, Object> map);

    /**
     * Posts a RoleMiddleMo like batchSaveRoles but to the updateRoles path.
     */
    @PostMapping("/teldatro-privilege/feign/role/updateRoles")
    BaseResult updateRoles(@RequestBody RoleMiddleMo roleMiddleMo);

    /**
     * Map body with a Boolean result, sent to a different path from roleAddUsersSdk.
     */
    @PostMapping("/teldatro-privilege/feign/role/roleBatchAddUsers")
    BaseResult<Boolean> roleBatchAddUsers(@RequestBody Map<String, Object> params);

    /**
     * The reply maps each Integer key to a single String rather than to a list of roles.
     */
    @PostMapping("/teldatro-privilege/feign/role/getGroupUserRoleList")
    BaseResult<Map<Integer,String>> getGroupUserRoleList(@RequestBody Map<String, Object> map);

    /**
     * The reply is keyed by String, and each value is one Integer.
     */
    @PostMapping("/teldatro-privilege/feign/role/getRoleIdsByPositionName")
    BaseResult<Map<String, Integer>> getRoleIdsByPositionName(@RequestBody Map<String, Object> params);

    /**
     * Map body posted as JSON. Only a Boolean outcome comes back.
     */
    @PostMapping("/teldatro-privilege/feign/role/batchAddRolesToUsers")
    BaseResult<Boolean> batchAddRolesToUsers(@RequestBody Map<String, Object> params);

    /**
     * Sends the UserDepartmentMo list as a JSON array body.
     */
    @PostMapping("/teldatro-privilege/feign/role/batchAddRoleDepartments")
    BaseResult<Boolean> batchAddRoleDepartments(@RequestBody List<UserDepartmentMo> userDepartmentMos);
    /**
     * Inputs go in a map body, and the RolePojo lists come back grouped under Integer keys.
     */
    @PostMapping("/teldatro-privilege/feign/role/getRolesMapByDepIdAndUserId")
    BaseResult<Map<Integer,List<RolePojo>>> getRolesMapByDepIdAndUserId(@RequestBody Map<String, Object> params);

    /**
     * filterFroze declares a default of false. Passing Boolean.FALSE explicitly gives the same
     * request without relying on how that default is applied.
     */
    @GetMapping("/teldatro-privilege/feign/role/getHasAnyRoleUserIds")
    BaseResult<List<Integer>> getHasAnyRoleUserIds(@RequestParam("groupId") Integer groupId, @RequestParam(value = "filterFroze",defaultValue = "false") Boolean filterFroze);

    /**
     * Same query shape as getHasAnyRoleUserIds, sent to a separate path.
     */
    @GetMapping("/teldatro-privilege/feign/role/getNoRoleUserIds")
    BaseResult<List<Integer>> getNoRoleUserIds(@RequestParam("groupId") Integer groupId, @RequestParam(value = "filterFroze",defaultValue = "false") Boolean filterFroze);

    /**
     * Returns a single Integer, so a null data value must be checked before unboxing.
     */
    @GetMapping("/teldatro-privilege/feign/role/getRole")
    BaseResult<Integer> getRole(@RequestParam("userId") Integer userId, @RequestParam("groupId") Integer groupId);

}
