/* Stand-in for the teldatro-privilege service: the login blacklist. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.UserBlackApi;
import com.teldatro.privilege.response.BaseResult;

import java.util.Map;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserBlackController extends StandIn implements UserBlackApi {

    @Override
    public BaseResult<Map<String, Object>> addBlack(String userName, Integer needInsert) {
        store.blacklist.add(userName);
        return ok(Map.of("userName", userName, "black", true));
    }

    @Override
    public BaseResult removeBlack(String userName, String blackUserNameRedis) {
        return ok(store.blacklist.remove(userName));
    }
}
