/*
 * Checks that LoginApi.login posts the LoginMo as JSON and decodes the queued envelope into a
 * LoginUserVo.
 */
package com.teldatro.privilege.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.teldatro.privilege.mo.LoginMo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.vo.LoginUserVo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class LoginApiTest extends ApiTestBase {

    @Autowired
    LoginApi loginApi;

    @Test
    void loginPostsTheCredentialsAndDecodesTheLoginUser() throws Exception {
        replyData("{\"token\":\"t-1\",\"userId\":7,\"userName\":\"alice\",\"groupId\":100}");
        LoginMo mo = new LoginMo();
        mo.setUserName("alice");
        mo.setPassword("secret");

        BaseResult<LoginUserVo> result = loginApi.login(mo);

        // Login sits directly under user/, not under the feign/ prefix the other clients use.
        Request request = request("POST", "/teldatro-privilege/user/login");
        assertJson("{\"userName\":\"alice\",\"password\":\"secret\"}", request.body());
        // Code "0" comes from replyData's envelope; the remaining checks show that JSON numbers
        // such as userId 7 decode into the Integer fields.
        assertEquals("0", result.getCode());
        assertEquals("t-1", result.getData().getToken());
        assertEquals(7, result.getData().getUserId());
        assertEquals(100, result.getData().getGroupId());
    }
}
