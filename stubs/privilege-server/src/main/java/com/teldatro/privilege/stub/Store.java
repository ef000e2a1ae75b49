/* Stand-in for the teldatro-privilege service: its one in-memory store, filled at start from data.json. */
package com.teldatro.privilege.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldatro.privilege.mo.RoleChangeHistoryMo;
import com.teldatro.privilege.mo.RoleMiddleMo;
import com.teldatro.privilege.pojo.EnterpriseLoginApplyHistoryPojo;
import com.teldatro.privilege.pojo.EnterpriseLoginConfigPojo;
import com.teldatro.privilege.pojo.PrivilegesPojo;
import com.teldatro.privilege.pojo.RolePojo;
import com.teldatro.privilege.pojo.UserCollectPojo;
import com.teldatro.privilege.pojo.UserLoginDevicePojo;
import com.teldatro.privilege.pojo.UserPrivilegesPojo;
import com.teldatro.privilege.pojo.UsersNewPojo;
import com.teldatro.privilege.pojo.UsersPojo;
import com.teldatro.privilege.vo.AdvertisementVo;
import com.teldatro.privilege.vo.UsersVo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import lombok.Data;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class Store {

    /** Role codes that the administrator checks look for. */
    static final String SUPER_ADMIN = "super_admin", SYSTEM_ADMIN = "system_admin", USER_MANAGER = "user_manager",
            DATA_MANAGER = "data_manager";

    @Data
    public static class User {
        private Integer id;
        private String userName;
        private String password;
        private String showName;
        private String mobilePhone;
        private String nationalCode;
        private String employeeNumber;
        private Integer groupId;
        private Integer isFrozen = 0;
        private Integer isAgency = 0;
        private Integer leaderId;
    }

    @Data
    public static class Department {
        private Integer id;
        private Integer groupId;
        private String name;
        private Integer leaderId;
    }

    /** A user's role, in a department where depId is set. */
    @Data
    public static class UserRole {
        private Integer userId;
        private Integer roleId;
        private Integer depId;
    }

    @Data
    public static class Seed {
        private List<User> users;
        private List<Department> departments;
        private List<RolePojo> roles;
        private List<UserRole> userRoles;
        private List<PrivilegesPojo> privileges;
        private Map<Integer, Set<Integer>> rolePrivileges;
        private List<UserPrivilegesPojo> userPrivileges;
        private Map<Integer, Set<Integer>> enterprisePrivileges;
        private Map<Integer, Set<String>> enterpriseProducts;
        private List<EnterpriseLoginConfigPojo> loginConfigs;
        private List<EnterpriseLoginApplyHistoryPojo> applies;
        private List<UserLoginDevicePojo> devices;
        private Set<Integer> exportTasks;
    }

    final Seed data;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> accessTokens = new HashMap<>();
    final Set<String> blacklist = new HashSet<>();
    final Set<String> challenges = new HashSet<>();
    final List<UserCollectPojo> collects = new ArrayList<>();
    final List<RoleChangeHistoryMo> roleChanges = new ArrayList<>();
    final Map<Integer, List<AdvertisementVo>> advertisements = new HashMap<>();

    Store(ObjectMapper mapper) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            data = mapper.readValue(in, Seed.class);
        }
    }

    User user(Integer id) {
        return data.users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    User userNamed(String userName) {
        return data.users.stream().filter(u -> u.userName.equals(userName)).findFirst().orElse(null);
    }

    List<User> users(Collection<Integer> ids) {
        return data.users.stream().filter(u -> ids.contains(u.id)).toList();
    }

    List<User> usersOf(Integer groupId, boolean withFrozen) {
        return data.users.stream().filter(u -> u.groupId.equals(groupId) && (withFrozen || !Objects.equals(u.isFrozen, 1))).toList();
    }

    RolePojo role(Integer id) {
        return data.roles.stream().filter(r -> r.getId().equals(id)).findFirst().orElse(null);
    }

    List<RolePojo> roles(Collection<Integer> ids) {
        return data.roles.stream().filter(r -> ids.contains(r.getId())).toList();
    }

    /** Roles and grades of a user, in one enterprise where groupId is set, in one department where depId is. */
    List<RolePojo> rolesOf(Integer userId, Integer groupId, Integer depId) {
        return roles(data.userRoles.stream().filter(ur -> ur.userId.equals(userId) && (depId == null || depId.equals(ur.depId)))
                .map(UserRole::getRoleId).toList()).stream().filter(r -> groupId == null || groupId.equals(r.getGroupId())).toList();
    }

    static List<RolePojo> grades(List<RolePojo> roles, boolean grades) {
        return roles.stream().filter(r -> Objects.equals(r.getIsGrades(), 1) == grades).toList();
    }

    boolean hasRoleCode(Integer userId, Integer groupId, String code) {
        return rolesOf(userId, groupId, null).stream().anyMatch(r -> code.equals(r.getRoleCode()));
    }

    /** Users that hold any of the roles, in one department where depId is set. */
    List<User> usersWithRoles(Collection<Integer> roleIds, Integer depId) {
        return users(data.userRoles.stream().filter(ur -> roleIds.contains(ur.roleId) && (depId == null || depId.equals(ur.depId)))
                .map(UserRole::getUserId).toList());
    }

    List<User> usersWithCode(Integer groupId, String code) {
        return usersOf(groupId, false).stream().filter(u -> hasRoleCode(u.id, groupId, code)).toList();
    }

    PrivilegesPojo privilege(Integer id) {
        return data.privileges.stream().filter(p -> p.getId().equals(id)).findFirst().orElse(null);
    }

    List<PrivilegesPojo> privileges(Collection<Integer> ids) {
        return data.privileges.stream().filter(p -> ids.contains(p.getId())).toList();
    }

    Set<Integer> rolePrivileges(Collection<Integer> roleIds) {
        Set<Integer> ids = new HashSet<>();
        roleIds.forEach(id -> ids.addAll(data.rolePrivileges.getOrDefault(id, Set.of())));
        return ids;
    }

    /** A user's own privileges in the enterprise and those of its roles there. */
    Set<Integer> privilegeIdsOf(Integer userId, Integer groupId) {
        Set<Integer> ids = rolePrivileges(rolesOf(userId, groupId, null).stream().map(RolePojo::getId).toList());
        data.userPrivileges.stream().filter(up -> up.getUserId().equals(userId) && up.getGroupId().equals(groupId))
                .forEach(up -> ids.add(up.getPrivilegeId()));
        return ids;
    }

    boolean hasPrivilege(Integer userId, Integer groupId, String privilege) {
        return privileges(privilegeIdsOf(userId, groupId)).stream().anyMatch(p -> p.getPrivilegeName().equals(privilege));
    }

    boolean enterpriseHasPrivilege(Integer groupId, String privilege) {
        return privileges(data.enterprisePrivileges.getOrDefault(groupId, Set.of())).stream()
                .anyMatch(p -> p.getPrivilegeName().equals(privilege));
    }

    UsersPojo pojo(User user) {
        return user == null ? null : copy(user, new UsersPojo());
    }

    List<UsersPojo> pojos(Collection<User> users) {
        return users.stream().distinct().map(this::pojo).toList();
    }

    UsersVo vo(User user) {
        return user == null ? null : copy(user, new UsersVo());
    }

    UsersNewPojo newPojo(User user) {
        UsersNewPojo pojo = copy(user, new UsersNewPojo());
        List<RolePojo> roles = rolesOf(user.id, user.groupId, null);
        pojo.setGradeList(grades(roles, true));
        pojo.setRoleList(grades(roles, false));
        pojo.setDepIds(depIdsOf(user.id));
        return pojo;
    }

    private <T> T copy(User user, T target) {
        BeanUtils.copyProperties(user, target);
        if (target instanceof UsersPojo p) {
            p.setRoleList(rolesOf(user.id, user.groupId, null));
        } else if (target instanceof UsersVo v) {
            v.setRoleList(rolesOf(user.id, user.groupId, null));
            v.setDeptNum(depIdsOf(user.id).size());
        }
        return target;
    }

    List<Integer> depIdsOf(Integer userId) {
        return data.userRoles.stream().filter(ur -> ur.userId.equals(userId) && ur.depId != null).map(UserRole::getDepId)
                .distinct().toList();
    }

    /** Level 0 is the user itself, level 1 its leader, and so on; null past the top. */
    User leader(User user, int level) {
        for (int i = 0; i < level && user != null; i++) {
            user = user.leaderId == null ? null : user(user.leaderId);
        }
        return user;
    }

    String token(Map<String, Integer> tokens, Integer userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    // ---- writes ----

    void grantUserPrivileges(Integer userId, Integer groupId, Collection<Integer> privilegeIds) {
        revokeUserPrivileges(userId, groupId, privilegeIds);
        for (Integer privilegeId : privilegeIds) {
            UserPrivilegesPojo up = new UserPrivilegesPojo();
            up.setUserId(userId);
            up.setGroupId(groupId);
            up.setPrivilegeId(privilegeId);
            data.userPrivileges.add(up);
        }
    }

    /** Revokes the given privileges of the user in the enterprise, or all of them where privilegeIds is null. */
    void revokeUserPrivileges(Integer userId, Integer groupId, Collection<Integer> privilegeIds) {
        data.userPrivileges.removeIf(up -> up.getUserId().equals(userId) && up.getGroupId().equals(groupId)
                && (privilegeIds == null || privilegeIds.contains(up.getPrivilegeId())));
    }

    void setRolePrivileges(Collection<Integer> roleIds, Collection<Integer> privilegeIds) {
        roleIds.forEach(id -> data.rolePrivileges.put(id, new HashSet<>(privilegeIds)));
    }

    void saveEnterprisePrivileges(Integer groupId, Collection<Integer> privilegeIds, boolean replace) {
        Set<Integer> ids = data.enterprisePrivileges.computeIfAbsent(groupId, g -> new HashSet<>());
        if (replace) {
            ids.clear();
        }
        ids.addAll(privilegeIds);
    }

    /** Gives the user the roles, in one department where depId is set, and takes others away. */
    void changeUserRoles(Integer userId, Integer depId, Collection<Integer> addRoleIds, Collection<Integer> delRoleIds) {
        data.userRoles.removeIf(ur -> ur.userId.equals(userId) && (delRoleIds.contains(ur.roleId)
                || addRoleIds.contains(ur.roleId) && Objects.equals(depId, ur.depId)));
        for (Integer roleId : addRoleIds) {
            UserRole ur = new UserRole();
            ur.setUserId(userId);
            ur.setRoleId(roleId);
            ur.setDepId(depId);
            data.userRoles.add(ur);
        }
    }

    /** Replaces the user's roles in the enterprise. */
    void setUserRoles(Integer userId, Integer groupId, Collection<Integer> roleIds, Integer depId) {
        changeUserRoles(userId, depId, roleIds, rolesOf(userId, groupId, null).stream().map(RolePojo::getId).toList());
    }

    void deleteRoles(Collection<Integer> roleIds) {
        data.roles.removeIf(r -> roleIds.contains(r.getId()));
        data.userRoles.removeIf(ur -> roleIds.contains(ur.roleId));
        roleIds.forEach(data.rolePrivileges::remove);
    }

    RolePojo addRole(Integer groupId, String roleName) {
        RolePojo role = new RolePojo();
        role.setId(data.roles.stream().mapToInt(RolePojo::getId).max().orElse(0) + 1);
        role.setGroupId(groupId);
        role.setRoleName(roleName);
        role.setIsGrades(0);
        data.roles.add(role);
        return role;
    }

    /** Creates or renames the roles of a business system; a role is known by its projectRoleId and projectType. */
    List<Integer> saveProjectRoles(RoleMiddleMo mo) {
        List<Integer> ids = new ArrayList<>();
        mo.getRoles().forEach(r -> {
            RolePojo role = data.roles.stream().filter(o -> Objects.equals(o.getGroupId(), mo.getGroupId())
                    && Objects.equals(o.getProjectType(), mo.getProjectType()) && Objects.equals(o.getProjectRoleId(), r.getProjectRoleId()))
                    .findFirst().orElseGet(() -> addRole(mo.getGroupId(), r.getRoleName()));
            role.setRoleName(r.getRoleName());
            role.setProjectRoleId(r.getProjectRoleId());
            role.setProjectType(mo.getProjectType());
            if (r.getPrivilegeIds() != null) {
                setRolePrivileges(List.of(role.getId()), r.getPrivilegeIds());
            }
            ids.add(role.getId());
        });
        return ids;
    }

    User addUser(UsersPojo pojo, Integer groupId) {
        User user = new User();
        BeanUtils.copyProperties(pojo, user);
        user.setId(data.users.stream().mapToInt(User::getId).max().orElse(0) + 1);
        user.setGroupId(groupId);
        data.users.add(user);
        return user;
    }
}
