/* Stand-in for the teldatro-privilege service: captcha challenges, kept until they are used once. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.GeetestApi;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;

import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class GeetestController extends StandIn implements GeetestApi {

    @Override
    public BaseResult<Map<String, Object>> register(String userAgent, String ipAddress) {
        String challenge = UUID.randomUUID().toString().replace("-", "");
        store.challenges.add(challenge);
        return ok(Map.of("success", 1, "challenge", challenge));
    }

    @Override
    public BaseResult sendValidateCode(String challenge, String secChallenge, String secValidate, String secCode,
                                       String valCode, String pageCode, String userAgent, String ipAddress) {
        if (challenge == null || challenge.isBlank()) {
            return reply(ExceptionEnum.VALIDATE_CODE_ERROR, ExceptionEnum.RESULT_CHANLLENGE_NULL);
        }
        if (!store.challenges.remove(challenge)) {
            return reply(ExceptionEnum.VALIDATE_CODE_ERROR, ExceptionEnum.RESULT_INVALID_CHANLLENGE);
        }
        return ok(true);
    }
}
