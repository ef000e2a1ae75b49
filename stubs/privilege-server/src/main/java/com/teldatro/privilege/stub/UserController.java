/* Stand-in for the teldatro-privilege service: users, administrators, leaders and login tokens. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.UserApi;
import com.teldatro.privilege.pojo.RolePojo;
import com.teldatro.privilege.pojo.SimplePojo;
import com.teldatro.privilege.pojo.UsersNewPojo;
import com.teldatro.privilege.pojo.UsersPojo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;
import com.teldatro.privilege.vo.LoginUserVo;
import com.teldatro.privilege.vo.UsersVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserController extends StandIn implements UserApi {

    private static final List<String> ADMIN_CODES = List.of(Store.SUPER_ADMIN, Store.SYSTEM_ADMIN, Store.USER_MANAGER);

    private static List<Integer> ids(Collection<Store.User> users) {
        return users.stream().map(Store.User::getId).distinct().toList();
    }

    private Store.User find(Predicate<Store.User> test) {
        return store.data.getUsers().stream().filter(test).findFirst().orElse(null);
    }

    private List<Store.User> inGroup(Integer groupId, Collection<Store.User> users) {
        return users.stream().filter(u -> u.getGroupId().equals(groupId)).toList();
    }

    private BaseResult<LoginUserVo> tokenFor(Integer userId) {
        Store.User user = store.user(userId);
        return user == null ? fail(ExceptionEnum.USER_NOT_EXISTS) : ok(LoginController.loginUser(user, store.token(store.tokens, userId)));
    }

    private BaseResult<UsersVo> userOfToken(String token) {
        Integer userId = store.tokens.get(token);
        return userId == null ? fail(ExceptionEnum.TOKEN_NOT_EXIT) : userOrMissing(store.vo(store.user(userId)));
    }

    @Override
    public BaseResult<Boolean> isSuperAdmin(Integer userId, Integer groupId) {
        return ok(store.hasRoleCode(userId, groupId, Store.SUPER_ADMIN));
    }

    @Override
    public BaseResult<Boolean> isSystemAdmin(Integer userId, Integer groupId) {
        return ok(store.hasRoleCode(userId, groupId, Store.SYSTEM_ADMIN));
    }

    @Override
    public BaseResult<Boolean> isUserManagerRole(Integer userId, Integer groupId) {
        return ok(store.hasRoleCode(userId, groupId, Store.USER_MANAGER));
    }

    /** Whether any of roleIds is an administrator role, or any of userIds a super administrator. */
    @Override
    public BaseResult<Boolean> checkAuthUser(Map<String, Object> params) {
        return ok(store.roles(ints(params.get("roleIds"))).stream().anyMatch(r -> ADMIN_CODES.contains(r.getRoleCode()))
                || ints(params.get("userIds")).stream().anyMatch(u -> store.hasRoleCode(u, integer(params, "groupId"), Store.SUPER_ADMIN)));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUserByRoleIds(String roleIds, Integer groupId) {
        return ok(store.pojos(inGroup(groupId, store.usersWithRoles(ints(roleIds), null)).stream().filter(u -> !Objects.equals(u.getIsFrozen(), 1)).toList()));
    }

    /** The other users that hold any of the roles. */
    @Override
    public BaseResult<List<UsersPojo>> getPrivilegeUserByRoleIds(Integer userId, String roleIds, Integer groupId) {
        return ok(getUserByRoleIds(roleIds, groupId).getData().stream().filter(u -> !u.getId().equals(userId)).toList());
    }

    @Override
    public BaseResult<Map<Integer, List<UsersPojo>>> getUserMapByRoleIds(Map<String, Object> params) {
        return ok(byKey(ints(params.get("roleIds")), r -> getUserByRoleIds(r.toString(), integer(params, "groupId")).getData()));
    }

    /** Everyone of the enterprise, frozen users too, or only the holders of roleIds where given. */
    @Override
    public BaseResult<List<UsersPojo>> getAllUserByRoleIds(String roleIds, Integer groupId) {
        List<Integer> ids = ints(roleIds);
        return ok(store.pojos(ids.isEmpty() ? store.usersOf(groupId, true) : inGroup(groupId, store.usersWithRoles(ids, null))));
    }

    @Override
    public BaseResult<UsersPojo> getUsersById(Integer userId) {
        return userOrMissing(store.pojo(store.user(userId)));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUsersAndRoleByIds(List<Integer> list, Integer groupId) {
        return ok(store.pojos(inGroup(groupId, store.users(list))));
    }

    @Override
    public BaseResult<UsersNewPojo> getUsersPojoById(Integer userId) {
        Store.User user = store.user(userId);
        return userOrMissing(user == null ? null : store.newPojo(user));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUserListByGroupId(Integer groupId, Integer showFrozen) {
        return ok(store.pojos(store.usersOf(groupId, Objects.equals(showFrozen, 1))));
    }

    @Override
    public BaseResult<List<Integer>> getUserIdListByGroupId(Integer groupId, Integer showFrozen) {
        return ok(ids(store.usersOf(groupId, Objects.equals(showFrozen, 1))));
    }

    @Override
    public BaseResult<UsersPojo> getUsersByUserName(String userName, Integer enterpriseId) {
        return userOrMissing(store.pojo(find(u -> u.getUserName().equals(userName) && u.getGroupId().equals(enterpriseId))));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUsersListByIds(String ids) {
        return ok(store.pojos(store.users(ints(ids))));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUsersListByUserNameList(Map<String, Object> params) {
        List<String> names = strs(params.get("userNames"));
        return ok(store.pojos(store.data.getUsers().stream().filter(u -> names.contains(u.getUserName())).toList()));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUsersListByIdList(List<Integer> userIdList) {
        return ok(store.pojos(store.users(userIdList)));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUsersListPostByIds(List<Integer> ids) {
        return ok(store.pojos(store.users(ids)));
    }

    /** The leader at that level above the user, or above the leader of department depId where no user is given. */
    @Override
    public BaseResult<UsersPojo> getUserLeaderByNum(Integer userId, Integer level, Integer depId) {
        Integer start = userId != null ? userId : store.data.getDepartments().stream().filter(d -> d.getId().equals(depId))
                .map(Store.Department::getLeaderId).findFirst().orElse(null);
        Store.User user = store.user(start);
        return user == null ? fail(ExceptionEnum.USER_NOT_EXISTS) : ok(store.pojo(store.leader(user, level)));
    }

    @Override
    public BaseResult<UsersPojo> getUserLeaderByLevel(Integer userId, Integer level) {
        return getUserLeaderByNum(userId, level, null);
    }

    /** The leaders from level 1 up to level, as far as there are any. */
    @Override
    public BaseResult<List<UsersPojo>> getUserLeaderListByNum(Integer userId, Integer level) {
        Store.User user = store.user(userId);
        if (user == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        List<UsersPojo> leaders = new ArrayList<>();
        for (Store.User leader = store.leader(user, 1); leader != null && leaders.size() < level; leader = store.leader(leader, 1)) {
            leaders.add(store.pojo(leader));
        }
        return ok(leaders);
    }

    /** For each administrator and data manager code, whether the user holds it. */
    @Override
    public BaseResult<Map<String, Boolean>> getUserManagerRoleMap(Integer userId, Integer groupId) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        List.of(Store.SUPER_ADMIN, Store.SYSTEM_ADMIN, Store.USER_MANAGER, Store.DATA_MANAGER)
                .forEach(c -> result.put(c, store.hasRoleCode(userId, groupId, c)));
        return ok(result);
    }

    @Override
    public BaseResult<List<UsersPojo>> getEnterpriseStorers(Integer enterpriseId) {
        return ok(store.pojos(store.usersWithCode(enterpriseId, Store.DATA_MANAGER)));
    }

    @Override
    public BaseResult<Map<Integer, List<UsersPojo>>> getEnterpriseStorersMap(Map<String, Object> params) {
        return ok(byKey(ints(params.get("groupIds")), g -> store.pojos(store.usersWithCode(g, Store.DATA_MANAGER))));
    }

    @Override
    public BaseResult<Map<Integer, List<UsersPojo>>> getEnterpriseSupersMap(Map<String, Object> params) {
        return ok(byKey(ints(params.get("groupIds")), g -> store.pojos(store.usersWithCode(g, Store.SUPER_ADMIN))));
    }

    @Override
    public BaseResult<List<UsersPojo>> getSuperAdminByGroupId(Integer groupId) {
        return ok(store.pojos(store.usersWithCode(groupId, Store.SUPER_ADMIN)));
    }

    @Override
    public BaseResult<UsersVo> getUserByToken(String token) {
        return userOfToken(token);
    }

    @Override
    public BaseResult<UsersVo> getUserByTokenNew(String token) {
        return userOfToken(token);
    }

    @Override
    public BaseResult<UsersVo> getUserInfo(Integer userId) {
        return userOrMissing(store.vo(store.user(userId)));
    }

    @Override
    public BaseResult removeLoginBlack(String userName) {
        return ok(store.blacklist.remove(userName));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUsersByDepIdAndRoleName(Integer depId, String roleName) {
        List<Integer> roleIds = store.data.getRoles().stream().filter(r -> r.getRoleName().equals(roleName)).map(RolePojo::getId).toList();
        return ok(store.pojos(store.usersWithRoles(roleIds, depId)));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUsersByDepIdAndRoleId(Map<String, Object> params) {
        return ok(store.pojos(store.usersWithRoles(List.of(integer(params, "roleId")), integer(params, "depId"))));
    }

    @Override
    public BaseResult<Map<Integer, List<UsersPojo>>> batchGetUsersByDepIdAndRoleId(Map<String, Object> params) {
        return ok(byKey(ints(params.get("depIds")), d -> store.pojos(store.usersWithRoles(List.of(integer(params, "roleId")), d))));
    }

    @Override
    public BaseResult<Map<Integer, List<UsersPojo>>> getUsersMapByDepIdAndRoleId(Map<String, Object> params) {
        return ok(byKey(ints(params.get("roleIds")), r -> store.pojos(store.usersWithRoles(List.of(r), integer(params, "depId")))));
    }

    @Override
    public BaseResult<List<Integer>> getUserIdsByDepIdAndRoleId(Map<String, Object> params) {
        return ok(ids(store.usersWithRoles(ints(params.get("roleIds")), integer(params, "depId"))));
    }

    @Override
    public BaseResult<List<Integer>> getUsersByGradesId(Integer gradesId, Integer groupId) {
        return ok(ids(inGroup(groupId, store.usersWithRoles(List.of(gradesId), null))));
    }

    @Override
    public BaseResult<LoginUserVo> getTokenByUserId(Integer authenticator, Integer userId) {
        return tokenFor(userId);
    }

    /** Users of the enterprise with a role of that name, whose show name contains showName. */
    @Override
    public BaseResult<List<UsersVo>> searchUsersByRoleName(Integer enterpriseId, String roleName, String showName) {
        return ok(store.usersOf(enterpriseId, false).stream().filter(u -> u.getShowName().contains(showName)
                && store.rolesOf(u.getId(), enterpriseId, null).stream().anyMatch(r -> r.getRoleName().equals(roleName))).map(store::vo).toList());
    }

    @Override
    public BaseResult<List<Integer>> getBatchSuperByUserIds(Map<String, Object> params) {
        return ok(ints(params.get("userIds")).stream().filter(u -> store.hasRoleCode(u, integer(params, "groupId"), Store.SUPER_ADMIN)).toList());
    }

    @Override
    public BaseResult<List<Integer>> getUserByRoleIdsNullGroupId(SimplePojo simplePojo) {
        return ok(ids(store.usersWithRoles(simplePojo.getIds(), null)));
    }

    @Override
    public BaseResult<List<UsersPojo>> getUserByGradeIdsNullGroupId(SimplePojo simplePojo) {
        return ok(store.pojos(store.usersWithRoles(simplePojo.getIds(), null)));
    }

    /** Those of userIds (or of the enterprise) that hold any of roleIds. */
    @Override
    public BaseResult<List<UsersPojo>> getHasRoleIdUserIdByGroupId(Map<String, Object> params) {
        List<Integer> userIds = ints(params.get("userIds"));
        return ok(store.pojos(inGroup(integer(params, "groupId"), store.usersWithRoles(ints(params.get("roleIds")), null)).stream()
                .filter(u -> userIds.isEmpty() || userIds.contains(u.getId())).toList()));
    }

    /** Those of userIds (or of the enterprise) that have the privilege. */
    @Override
    public BaseResult<List<Integer>> getHasPrivilegeUserIdList(Map<String, Object> params) {
        Integer groupId = integer(params, "groupId");
        List<Integer> userIds = params.containsKey("userIds") ? ints(params.get("userIds")) : ids(store.usersOf(groupId, false));
        return ok(userIds.stream().filter(u -> store.hasPrivilege(u, groupId, str(params, "privilege"))).toList());
    }

    @Override
    public BaseResult batchUnbindPhone(Map<String, Object> params) {
        store.users(ints(params.get("userIds"))).forEach(u -> u.setMobilePhone(null));
        return ok(true);
    }

    @Override
    public BaseResult userBatchFreezeSdk(Map<String, Object> param) {
        Integer frozen = param.containsKey("isFrozen") ? integer(param, "isFrozen") : 1;
        store.users(ints(param.get("userIds"))).forEach(u -> u.setIsFrozen(frozen));
        return ok(true);
    }

    @Override
    public BaseResult<List<UsersPojo>> getUserListByLikeShowName(String showName, Integer groupId) {
        return ok(store.pojos(store.usersOf(groupId, false).stream().filter(u -> u.getShowName().contains(showName)).toList()));
    }

    @Override
    public BaseResult<Boolean> removeUserRoles(Map<String, Object> params) {
        Integer userId = integer(params, "userId");
        if (store.user(userId) == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        store.changeUserRoles(userId, null, List.of(), ints(params.get("roleIds")));
        return ok(true);
    }

    /** Users of the enterprise (the user's own by default) that may create users, by show name where given. */
    @Override
    public BaseResult<List<UsersPojo>> getUserByRoleIdsAndUserId(Integer userId, Integer groupId, String name) {
        Store.User user = store.user(userId);
        if (user == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        Integer group = groupId != null ? groupId : user.getGroupId();
        return ok(store.pojos(store.usersOf(group, false).stream().filter(u -> store.hasPrivilege(u.getId(), group, "user.create")
                && (name == null || u.getShowName().contains(name))).toList()));
    }

    @Override
    public BaseResult<LoginUserVo> getTokenByUser(String authenticator, Integer userId) {
        return tokenFor(userId);
    }

    @Override
    public BaseResult<UsersPojo> getUserByUserName(String userName) {
        return userOrMissing(store.pojo(store.userNamed(userName)));
    }

    @Override
    public BaseResult<UsersPojo> getUserByPhone(Integer groupId, String mobilePhone, String countryCode) {
        return userOrMissing(store.pojo(find(u -> u.getGroupId().equals(groupId) && mobilePhone.equals(u.getMobilePhone())
                && countryCode.equals(u.getNationalCode()))));
    }

    @Override
    public BaseResult<UsersPojo> getUserByEmployeeNumber(Integer groupId, String employeeNumber) {
        return userOrMissing(store.pojo(find(u -> u.getGroupId().equals(groupId) && employeeNumber.equals(u.getEmployeeNumber()))));
    }

    /** The user, its roles, and its privileges inside the module named privilegeName. */
    @Override
    public BaseResult getUserRoleAndPrivilege(Integer userId, Integer groupId, String privilegeName) {
        UsersVo user = store.vo(store.user(userId));
        if (user == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        List<Integer> modules = store.data.getPrivileges().stream().filter(p -> p.getPrivilegeName().equals(privilegeName)).map(p -> p.getId()).toList();
        return ok(Map.of("user", user, "roleList", store.rolesOf(userId, groupId, null), "privileges",
                store.privileges(store.privilegeIdsOf(userId, groupId)).stream().filter(p -> modules.contains(p.getId()) || modules.contains(p.getPId())).toList()));
    }

    @Override
    public BaseResult<List<UsersNewPojo>> getUserAndDutiesByIdList(List<Integer> userIds, Integer groupId) {
        return ok(inGroup(groupId, store.users(userIds)).stream().map(store::newPojo).toList());
    }

    @Override
    public BaseResult<List<UsersPojo>> getUserListByRole(Integer roleId, String roleCode, Integer groupId, Integer isFrozen) {
        List<Integer> roleIds = store.data.getRoles().stream().filter(r -> r.getGroupId().equals(groupId)
                && (r.getId().equals(roleId) || Objects.equals(r.getRoleCode(), roleCode))).map(RolePojo::getId).toList();
        return ok(store.pojos(store.usersWithRoles(roleIds, null).stream().filter(u -> isFrozen == null || isFrozen.equals(u.getIsFrozen())).toList()));
    }

    @Override
    public BaseResult<UsersVo> getUserInfoContainRoleAndDep(Integer userId) {
        return getUserInfo(userId);
    }

    /** Swaps an access token from SecurityApi, once, for a login token. */
    @Override
    public BaseResult<LoginUserVo> getTokenWithAccessToken(String accessToken) {
        Integer userId = store.accessTokens.remove(accessToken);
        return userId == null ? fail(ExceptionEnum.TOKEN_NOT_EXIT) : tokenFor(userId);
    }

    @Override
    public BaseResult<LoginUserVo> getTokenAndSendMessageByUser(String authenticator, Integer userId) {
        return tokenFor(userId);
    }

    /** The super administrators of the enterprises that have the privilege. */
    @Override
    public BaseResult<List<Integer>> getHasPrivilegeSuperIdList(String privilegeName) {
        return ok(store.data.getEnterprisePrivileges().keySet().stream().filter(g -> store.enterpriseHasPrivilege(g, privilegeName))
                .flatMap(g -> store.usersWithCode(g, Store.SUPER_ADMIN).stream()).map(Store.User::getId).toList());
    }
}
