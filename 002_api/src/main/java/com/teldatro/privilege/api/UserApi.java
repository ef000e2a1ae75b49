/*
 * Declares a Spring Cloud OpenFeign client through which other modules call the user endpoints of
 * the teldatro-privilege service. The interface holds no logic or state; Feign builds an
 * implementation that turns each method call into an HTTP request on a path under
 * /teldatro-privilege/feign/user/. Lookups by user, group or enterprise, role, grade, department,
 * token, phone or login name use GET with query parameters. Batch and filter calls POST a JSON
 * body, often a Map whose keys are read only by the server. Each method returns a BaseResult
 * wrapper, which callers must unwrap and check themselves.
 */
package com.teldatro.privilege.api;

import com.teldatro.privilege.pojo.SimplePojo;
import com.teldatro.privilege.pojo.UsersNewPojo;
import com.teldatro.privilege.pojo.UsersPojo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.vo.LoginUserVo;
import com.teldatro.privilege.vo.UsersVo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The url placeholder defaults to empty, so unless LOCAL_CONTROL_URL is set Feign resolves the
 * address by the service name teldatro-privilege. Several clients in this package share that name,
 * and the separate contextId keeps their Spring beans and configurations apart. Parameters marked
 * required = false, such as groupId or depId, may be passed as null. Two credentials travel
 * differently: getTokenByUserId sends authenticator as an HTTP header, while getTokenByUser and
 * getTokenAndSendMessageByUser send it as a query parameter. getTokenWithAccessToken is a POST but
 * still carries its token as a query parameter, not a body.
 */
@FeignClient(value = "teldatro-privilege", url = "${LOCAL_CONTROL_URL:}", contextId = "UserApi")
public interface UserApi {


