/* Stand-in for the teldatro-privilege service: privilege checks and grants of users, roles and enterprises. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.PrivilegeApi;
import com.teldatro.privilege.mo.ImportUserMo;
import com.teldatro.privilege.mo.SaveUserPrivilegesMo;
import com.teldatro.privilege.pojo.PrivilegesPojo;
import com.teldatro.privilege.pojo.RolePojo;
import com.teldatro.privilege.pojo.UserPrivilegesPojo;
import com.teldatro.privilege.pojo.UsersPojo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;
import com.teldatro.privilege.vo.PrivilegesModulesVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PrivilegeController extends StandIn implements PrivilegeApi {

    @Override
    public BaseResult<Boolean> hasPrivileges(Integer userId, Integer groupId, String privilege) {
        return ok(store.hasPrivilege(userId, groupId, privilege));
    }

    @Override
    public BaseResult<Map<String, Boolean>> hasPrivilegesMap(Map<String, Object> map) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        Integer userId = integer(map, "userId"), groupId = integer(map, "groupId");
        strs(map.get("privilege")).forEach(p -> result.put(p, store.hasPrivilege(userId, groupId, p)));
        return ok(result);
    }

    @Override
    public BaseResult<List<UsersPojo>> hasCoursePrivilegesUserList(Map<String, Object> map) {
        Integer groupId = integer(map, "groupId");
        String privilege = str(map, "privilege");
        return ok(store.pojos(store.users(ints(map.get("userIds"))).stream()
                .filter(u -> store.hasPrivilege(u.getId(), groupId, privilege)).toList()));
    }

    @Override
    public BaseResult<Boolean> enterpriseHasPrivileges(Integer groupId, String privilege) {
        return ok(store.enterpriseHasPrivilege(groupId, privilege));
    }

    @Override
    public BaseResult<Boolean> enterpriseHasProduct(Integer groupId, String product) {
        return ok(store.data.getEnterpriseProducts().getOrDefault(groupId, Set.of()).contains(product));
    }

    @Override
    public BaseResult<List<PrivilegesPojo>> getUserPrivileges(Integer userId, Integer groupId) {
        return ok(store.privileges(store.privilegeIdsOf(userId, groupId)));
    }

    /** The modules (type 1) that hold the user's privileges. */
    @Override
    public BaseResult<List<PrivilegesPojo>> getUserPrivilegesModule(Integer userId, Integer groupId) {
        List<Integer> ids = new ArrayList<>(store.privilegeIdsOf(userId, groupId));
        store.privileges(ids).forEach(p -> ids.add(p.getPId()));
        return ok(store.privileges(ids).stream().filter(p -> Objects.equals(p.getType(), 1)).toList());
    }

    @Override
    public BaseResult<Boolean> insterUserPrivileges(UserPrivilegesPojo pojo) {
        return batchInsterUserPrivileges(List.of(pojo));
    }

    @Override
    public BaseResult<Boolean> batchInsterUserPrivileges(List<UserPrivilegesPojo> pojos) {
        pojos.forEach(p -> store.grantUserPrivileges(p.getUserId(), p.getGroupId(), List.of(p.getPrivilegeId())));
        return ok(true);
    }

    @Override
    public BaseResult<Boolean> saveUserPrivileges(SaveUserPrivilegesMo mo) {
        store.revokeUserPrivileges(mo.getUserId(), mo.getEnterpriseId(), null);
        store.grantUserPrivileges(mo.getUserId(), mo.getEnterpriseId(), mo.getPrivilegeIds());
        return ok(true);
    }

    @Override
    public BaseResult<Boolean> deleteUserPrivileges(Integer userId, Integer groupId) {
        store.revokeUserPrivileges(userId, groupId, null);
        return ok(true);
    }

    @Override
    public BaseResult<Boolean> deleteUserPrivilegesByUserAndPrivilegeId(Integer userId, Integer groupId, Integer privilegeId) {
        store.revokeUserPrivileges(userId, groupId, List.of(privilegeId));
        return ok(true);
    }

    @Override
    public BaseResult<Boolean> updateUserPrivileges(UserPrivilegesPojo pojo) {
        return batchInsterUserPrivileges(List.of(pojo));
    }

    @Override
    public BaseResult<List<PrivilegesPojo>> getPrivilegesByGroupId(Integer groupId) {
        return ok(store.privileges(store.data.getEnterprisePrivileges().getOrDefault(groupId, Set.of())));
    }

    @Override
    public BaseResult<Boolean> addEnterprisePrivilege(Map<String, Object> params) {
        store.saveEnterprisePrivileges(integer(params, "groupId"), ints(params.get("privilegeIds")), false);
        return ok(true);
    }

    /** Creates the users in the enterprise and grants them the privileges; a taken user name answers USER_ALREADY_EXISTS. */
    @Override
    public BaseResult<Boolean> importUser(ImportUserMo mo) {
        if (mo.getUsers().stream().anyMatch(u -> store.userNamed(u.getUserName()) != null)) {
            return fail(ExceptionEnum.USER_ALREADY_EXISTS);
        }
        mo.getUsers().forEach(u -> store.grantUserPrivileges(store.addUser(u, mo.getEnterpriseId()).getId(), mo.getEnterpriseId(),
                mo.getPrivilegeIds() == null ? List.of() : mo.getPrivilegeIds()));
        return ok(true);
    }

    /** Gives the store manager the role. */
    @Override
    public BaseResult<Boolean> saveUserManagersPrivilege(Integer userId, Integer roleId) {
        if (store.role(roleId) == null) {
            return fail(ExceptionEnum.ROLE_NOT_EXISTS);
        }
        store.changeUserRoles(userId, null, List.of(roleId), List.of());
        return ok(true);
    }

    @Override
    public BaseResult<List<Integer>> getPrivilegeIdsByRoleIds(List<Integer> roleIds, Integer groupId) {
        return ok(List.copyOf(store.rolePrivileges(store.roles(roleIds).stream()
                .filter(r -> r.getGroupId().equals(groupId)).map(RolePojo::getId).toList())));
    }

    @Override
    public BaseResult<List<PrivilegesModulesVo>> getModuleList(Integer type, Integer isAppModule) {
        return ok(store.data.getPrivileges().stream().filter(p -> type.equals(p.getType())
                && (isAppModule == null || isAppModule.equals(p.getIsAppModule()))).map(p -> {
                    PrivilegesModulesVo vo = new PrivilegesModulesVo();
                    BeanUtils.copyProperties(p, vo);
                    return vo;
                }).toList());
    }

    /** The role privilege writes: the privileges of roleId (or each of roleIds) become privilegeIds. */
    private BaseResult<Boolean> setRolePrivileges(Map<String, Object> params) {
        List<Integer> roleIds = params.containsKey("roleId") ? List.of(integer(params, "roleId")) : ints(params.get("roleIds"));
        if (store.roles(roleIds).size() != roleIds.size()) {
            return fail(ExceptionEnum.ROLE_NOT_EXISTS);
        }
        store.setRolePrivileges(roleIds, ints(params.get("privilegeIds")));
        return ok(true);
    }

    @Override
    public BaseResult<Boolean> batchSyncRolePrivilege(Map<String, Object> params) {
        return setRolePrivileges(params);
    }

    @Override
    public BaseResult<Boolean> importDepBatchSyncRolePrivilege(Map<String, Object> params) {
        return setRolePrivileges(params);
    }

    @Override
    public BaseResult<List<Integer>> getEnterpriseIdsByPrivileges(String privilege) {
        return ok(store.data.getEnterprisePrivileges().keySet().stream().filter(g -> store.enterpriseHasPrivilege(g, privilege)).sorted().toList());
    }

    @Override
    public BaseResult<Boolean> dockingRolePrivilege(Map<String, Object> params) {
        return setRolePrivileges(params);
    }

    /** The user role writes: the user's roles in groupId become roleIds, in department depId where given. */
    private BaseResult<Boolean> setUserRoles(Map<String, Object> params) {
        Integer userId = integer(params, "userId");
        if (store.user(userId) == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        store.setUserRoles(userId, integer(params, "groupId"), ints(params.get("roleIds")), integer(params, "depId"));
        return ok(true);
    }

    @Override
    public BaseResult<Boolean> dockingUserRole(Map<String, Object> params) {
        return setUserRoles(params);
    }

    @Override
    public BaseResult<Boolean> addCasualUserPrivileges(Map<String, Object> params) {
        store.grantUserPrivileges(integer(params, "userId"), integer(params, "groupId"), ints(params.get("privilegeIds")));
        return ok(true);
    }

    @Override
    public BaseResult<Boolean> dockingUserRoleByMiJue(Map<String, Object> params) {
        return setUserRoles(params);
    }

    @Override
    public BaseResult<Boolean> saveOrDeletedUserRoleByMiJue(Map<String, Object> params) {
        store.changeUserRoles(integer(params, "userId"), integer(params, "depId"), ints(params.get("addRoleIds")), ints(params.get("delRoleIds")));
        return ok(true);
    }

    /** Takes all the user's roles in the enterprise away. */
    @Override
    public BaseResult<Boolean> batchSyncRolePrivilegeDeleteByUser(Map<String, Object> params) {
        params.put("roleIds", List.of());
        return setUserRoles(params);
    }

    @Override
    public BaseResult<Boolean> updateUserRolePrivilege(Map<String, Object> params) {
        return setUserRoles(params);
    }

    @Override
    public BaseResult<Boolean> updateRolePrivilegeSdk(Map<String, Object> params) {
        return setRolePrivileges(params);
    }

    /** For each privilege name, the ids of its module and of itself. */
    @Override
    public BaseResult<Map<String, List<Integer>>> getPrivilegeModuleIdByKey(Map<String, Object> params) {
        Map<String, List<Integer>> result = new LinkedHashMap<>();
        List<String> names = strs(params.get("privilege"));
        store.data.getPrivileges().stream().filter(p -> names.contains(p.getPrivilegeName()))
                .forEach(p -> result.put(p.getPrivilegeName(), p.getPId() == 0 ? List.of(p.getId()) : List.of(p.getPId(), p.getId())));
        return ok(result);
    }

    /** Marks the user as an agency user. */
    @Override
    public BaseResult<Boolean> saveUserAgencyPrivilegeApi(Integer userId) {
        Store.User user = store.user(userId);
        if (user == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        user.setIsAgency(1);
        return ok(true);
    }

    @Override
    public BaseResult<Boolean> saveRolePrivilegeByRoleId(Map<String, Object> params) {
        return setRolePrivileges(params);
    }

    @Override
    public BaseResult<Boolean> updateUserRoleAndPrivilege(Map<String, Object> params) {
        BaseResult<Boolean> result = setUserRoles(params);
        if (result.getData() != null) {
            store.revokeUserPrivileges(integer(params, "userId"), integer(params, "groupId"), null);
            addCasualUserPrivileges(params);
        }
        return result;
    }

    @Override
    public BaseResult<Boolean> saveEnterprisePrivilege(Map<String, Object> params) {
        store.saveEnterprisePrivileges(integer(params, "groupId"), ints(params.get("privilegeIds")), true);
        return ok(true);
    }

    @Override
    public BaseResult<Boolean> saveEnterprisePrivilegeFromCrm(Map<String, Object> params) {
        return saveEnterprisePrivilege(params);
    }

    @Override
    public BaseResult<List<Integer>> getPrivilegeIdsByRoleIdOrRoleCode(Map<String, Object> params) {
        Integer groupId = integer(params, "groupId"), roleId = integer(params, "roleId");
        String roleCode = str(params, "roleCode");
        RolePojo role = store.data.getRoles().stream().filter(r -> r.getGroupId().equals(groupId)
                && (r.getId().equals(roleId) || Objects.equals(r.getRoleCode(), roleCode))).findFirst().orElse(null);
        return role == null ? fail(ExceptionEnum.ROLE_NOT_EXISTS) : ok(List.copyOf(store.rolePrivileges(List.of(role.getId()))));
    }
}
