/* Stand-in for the teldatro-privilege service: access tokens. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.SecurityApi;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class SecurityController extends StandIn implements SecurityApi {

    @Override
    public BaseResult<String> getUserAccessToken(Integer userId) {
        return store.user(userId) == null ? fail(ExceptionEnum.USER_NOT_EXISTS) : ok(store.token(store.accessTokens, userId));
    }
}
