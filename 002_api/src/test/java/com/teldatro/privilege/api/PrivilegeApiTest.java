/*
 * Exercises PrivilegeApi through the ApiTestBase server. Each test queues a success envelope,
 * calls one client method, then checks the HTTP method, the path under PATH, and either the query
 * parameters or the JSON body that was sent. Together the tests fix how arguments are encoded:
 * scalars as query parameters, a list as one repeated parameter, and models and maps as JSON
 * bodies.
 */
package com.teldatro.privilege.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldatro.privilege.mo.ImportUserMo;
import com.teldatro.privilege.mo.SaveUserPrivilegesMo;
import com.teldatro.privilege.pojo.UsersPojo;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class PrivilegeApiTest extends ApiTestBase {

    /**
     * Common prefix; each test appends the method name, so hasPrivileges is requested at
     * /teldatro-privilege/feign/privilege/hasPrivileges.
     */
    static final String PATH = "/teldatro-privilege/feign/privilege/";

    @Autowired
    PrivilegeApi privilegeApi;

    @Test
    void hasPrivilegesSendsTheCheckAsQueryParameters() throws Exception {
        replyData("true");
        assertTrue(privilegeApi.hasPrivileges(7, 100, "course").getData());
        // Map equality ignores order, and each value is a list, so this check also proves that
        // every parameter appears exactly once and that no other parameter is sent.
        assertEquals(Map.of("userId", List.of("7"), "groupId", List.of("100"), "privilege", List.of("course")),
                request("GET", PATH + "hasPrivileges").query());
    }

    @Test
    void saveUserPrivilegesPostsTheModel() throws Exception {
        replyData("true");
        SaveUserPrivilegesMo mo = new SaveUserPrivilegesMo();
        mo.setUserId(7);
        mo.setEnterpriseId(100);
        mo.setPrivilegeIds(List.of(1, 2));
        assertTrue(privilegeApi.saveUserPrivileges(mo).getData());
        // underEnterprise appears as null because unset model fields are written rather than
        // dropped, so adding a field to SaveUserPrivilegesMo changes this expected body.
        assertJson("{\"userId\":7,\"enterpriseId\":100,\"privilegeIds\":[1,2],\"underEnterprise\":null}",
                request("POST", PATH + "saveUserPrivileges").body());
    }

    @Test
    void getPrivilegeIdsByRoleIdsSendsEachRoleIdAsAValue() throws Exception {
        replyData("[3,4]");
        assertEquals(List.of(3, 4), privilegeApi.getPrivilegeIdsByRoleIds(List.of(1, 2), 100).getData());
        Request request = request("GET", PATH + "getPrivilegeIdsByRoleIds");
        // roleIds arrives as repeated parameters, roleIds=1&roleIds=2, not as one comma-joined
        // value, so the raw list is checked here; param would join it to "1,2".
        assertEquals(List.of("1", "2"), request.query().get("roleIds"));
        assertEquals("100", request.param("groupId"));
    }

    @Test
    void saveEnterprisePrivilegePostsTheMap() throws Exception {
        replyData("true");
        assertTrue(privilegeApi.saveEnterprisePrivilege(Map.of("groupId", 100, "privilegeIds", List.of(1))).getData());
        // Map.of iterates in no fixed order, which is why the body is compared with assertJson and
        // not as a string.
        assertJson("{\"groupId\":100,\"privilegeIds\":[1]}", request("POST", PATH + "saveEnterprisePrivilege").body());
    }

    @Test
    void importUserPostsTheUsersToImport() throws Exception {
        replyData("true");
        UsersPojo user = new UsersPojo();
        user.setUserName("gina");
        ImportUserMo mo = new ImportUserMo();
        mo.setEnterpriseId(100);
        mo.setUsers(List.of(user));
        mo.setPrivilegeIds(List.of(2));
        assertTrue(privilegeApi.importUser(mo).getData());
        // Read back as an untyped Map, nested users decode as a List of Maps and small numbers as
        // Integer, e.g. enterpriseId 100.
        Map<?, ?> body = mapper.readValue(request("POST", PATH + "importUser").body(), Map.class);
        assertEquals(100, body.get("enterpriseId"));
        assertEquals("gina", ((Map<?, ?>) ((List<?>) body.get("users")).get(0)).get("userName"));
        // List.of(2) equals the decoded ArrayList because List equality compares only the
        // elements.
        assertEquals(List.of(2), body.get("privilegeIds"));
    }

    @Test
    void batchSyncRolePrivilegePostsTheMap() throws Exception {
        replyData("true");
        assertTrue(privilegeApi.batchSyncRolePrivilege(Map.of("roleIds", List.of(4), "privilegeIds", List.of(1, 2))).getData());
        assertJson("{\"roleIds\":[4],\"privilegeIds\":[1,2]}", request("POST", PATH + "batchSyncRolePrivilege").body());
    }

    @Test
    void dockingUserRolePostsTheMap() throws Exception {
        replyData("true");
        // Each map entry becomes a top-level field of the JSON body.
        assertTrue(privilegeApi.dockingUserRole(Map.of("userId", 7, "groupId", 100, "roleIds", List.of(4))).getData());
        assertJson("{\"userId\":7,\"groupId\":100,\"roleIds\":[4]}", request("POST", PATH + "dockingUserRole").body());
    }
}
