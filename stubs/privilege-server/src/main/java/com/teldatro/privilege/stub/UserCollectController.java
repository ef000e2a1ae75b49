/* Stand-in for the teldatro-privilege service: a user's favourite modules. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.UserCollectApi;
import com.teldatro.privilege.pojo.UserCollectPojo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserCollectController extends StandIn implements UserCollectApi {

    /** Answers true when the module is newly collected, false when it already was. */
    @Override
    public BaseResult<Boolean> saveUserCollect(UserCollectPojo userCollect) {
        if (store.user(userCollect.getUserId()) == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        boolean known = store.collects.contains(userCollect);
        if (!known) {
            store.collects.add(userCollect);
        }
        return ok(!known);
    }
}
