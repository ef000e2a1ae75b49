/*
 * Covers the remaining clients through the ApiTestBase server, one test per client call, each
 * checking the full path and the exact query or JSON body. The tests also show that null arguments
 * are left out of the query, that a timestamp decodes to a fixed instant, and that map filters are
 * posted as bodies.
 */
package com.teldatro.privilege.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teldatro.privilege.mo.RoleChangeHistoryMo;
import com.teldatro.privilege.pojo.EnterpriseLoginApplyHistoryPojo;
import com.teldatro.privilege.pojo.UserCollectPojo;
import com.teldatro.privilege.pojo.UserLoginDevicePojo;
import com.teldatro.privilege.vo.AdvertisementVo;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Tests of the clients with few calls: captcha, blacklist, favourites, devices, role log and home template. */
class SmallClientsTest extends ApiTestBase {

    /**
     * Only the service root is shared: gt, userBlack, roleChangeHistory and template sit under
     * feign/, while userCollect and userLoginDeviceApi do not, so each test spells out the rest of
     * its path.
     */
    static final String PATH = "/teldatro-privilege/";

    @Autowired
    GeetestApi geetestApi;
    @Autowired
    UserBlackApi userBlackApi;
    @Autowired
    UserCollectApi userCollectApi;
    @Autowired
    UserLoginDeviceApi userLoginDeviceApi;
    @Autowired
    RoleChangeHistoryApi roleChangeHistoryApi;
    @Autowired
    AppHomeTemplateApi appHomeTemplateApi;

    @Test
    void geetestSendValidateCodeSendsTheAnnotatedNames() throws Exception {
        replyData("true");
        // The two null arguments are left out of the query entirely, so the exact map has no entry
        // for them; secChallenge goes out under the name secchallenge.
        assertEquals("0", geetestApi.sendValidateCode("c", "sc", null, null, "1234", "login", "ua", "127.0.0.1").getCode());
        assertEquals(Map.of("challenge", List.of("c"), "secchallenge", List.of("sc"), "valCode", List.of("1234"), "pageCode",
                List.of("login"), "userAgent", List.of("ua"), "ipAddress", List.of("127.0.0.1")),
                request("POST", PATH + "feign/gt/sendValidateCode").query());
    }

    @Test
    void userBlackAddBlackSendsTheUserName() throws Exception {
        replyData("{\"userName\":\"alice\"}");
        // The reply's data is read back by key, so only the userName field of the decoded object
        // is checked.
        assertEquals("alice", userBlackApi.addBlack("alice", 1).getData().get("userName"));
        // The int argument 1 arrives as the string "1", because every query value is text.
        assertEquals(Map.of("userName", List.of("alice"), "needInsert", List.of("1")), request("GET", PATH + "feign/userBlack/addBlack").query());
    }

    @Test
    void userCollectSavePostsTheCollect() throws Exception {
        replyData("true");
        UserCollectPojo collect = new UserCollectPojo();
        collect.setUserId(7);
        collect.setGroupId(100);
        collect.setPrivilegeId(1);
        assertTrue(userCollectApi.saveUserCollect(collect).getData());
        assertJson("{\"userId\":7,\"groupId\":100,\"privilegeId\":1}", request("POST", PATH + "userCollect/saveUserCollect").body());
    }

    @Test
    void userLoginDeviceGetUserCredibleDeviceDecodesTheDevices() throws Exception {
        replyData("[{\"userId\":7,\"serialNo\":\"phone\",\"isCredible\":1}]");
        List<UserLoginDevicePojo> devices = userLoginDeviceApi.getUserCredibleDevice(7).getData();
        assertEquals("phone", devices.get(0).getSerialNo());
        // userId goes as a query parameter of a GET, which param reads back as "7".
        assertEquals("7", request("GET", PATH + "userLoginDeviceApi/getUserCredibleDevice").param("userId"));
    }

    @Test
    void userLoginDeviceGetValidApplyDecodesTheExpiry() throws Exception {
        replyData("{\"userId\":7,\"serialNo\":\"tab\",\"status\":1,\"expireTime\":\"2099-01-01T00:00:00.000+00:00\"}");
        EnterpriseLoginApplyHistoryPojo apply = userLoginDeviceApi.getValidApply(7, "tab").getData();
        // 2099-01-01T00:00:00.000+00:00 is 4070908800000 ms after the epoch; the explicit +00:00
        // offset keeps the result the same whatever the JVM's time zone.
        assertEquals(4070908800000L, apply.getExpireTime().getTime());
        assertEquals(Map.of("userId", List.of("7"), "serialNo", List.of("tab")), request("GET", PATH + "userLoginDeviceApi/getValidApply").query());
    }

    @Test
    void roleChangeHistorySavePostsTheChange() throws Exception {
        // replyData("1") makes data the number 1; only the envelope code is checked.
        replyData("1");
        RoleChangeHistoryMo mo = new RoleChangeHistoryMo();
        mo.setUserId(7);
        mo.setAddRoleIds(List.of(4));
        assertEquals("0", roleChangeHistoryApi.saveRoleChangeHistory(mo).getCode());
        // Only userId and addRoleIds are set, so the other three fields go out as null.
        assertJson("{\"groupId\":null,\"userId\":7,\"operatorId\":null,\"addRoleIds\":[4],\"delRoleIds\":null}",
                request("POST", PATH + "feign/roleChangeHistory/saveRoleChangeHistory").body());
    }

    @Test
    void appHomeTemplateGetAdvertisementsDecodesTheList() throws Exception {
        replyData("[{\"id\":1,\"imageUrl\":\"a.png\",\"sort\":2}]");
        List<AdvertisementVo> ads = appHomeTemplateApi.getAdvertisements(Map.of("groupId", 100)).getData();
        assertEquals("a.png", ads.get(0).getImageUrl());
        // The groupId filter is posted inside a JSON map body, not as a query parameter.
        assertJson("{\"groupId\":100}", request("POST", PATH + "feign/template/getAdvertisements").body());
    }
}
