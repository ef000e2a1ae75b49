/* Stand-in for the teldatro-privilege service: roles, grades and their members. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.RoleApi;
import com.teldatro.privilege.mo.RoleMiddleIdsMo;
import com.teldatro.privilege.mo.RoleMiddleMo;
import com.teldatro.privilege.mo.UserDepartmentMo;
import com.teldatro.privilege.mo.UserRoleMo;
import com.teldatro.privilege.pojo.RolePojo;
import com.teldatro.privilege.pojo.RolesToOpenPojo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RoleController extends StandIn implements RoleApi {

    private static BaseResult<RolePojo> roleOrMissing(RolePojo role) {
        return role == null ? fail(ExceptionEnum.ROLE_NOT_EXISTS) : ok(role);
    }

    /** The roles of the enterprise, or its grades. */
    private List<RolePojo> rolesOfGroup(Integer groupId, boolean grades) {
        return Store.grades(store.data.getRoles().stream().filter(r -> r.getGroupId().equals(groupId)).toList(), grades);
    }

    /** The member writes: each user gets each role, in department depId where given. */
    private BaseResult<Boolean> addUsers(List<Integer> roleIds, List<Integer> userIds, Integer depId) {
        if (store.roles(roleIds).size() != roleIds.size()) {
            return fail(ExceptionEnum.ROLE_NOT_EXISTS);
        }
        userIds.forEach(u -> store.changeUserRoles(u, depId, roleIds, List.of()));
        return ok(true);
    }

    @Override
    public BaseResult<List<RolePojo>> getGradeList(Integer userId, Integer groupId) {
        return ok(rolesOfGroup(groupId, true));
    }

    @Override
    public BaseResult<Map<Integer, List<RolePojo>>> getUserRoles(String userIds, Integer groupId) {
        return userRoles(ints(userIds), groupId);
    }

    private BaseResult<Map<Integer, List<RolePojo>>> userRoles(List<Integer> userIds, Integer groupId) {
        return ok(byKey(userIds, u -> Store.grades(store.rolesOf(u, groupId, null), false)));
    }

    @Override
    public BaseResult<Map<Integer, List<RolePojo>>> getUserRoleList(Map<String, Object> params) {
        return userRoles(ints(params.get("userIds")), integer(params, "groupId"));
    }

    @Override
    public BaseResult<Map<Integer, List<RolePojo>>> batchGetUserRoleList(List<Integer> userIds) {
        return userRoles(userIds, null);
    }

    @Override
    public BaseResult<List<Integer>> getRoleIdsByUser(Integer userId, Integer groupId) {
        return ok(getRolesByUser(userId, groupId).getData().stream().map(RolePojo::getId).toList());
    }

    @Override
    public BaseResult<List<RolePojo>> getRolesByUser(Integer userId, Integer groupId) {
        return ok(Store.grades(store.rolesOf(userId, groupId, null), false));
    }

    @Override
    public BaseResult<List<RolePojo>> getRoleListApiByUser(Integer userId, Integer groupId, String roleName) {
        return ok(getRolesByUser(userId, groupId).getData().stream().filter(r -> roleName == null || r.getRoleName().contains(roleName)).toList());
    }

    @Override
    public BaseResult<RolePojo> getGradeByUser(Integer userId, Integer groupId) {
        return ok(getGradesByUserId(userId, groupId).getData().stream().findFirst().orElse(null));
    }

    @Override
    public BaseResult<List<RolePojo>> getGradesByUserId(Integer userId, Integer groupId) {
        return ok(Store.grades(store.rolesOf(userId, groupId, null), true));
    }

    @Override
    public BaseResult<RolePojo> getRoleByName(Map<String, Object> params) {
        return roleOrMissing(getRoleListByName(params).getData().stream().findFirst().orElse(null));
    }

    @Override
    public BaseResult<RolePojo> getRolePojoById(Integer roleId) {
        return roleOrMissing(store.role(roleId));
    }

    @Override
    public BaseResult<List<RolePojo>> getRolePojoByIdList(List<Integer> roleIds) {
        return ok(store.roles(roleIds));
    }

    /** One entry per user of the enterprise: its id and whether it is a super administrator. */
    @Override
    public BaseResult<List<Map<Integer, Object>>> getUserIsSuperAdminByGroupId(Integer groupId) {
        return ok(store.usersOf(groupId, false).stream()
                .map(u -> Map.<Integer, Object>of(u.getId(), store.hasRoleCode(u.getId(), groupId, Store.SUPER_ADMIN))).toList());
    }

    @Override
    public BaseResult<List<RolePojo>> getRoleListApiByGroupId(Integer groupId) {
        return ok(rolesOfGroup(groupId, false));
    }

    /** The roles of the enterprise; the seeded roles have one name in every locale. */
    @Override
    public BaseResult<List<RolePojo>> getRoleListApiByGroupId2(Integer userId, Integer groupId, Locale locale) {
        return ok(rolesOfGroup(groupId, false));
    }

    @Override
    public BaseResult<Boolean> roleAddUsersSdk(Map<String, Object> params) {
        return addUsers(List.of(integer(params, "roleId")), ints(params.get("userIds")), integer(params, "depId"));
    }

    @Override
    public BaseResult<Boolean> retryExportTask(Integer taskId) {
        return store.data.getExportTasks().contains(taskId) ? ok(true) : reply(ExceptionEnum.PARAM_ERROR, false);
    }

    @Override
    public BaseResult batchSaveRoles(RoleMiddleMo roleMiddleMo) {
        return ok(store.saveProjectRoles(roleMiddleMo));
    }

    @Override
    public BaseResult batchSaveRolesModule(RoleMiddleMo roleMiddleMo) {
        return ok(store.saveProjectRoles(roleMiddleMo));
    }

    /** The roles of the business system's projectRoleId, or of each id in projectRoleIdList. */
    @Override
    public BaseResult<List<RoleMiddleIdsMo>> getRoleIdsByProjectIds(RoleMiddleIdsMo mo) {
        List<Long> ids = mo.getProjectRoleIdList() != null ? mo.getProjectRoleIdList() : List.of(mo.getProjectRoleId());
        return ok(store.data.getRoles().stream().filter(r -> r.getGroupId().equals(mo.getGroupId())
                && Objects.equals(r.getProjectType(), mo.getProjectType()) && ids.contains(r.getProjectRoleId())).map(r -> {
                    RoleMiddleIdsMo found = new RoleMiddleIdsMo();
                    found.setGroupId(r.getGroupId());
                    found.setRoleId(r.getId());
                    found.setProjectType(r.getProjectType());
                    found.setProjectRoleId(r.getProjectRoleId());
                    return found;
                }).toList());
    }

    /** The roles held by the users who hold any of the grades. */
    @Override
    public BaseResult<List<Integer>> getRoleIdsByGrades(Map<String, Object> params) {
        Integer groupId = integer(params, "groupId");
        return ok(store.usersWithRoles(ints(params.get("gradeIds")), null).stream()
                .flatMap(u -> Store.grades(store.rolesOf(u.getId(), groupId, null), false).stream()).map(RolePojo::getId).distinct().toList());
    }

    @Override
    public BaseResult deletedRoleIdsByIds(Map<String, Object> params) {
        store.deleteRoles(ints(params.get("roleIds")));
        return ok(true);
    }

    @Override
    public BaseResult<List<UserRoleMo>> geteByGroupIdAndRoleIds(List<Integer> roleIds, Integer groupId) {
        Map<Integer, RolePojo> roles = store.roles(roleIds).stream().filter(r -> r.getGroupId().equals(groupId))
                .collect(Collectors.toMap(RolePojo::getId, r -> r));
        return ok(store.data.getUserRoles().stream().filter(ur -> roles.containsKey(ur.getRoleId())).map(ur -> {
            UserRoleMo mo = new UserRoleMo();
            mo.setUserId(ur.getUserId());
            mo.setRoleId(ur.getRoleId());
            mo.setRoleName(roles.get(ur.getRoleId()).getRoleName());
            return mo;
        }).distinct().toList());
    }

    @Override
    public BaseResult<List<RolePojo>> getUserRoleGradeList(Integer userId, Integer groupId) {
        return ok(store.rolesOf(userId, groupId, null));
    }

    @Override
    public BaseResult<Map<Integer, List<RolePojo>>> batchGetUserRoleGradeList(Map<String, Object> params) {
        return ok(byKey(ints(params.get("userIds")), u -> store.rolesOf(u, integer(params, "groupId"), null)));
    }

    @Override
    public BaseResult<List<RolePojo>> getRoleListByName(Map<String, Object> map) {
        Integer groupId = integer(map, "groupId");
        String roleName = str(map, "roleName");
        return ok(store.data.getRoles().stream().filter(r -> r.getGroupId().equals(groupId) && r.getRoleName().equals(roleName)).toList());
    }

    @Override
    public BaseResult updateRole(Map<String, Object> map) {
        RolePojo role = store.role(integer(map, "roleId"));
        if (role != null) {
            role.setRoleName(map.containsKey("roleName") ? str(map, "roleName") : role.getRoleName());
            role.setRoleCode(map.containsKey("roleCode") ? str(map, "roleCode") : role.getRoleCode());
        }
        return roleOrMissing(role);
    }

    /** Gives every holder of the role that role in every department of its enterprise. */
    @Override
    public BaseResult syncAllStoreByRoleId(Map<String, Object> map) {
        RolePojo role = store.role(integer(map, "roleId"));
        if (role == null) {
            return fail(ExceptionEnum.ROLE_NOT_EXISTS);
        }
        store.usersWithRoles(List.of(role.getId()), null).forEach(u -> store.data.getDepartments().stream()
                .filter(d -> d.getGroupId().equals(role.getGroupId()))
                .forEach(d -> store.changeUserRoles(u.getId(), d.getId(), List.of(role.getId()), List.of())));
        return ok(true);
    }

    /** For each role, the departments where someone holds it. */
    @Override
    public BaseResult<Map<Integer, List<Integer>>> getDepIdListByRoleIdList(Map<String, Object> params) {
        return ok(byKey(ints(params.get("roleIds")), r -> store.data.getUserRoles().stream()
                .filter(ur -> ur.getRoleId().equals(r) && ur.getDepId() != null).map(Store.UserRole::getDepId).distinct().toList()));
    }

    @Override
    public BaseResult<List<RolePojo>> batchGetRoleListByIds(Map<String, Object> map) {
        return ok(store.roles(ints(map.get("roleIds"))));
    }

    @Override
    public BaseResult<List<RolePojo>> getRoleListByGroupId(Map<String, Object> map) {
        return ok(rolesOfGroup(integer(map, "groupId"), false));
    }

    @Override
    public BaseResult<List<RolesToOpenPojo>> getRoleListByGroupIdToOpen(Map<String, Object> map) {
        return ok(rolesOfGroup(integer(map, "groupId"), false).stream().map(r -> {
            RolesToOpenPojo pojo = new RolesToOpenPojo();
            BeanUtils.copyProperties(r, pojo);
            return pojo;
        }).toList());
    }

    @Override
    public BaseResult updateRoles(RoleMiddleMo roleMiddleMo) {
        return ok(store.saveProjectRoles(roleMiddleMo));
    }

    @Override
    public BaseResult<Boolean> roleBatchAddUsers(Map<String, Object> params) {
        return addUsers(ints(params.get("roleIds")), ints(params.get("userIds")), integer(params, "depId"));
    }

    /** For each user of the enterprise, the names of its roles, joined by commas. */
    @Override
    public BaseResult<Map<Integer, String>> getGroupUserRoleList(Map<String, Object> map) {
        Integer groupId = integer(map, "groupId");
        return ok(byKey(store.usersOf(groupId, true).stream().map(Store.User::getId).toList(),
                u -> String.join(",", store.rolesOf(u, groupId, null).stream().map(RolePojo::getRoleName).toList())));
    }

    @Override
    public BaseResult<Map<String, Integer>> getRoleIdsByPositionName(Map<String, Object> params) {
        List<String> names = strs(params.get("roleNames"));
        Integer groupId = integer(params, "groupId");
        Map<String, Integer> result = new LinkedHashMap<>();
        store.data.getRoles().stream().filter(r -> r.getGroupId().equals(groupId) && names.contains(r.getRoleName()))
                .forEach(r -> result.put(r.getRoleName(), r.getId()));
        return ok(result);
    }

    @Override
    public BaseResult<Boolean> batchAddRolesToUsers(Map<String, Object> params) {
        return roleBatchAddUsers(params);
    }

    /** Each user gets addRoleIds in each of its depIds (or with no department) and loses delRoleIds. */
    @Override
    public BaseResult<Boolean> batchAddRoleDepartments(List<UserDepartmentMo> mos) {
        for (UserDepartmentMo mo : mos) {
            List<Integer> depIds = mo.getDepIds() == null || mo.getDepIds().isEmpty() ? Collections.<Integer>singletonList(null) : mo.getDepIds();
            List<Integer> add = mo.getAddRoleIds() == null ? List.of() : mo.getAddRoleIds();
            List<Integer> del = mo.getDelRoleIds() == null ? List.of() : mo.getDelRoleIds();
            depIds.forEach(d -> store.changeUserRoles(mo.getUserId(), d, add, del));
        }
        return ok(true);
    }

    @Override
    public BaseResult<Map<Integer, List<RolePojo>>> getRolesMapByDepIdAndUserId(Map<String, Object> params) {
        return ok(byKey(ints(params.get("userIds")), u -> store.rolesOf(u, null, integer(params, "depId"))));
    }

    @Override
    public BaseResult<List<Integer>> getHasAnyRoleUserIds(Integer groupId, Boolean filterFroze) {
        return ok(store.usersOf(groupId, !filterFroze).stream().map(Store.User::getId)
                .filter(u -> !store.rolesOf(u, groupId, null).isEmpty()).toList());
    }

    @Override
    public BaseResult<List<Integer>> getNoRoleUserIds(Integer groupId, Boolean filterFroze) {
        return ok(store.usersOf(groupId, !filterFroze).stream().map(Store.User::getId)
                .filter(u -> store.rolesOf(u, groupId, null).isEmpty()).toList());
    }

    @Override
    public BaseResult<Integer> getRole(Integer userId, Integer groupId) {
        return ok(getRoleIdsByUser(userId, groupId).getData().stream().findFirst().orElse(null));
    }
}
