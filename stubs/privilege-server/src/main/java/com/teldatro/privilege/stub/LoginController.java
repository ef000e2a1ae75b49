/* Stand-in for the teldatro-privilege service: login. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.LoginApi;
import com.teldatro.privilege.mo.LoginMo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;
import com.teldatro.privilege.vo.LoginUserVo;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class LoginController extends StandIn implements LoginApi {

    @Override
    public BaseResult<LoginUserVo> login(LoginMo loginMo) {
        Store.User user = store.userNamed(loginMo.getUserName());
        if (user == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        if (store.blacklist.contains(user.getUserName())) {
            return fail(ExceptionEnum.IP_IN_BLACK);
        }
        if (!user.getPassword().equals(loginMo.getPassword())) {
            return fail(ExceptionEnum.PARAM_ERROR);
        }
        return ok(loginUser(user, store.token(store.tokens, user.getId())));
    }

    static LoginUserVo loginUser(Store.User user, String token) {
        LoginUserVo vo = new LoginUserVo();
        vo.setToken(token);
        vo.setUserId(user.getId());
        vo.setUserName(user.getUserName());
        vo.setGroupId(user.getGroupId());
        return vo;
    }
}