    /**
     * 判断是否为超级管理员
     *
     * @param userId  用户ID
     * @param groupId 企业ID
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/isSuperAdmin")
    BaseResult<Boolean> isSuperAdmin(@RequestParam("userId") Integer userId,
                                     @RequestParam(value = "groupId", required = false) Integer groupId);

    /**
     * 判断用户是否为系统管理员
     *
     * @param userId  用户ID
     * @param groupId 企业ID
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/isSystemAdmin")
    BaseResult<Boolean> isSystemAdmin(@RequestParam("userId") Integer userId,
                                      @RequestParam(value = "groupId", required = false) Integer groupId);


    /**
     * 判断是否为用户管理员
     *
     * @param userId  用户ID
     * @param groupId 企业ID
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/isUserManagerRole")
    BaseResult<Boolean> isUserManagerRole(@RequestParam("userId") Integer userId,
                                          @RequestParam(value = "groupId", required = false) Integer groupId);


    /**
     * 查看多个角色中是否有超级管理员或者系统管理员和用户管理员角色
     * 或者用户中是否有超级管理员
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/checkAuthUser")
    BaseResult<Boolean> checkAuthUser(@RequestBody Map<String, Object> params);

    /**
     * 根据企业ID和角色ID得到用户
     *
     * @param roleIds
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserByRoleIds")
    BaseResult<List<UsersPojo>> getUserByRoleIds(@RequestParam("roleIds") String roleIds,
                                                 @RequestParam("groupId") Integer groupId);

    /**
     * 获取具有指定权限的用户
     *
     * @param roleIds
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getPrivilegeUserByRoleIds")
    BaseResult<List<UsersPojo>> getPrivilegeUserByRoleIds(@RequestParam("userId") Integer userId,
                                                           @RequestParam("roleIds") String roleIds,
                                                           @RequestParam("groupId") Integer groupId);

    /**
     * 传入角色是的用户列表
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUserMapByRoleIds")
    BaseResult<Map<Integer, List<UsersPojo>>> getUserMapByRoleIds(@RequestBody Map<String, Object> params);

    /**
     * 获得企业下所有人
     *
     * @param roleIds
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getAllUserByRoleIds")
    BaseResult<List<UsersPojo>> getAllUserByRoleIds(@RequestParam("roleIds") String roleIds,
                                                    @RequestParam("groupId") Integer groupId);

    /**
     * 获得用户信息
     *
     * @param userId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUsersById")
    BaseResult<UsersPojo> getUsersById(@RequestParam("userId") Integer userId);

    /**
     * 得到用户信息
     *
     * @param list
     * @param groupId
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUsersAndRoleByIds")
    BaseResult<List<UsersPojo>> getUsersAndRoleByIds(@RequestBody List<Integer> list,
                                                     @RequestParam("groupId") Integer groupId);

    /**
     * 获得用户信息
     *
     * @param userId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUsersPojoById")
    BaseResult<UsersNewPojo> getUsersPojoById(@RequestParam("userId") Integer userId);

    /**
     * 根据企业Id获取所有用户
     *
     * @param groupId
     * @param showFrozen
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserListByGroupId")
    BaseResult<List<UsersPojo>> getUserListByGroupId(@RequestParam("groupId") Integer groupId,
                                                     @RequestParam("showFrozen") Integer showFrozen);

    /**
     * 获取企业所有用户id
     *
     * @param groupId
     * @param showFrozen
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserIdListByGroupId")
    BaseResult<List<Integer>> getUserIdListByGroupId(@RequestParam("groupId") Integer groupId,
                                                     @RequestParam("showFrozen") Integer showFrozen);


    /**
     * 根据用户名获得用户对象
     *
     * @param userName
     * @param enterpriseId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUsersByUserName")
    BaseResult<UsersPojo> getUsersByUserName(@RequestParam("userName") String userName,
                                             @RequestParam("enterpriseId") Integer enterpriseId);

    /**
     * 根据ID获得用户列表
     *
     * @param ids
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUsersListByIds")
    BaseResult<List<UsersPojo>> getUsersListByIds(@RequestParam("userIds") String ids);

    /**
     * 根据用户名列表得用户信息
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUsersListByUserNameList")
    BaseResult<List<UsersPojo>> getUsersListByUserNameList(@RequestBody Map<String, Object> params);

    /**
     * 根据ID列表得用户信息
     *
     * @param userIdList
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUsersListByIdList")
    BaseResult<List<UsersPojo>> getUsersListByIdList(@RequestParam("userIdList") List<Integer> userIdList);

    /**
     * 根据ID列表得用户对象
     *
     * @param ids
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUsersListPostByIds")
    BaseResult<List<UsersPojo>> getUsersListPostByIds(@RequestBody List<Integer> ids);

    /**
     * 获得对应用户上级
     * 层级控制
     *
     * @param userId 用户ID
     * @param level  需要获取第几级的上级 从1开始 0为本人
     * @param depId  部门ID
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserLeaderByNum")
    BaseResult<UsersPojo> getUserLeaderByNum(@RequestParam(value = "userId", required = false) Integer userId,
                                             @RequestParam("level") Integer level,
                                             @RequestParam(value = "depId", required = false) Integer depId);


    /**
     * 获得对应用户上级
     *
     * @param userId 用户ID
     * @param level  级别
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserLeaderByLevel")
    BaseResult<UsersPojo> getUserLeaderByLevel(@RequestParam("userId") Integer userId,
                                               @RequestParam("level") Integer level);

    /**
     * 根据用户及级别查找各级上级
     *
     * @param userId 用户ID
     * @param level  需要向上查找几级 从1开始 0为本人
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserLeaderListByNum")
    BaseResult<List<UsersPojo>> getUserLeaderListByNum(@RequestParam("userId") Integer userId,
                                                       @RequestParam("level") Integer level);


    /**
     * 获得用户员数据管理角色的对应map
     *
     * @param userId
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserManagerRoleMap")
    BaseResult<Map<String, Boolean>> getUserManagerRoleMap(@RequestParam("userId") Integer userId,
                                                           @RequestParam("groupId") Integer groupId);


    /**
     * 获取企业所有数据管理员信息
     *
     * @param enterpriseId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getEnterpriseStorers")
    BaseResult<List<UsersPojo>> getEnterpriseStorers(@RequestParam("enterpriseId") Integer enterpriseId);


    /**
     * 获取企业所有数据管理员信息
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getEnterpriseStorersMap")
    BaseResult<Map<Integer, List<UsersPojo>>> getEnterpriseStorersMap(@RequestBody Map<String, Object> params);


    /**
     * 获取企业所有超级管理员
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getEnterpriseSupersMap")
    BaseResult<Map<Integer, List<UsersPojo>>> getEnterpriseSupersMap(@RequestBody Map<String, Object> params);

    /**
     * 获取企业所有超级管理员列表
     *
     * @param groupId,加入了冻结的过滤
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getSuperAdminByGroupId")
    BaseResult<List<UsersPojo>> getSuperAdminByGroupId(@RequestParam("groupId") Integer groupId);


    /**
     * 根据用户获取个人登录信息
     *
     * @param token
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserByToken")
    BaseResult<UsersVo> getUserByToken(@RequestParam("token") String token);


    /**
     * 根据用户获取个人登录信息
     *
     * @param token
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserByTokenNew")
    BaseResult<UsersVo> getUserByTokenNew(@RequestParam("token") String token);


    /**
     * 首次登录获取基础数据
     *
     * @param userId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserInfo")
    BaseResult<UsersVo> getUserInfo(@RequestParam("userId") Integer userId);


    /**
     * 去除redis登录错误黑名单
     *
     * @param userName
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/removeLoginBlack")
    BaseResult removeLoginBlack(@RequestParam("userName") String userName);

    /**
     * 根据部门和角色名称查询用户列表
     *
     * @param depId
     * @param roleName 角色名称
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUsersByDepIdAndRoleName")
    BaseResult<List<UsersPojo>> getUsersByDepIdAndRoleName(@RequestParam("depId") Integer depId,
                                                           @RequestParam("roleName") String roleName);


    /**
     * 根据部门和角色ID查询用户列表
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUsersByDepIdAndRoleId")
    BaseResult<List<UsersPojo>> getUsersByDepIdAndRoleId(@RequestBody Map<String, Object> params);


    /**
     * 根据部门和角色ID批量查询用户列表
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/batchGetUsersByDepIdAndRoleId")
    public BaseResult<Map<Integer, List<UsersPojo>>> batchGetUsersByDepIdAndRoleId(@RequestBody Map<String, Object> params);


    /**
     * 根据部门获取角色对应的用户map
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUsersMapByDepIdAndRoleId")
    public BaseResult<Map<Integer, List<UsersPojo>>> getUsersMapByDepIdAndRoleId(@RequestBody Map<String, Object> params);


    /**
     * 根据部门和角色列表 获取用户id列表
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUserIdsByDepIdAndRoleId")
    public BaseResult<List<Integer>> getUserIdsByDepIdAndRoleId(@RequestBody Map<String, Object> params);

    /**
     * 根据职务获取用户ID列表
     *
     * @param gradesId
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUsersByGradesId")
    public BaseResult<List<Integer>> getUsersByGradesId(@RequestParam("gradesId") Integer gradesId,
                                                        @RequestParam("groupId") Integer groupId);


    /**
     * 根据用户id获取用户token
     *
     * @param authenticator
     * @param userId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getTokenByUserId")
    public BaseResult<LoginUserVo> getTokenByUserId(@RequestHeader("authenticator") Integer authenticator, @RequestParam("userId") Integer userId);


    /**
     * 根据名称搜索合适的用户
     *
     * @param enterpriseId
     * @param roleName
     * @param showName
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/searchUsersByRoleName")
    public BaseResult<List<UsersVo>> searchUsersByRoleName(@RequestParam("enterpriseId") Integer enterpriseId,
                                                           @RequestParam("roleName") String roleName, @RequestParam("showName") String showName);

    /**
     * 批量获得超级管理员
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getBatchSuperByUserIds")
    public BaseResult<List<Integer>> getBatchSuperByUserIds(@RequestBody Map<String, Object> params);


    /**
     * 批量获取拥有角色的用户ID接口
     *
     * @param simplePojo
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUserByRoleIdsNullGroupId")
    public BaseResult<List<Integer>> getUserByRoleIdsNullGroupId(@RequestBody SimplePojo simplePojo);


    /**
     * 获取拥有这些职务的用户列表
     *
     * @param simplePojo
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUserByGradeIdsNullGroupId")
    public BaseResult<List<UsersPojo>> getUserByGradeIdsNullGroupId(@RequestBody SimplePojo simplePojo);

    /**
     * 过滤出多个角色组合中拥有其中一个角色的用户id
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getHasRoleIdUserIdByGroupId")
    public BaseResult<List<UsersPojo>> getHasRoleIdUserIdByGroupId(@RequestBody Map<String, Object> params);


    /**
     * 过滤出拥有指定权限的用户id列表
     *
     * @param params
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getHasPrivilegeUserIdList")
    BaseResult<List<Integer>> getHasPrivilegeUserIdList(@RequestBody Map<String, Object> params);


    /**
     * 批量解除绑定
     */
    @PostMapping("/teldatro-privilege/feign/user/batchUnbindPhone")
    BaseResult batchUnbindPhone(@RequestBody Map<String, Object> params);


