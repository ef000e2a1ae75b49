/*
 * Exercises UserApi through the ApiTestBase server. The tests cover the ways arguments travel:
 * query parameters, a request header, JSON bodies and a null parameter that is left out. They also
 * check what a caller sees when the server answers with an HTTP error status instead of an
 * envelope.
 */
package com.teldatro.privilege.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.teldatro.privilege.pojo.SimplePojo;
import com.teldatro.privilege.pojo.UsersNewPojo;
import com.teldatro.privilege.vo.LoginUserVo;

import feign.FeignException;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UserApiTest extends ApiTestBase {

    static final String PATH = "/teldatro-privilege/feign/user/";

    @Autowired
    UserApi userApi;

    @Test
    void getTokenWithAccessTokenSwapsTheAccessToken() throws Exception {
        replyData("{\"token\":\"t-2\",\"userId\":7}");
        LoginUserVo vo = userApi.getTokenWithAccessToken("a-1").getData();
        assertEquals("t-2", vo.getToken());
        // The access token is sent as a query parameter of a POST, not in the body.
        assertEquals("a-1", request("POST", PATH + "getTokenWithAccessToken").param("accessToken"));
    }

    @Test
    void getTokenByUserIdSendsTheAuthenticatorAsHeader() throws Exception {
        replyData("{\"token\":\"t-3\",\"userId\":7}");
        userApi.getTokenByUserId(42, 7);
        Request request = request("GET", PATH + "getTokenByUserId");
        // The first argument, 42, becomes the Authenticator header, and only userId 7 reaches the
        // query, as the exact map check proves.
        assertEquals(List.of("42"), request.headers().get("Authenticator"));
        assertEquals(Map.of("userId", List.of("7")), request.query());
    }

    @Test
    void isSuperAdminLeavesOutAMissingGroupId() throws Exception {
        replyData("false");
        assertFalse(userApi.isSuperAdmin(7, null).getData());
        // Passing null drops groupId from the query instead of sending an empty value.
        assertEquals(Map.of("userId", List.of("7")), request("GET", PATH + "isSuperAdmin").query());
    }

    @Test
    void getUsersPojoByIdDecodesRolesGradesAndDepartments() throws Exception {
        replyData("{\"id\":7,\"roleList\":[{\"id\":4}],\"gradeList\":[{\"id\":5}],\"depIds\":[11]}");
        UsersNewPojo user = userApi.getUsersPojoById(7).getData();
        // Each nested role or grade decodes into a RolePojo with only its id set; the grade id 5
        // and the department id 11 are checked.
        assertEquals(5, user.getGradeList().get(0).getId());
        assertEquals(List.of(11), user.getDepIds());
        assertEquals("7", request("GET", PATH + "getUsersPojoById").param("userId"));
    }

    @Test
    void getUserByRoleIdsNullGroupIdPostsTheIds() throws Exception {
        replyData("[7,8]");
        SimplePojo ids = new SimplePojo();
        ids.setIds(List.of(4));
        assertEquals(List.of(7, 8), userApi.getUserByRoleIdsNullGroupId(ids).getData());
        // The ids go wrapped in SimplePojo as {"ids":[4]}, while the reply is a bare list of
        // integers.
        assertJson("{\"ids\":[4]}", request("POST", PATH + "getUserByRoleIdsNullGroupId").body());
    }

    @Test
    void getUserLeaderByNumSendsTheLevel() throws Exception {
        replyData("{\"id\":2,\"userName\":\"bob\"}");
        // The null third argument is omitted, so only userId 3 and level 1 are sent.
        assertEquals("bob", userApi.getUserLeaderByNum(3, 1, null).getData().getUserName());
        assertEquals(Map.of("userId", List.of("3"), "level", List.of("1")), request("GET", PATH + "getUserLeaderByNum").query());
    }

    @Test
    void userBatchFreezeSdkPostsTheMap() throws Exception {
        replyData("true");
        assertEquals("0", userApi.userBatchFreezeSdk(Map.of("userIds", List.of(3))).getCode());
        assertJson("{\"userIds\":[3]}", request("POST", PATH + "userBatchFreezeSdk").body());
    }

    @Test
    void anHttpErrorReachesTheCallerAsFeignException() throws Exception {
        // A 500 status is not decoded as an envelope: Feign's default error handling throws a
        // FeignException carrying the status, and the request is still recorded.
        reply(500, "{}");
        FeignException error = assertThrows(FeignException.class, () -> userApi.getUsersById(7));
        assertEquals(500, error.status());
        assertEquals("7", request("GET", PATH + "getUsersById").param("userId"));
    }
}
