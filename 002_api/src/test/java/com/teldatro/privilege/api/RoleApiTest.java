/*
 * Exercises RoleApi against the ApiTestBase server, focusing on encodings that are easy to break.
 * These are integer map keys, a typed list reply, a Locale parameter, a list body sent together
 * with query parameters, and an error code inside an HTTP 200 reply. Each test queues the reply
 * first, calls the client once, then inspects the single request that was recorded.
 */
package com.teldatro.privilege.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldatro.privilege.mo.RoleMiddleMo;
import com.teldatro.privilege.mo.RoleNameMo;
import com.teldatro.privilege.mo.UserDepartmentMo;
import com.teldatro.privilege.mo.UserRoleMo;
import com.teldatro.privilege.pojo.RolePojo;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RoleApiTest extends ApiTestBase {

    static final String PATH = "/teldatro-privilege/feign/role/";

    @Autowired
    RoleApi roleApi;

    @Test
    void getUserRolesDecodesIntegerKeys() throws Exception {
        // JSON object keys are always strings; because the declared type is Map<Integer,
        // List<RolePojo>>, Jackson turns "7" into the Integer 7, so roles.get(7) finds it.
        replyData("{\"7\":[{\"id\":4,\"roleName\":\"Sales\"}]}");
        Map<Integer, List<RolePojo>> roles = roleApi.getUserRoles("7,8", 100).getData();
        assertEquals("Sales", roles.get(7).get(0).getRoleName());
        // Although the call is a POST, the ids go as a single comma-separated query parameter, so
        // param reads "7,8" back unchanged.
        assertEquals("7,8", request("POST", PATH + "getUserRoles").param("userIds"));
    }

    @Test
    void getGradeByUserDecodesTheGrade() throws Exception {
        replyData("{\"id\":5,\"roleName\":\"Manager\",\"isGrades\":1}");
        RolePojo grade = roleApi.getGradeByUser(7, 100).getData();
        assertEquals(1, grade.getIsGrades());
        assertEquals("7", request("GET", PATH + "getGradeByUser").param("userId"));
    }

    @Test
    void geteByGroupIdAndRoleIdsSendsBodyAndQueryTogether() throws Exception {
        replyData("[{\"userId\":7,\"roleId\":4,\"roleName\":\"Sales\"}]");
        List<UserRoleMo> found = roleApi.geteByGroupIdAndRoleIds(List.of(4, 5), 100).getData();
        assertEquals(7, found.get(0).getUserId());
        Request request = request("POST", PATH + "geteByGroupIdAndRoleIds");
        // The role ids form the whole JSON body, [4,5], while groupId travels in the query string,
        // so both parts are checked.
        assertJson("[4,5]", request.body());
        assertEquals("100", request.param("groupId"));
    }

    @Test
    void getRoleListApiByGroupId2SendsTheLocaleInItsStringForm() throws Exception {
        replyData("[]");
        roleApi.getRoleListApiByGroupId2(7, 100, Locale.SIMPLIFIED_CHINESE);
        // The Locale is sent in its toString form, zh_CN with an underscore, not as the language
        // tag zh-CN.
        assertEquals("zh_CN", request("GET", PATH + "getRoleListApiByGroupId2").param("locale"));
    }

    @Test
    void batchSaveRolesPostsTheBusinessRoles() throws Exception {
        replyData("[9]");
        RoleNameMo role = new RoleNameMo();
        role.setProjectRoleId(55L);
        role.setRoleName("Cashier");
        RoleMiddleMo mo = new RoleMiddleMo();
        mo.setGroupId(100);
        mo.setProjectType(2);
        mo.setRoles(List.of(role));
        // The reply [9] decodes into a list of Integer, which equals List.of(9).
        assertEquals(List.of(9), roleApi.batchSaveRoles(mo).getData());
        Map<?, ?> body = mapper.readValue(request("POST", PATH + "batchSaveRoles").body(), Map.class);
        assertEquals(2, body.get("projectType"));
        // projectRoleId is a Long on the model, but read back into an untyped Map the value 55
        // fits an int and decodes as Integer, so it is compared with 55 and not 55L.
        assertEquals(55, ((Map<?, ?>) ((List<?>) body.get("roles")).get(0)).get("projectRoleId"));
    }

    @Test
    void batchAddRoleDepartmentsPostsAnArray() throws Exception {
        replyData("true");
        UserDepartmentMo mo = new UserDepartmentMo();
        mo.setUserId(7);
        mo.setAddRoleIds(List.of(4));
        mo.setDepIds(List.of(11));
        assertTrue(roleApi.batchAddRoleDepartments(List.of(mo)).getData());
        // A List of models is posted as a JSON array; groupId and delRoleIds are unset and appear
        // as null, so the expected text lists them.
        assertJson("[{\"userId\":7,\"groupId\":null,\"addRoleIds\":[4],\"delRoleIds\":null,\"depIds\":[11]}]",
                request("POST", PATH + "batchAddRoleDepartments").body());
    }

    @Test
    void retryExportTaskSendsTheTaskAndDecodesARefusal() throws Exception {
        // Code "-1" is an error envelope sent with HTTP 200, so Feign decodes it normally instead
        // of throwing, and the caller sees data false.
        reply(200, "{\"code\":\"-1\",\"message\":\"no task\",\"data\":false}");
        assertFalse(roleApi.retryExportTask(9).getData());
        // taskId travels as a query parameter even though the call is a POST.
        assertEquals("9", request("POST", PATH + "retryExportTask").param("taskId"));
    }
}