    /**
     * 批量冻结用户
     */
    @PostMapping("/teldatro-privilege/feign/user/userBatchFreezeSdk")
    BaseResult userBatchFreezeSdk(@RequestBody Map<String, Object> param);


    /**
     * 根据用户名模糊搜索用户列表
     *
     * @param showName
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserListByLikeShowName")
    BaseResult<List<UsersPojo>> getUserListByLikeShowName(@RequestParam("showName") String showName,
                                                          @RequestParam("groupId") Integer groupId);

    /**
     * 删除用户的角色
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/removeUserRoles")
    BaseResult<Boolean> removeUserRoles(@RequestBody Map<String,Object> params);


    /**
     * 获取拥有创建用户的权限的用户
     *
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserByRoleIdsAndUserId")
    BaseResult<List<UsersPojo>> getUserByRoleIdsAndUserId(@RequestParam("userId") Integer userId,
                                                          @RequestParam(value = "groupId", required = false) Integer groupId,
                                                          @RequestParam(value = "name", required = false) String name);



    /**
     * 根据用户id获取用户token
     *
     * @param authenticator
     * @param userId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getTokenByUser")
    BaseResult<LoginUserVo> getTokenByUser(@RequestParam("authenticator") String authenticator, @RequestParam("userId") Integer userId);


    /**
     * 根据登录名查询用户
     * @param userName
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserByUserName")
    BaseResult<UsersPojo> getUserByUserName(@RequestParam("userName") String userName);

    /**
     * 根据手机号码查询用户
     *
     * @param groupId 企业id
     * @param mobilePhone 手机号
     * @param countryCode 国家编码
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserByPhone")
    BaseResult<UsersPojo> getUserByPhone(@RequestParam("groupId") Integer groupId,
                                         @RequestParam("mobilePhone") String mobilePhone,
                                         @RequestParam("nationalCode") String countryCode);


    /**
     * 根据工号，返回一个用户对象信息
     * @param groupId 企业id
     * @param employeeNumber 工号
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserByEmployeeNumber")
    BaseResult<UsersPojo> getUserByEmployeeNumber(@RequestParam("groupId") Integer groupId,
                                                  @RequestParam("employeeNumber") String employeeNumber);


    /**
     * 获取用户信息+角色组+模块权限树
     *
     * @param userId
     * @param groupId
     * @param privilegeName
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserRoleAndPrivilege")
    BaseResult getUserRoleAndPrivilege(@RequestParam("userId") Integer userId,
                                       @RequestParam("groupId") Integer groupId,
                                       @RequestParam("privilegeName") String privilegeName);


    /**
     * 获取用户信息+角色+职务+部门
     *
     * @param userIds
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getUserAndDutiesByIdList")
    BaseResult<List<UsersNewPojo>> getUserAndDutiesByIdList(@RequestBody List<Integer> userIds,
                                                            @RequestParam("groupId") Integer groupId);

    /**
     * 需要企业内所填角色id 或者code，查询到用户列表，包含角色列表及部门列表
     * @param groupId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserListByRole")
    public BaseResult<List<UsersPojo>> getUserListByRole(@RequestParam(value = "roleId", required = false) Integer roleId,
                                                         @RequestParam(value = "roleCode", required = false) String roleCode,
                                                         @RequestParam("groupId" ) Integer groupId,
                                                         @RequestParam(value = "isFrozen", required = false) Integer isFrozen);


    /**
     * 获取用户详细信息、包括角色与部门信息
     * @param userId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getUserInfoContainRoleAndDep")
    BaseResult<UsersVo> getUserInfoContainRoleAndDep(@RequestParam("userId") Integer userId);


    /**
     * 根据accessToken获取登录信息
     * @param accessToken
     * @return
     */
    @PostMapping("/teldatro-privilege/feign/user/getTokenWithAccessToken")
    BaseResult<LoginUserVo> getTokenWithAccessToken(@RequestParam("accessToken") String accessToken);



    /**
     * 登录需要  保存用户登录信息及保存定时任务中获取平台消息
     * @param authenticator
     * @param userId
     * @return
     */
    @GetMapping("/teldatro-privilege/feign/user/getTokenAndSendMessageByUser")
    BaseResult<LoginUserVo> getTokenAndSendMessageByUser( @RequestParam("authenticator") String authenticator,
                                                          @RequestParam("userId") Integer userId);

    /**
     * Sends only the privilege name as a query parameter, with no user, group or enterprise
     * argument unlike most lookups above, and unwraps to a list of integer ids inside BaseResult.
     */
    @GetMapping("/teldatro-privilege/feign/user/getHasPrivilegeSuperIdList")
    BaseResult<List<Integer>> getHasPrivilegeSuperIdList(@RequestParam(value = "privilegeName") String privilegeName);
}
