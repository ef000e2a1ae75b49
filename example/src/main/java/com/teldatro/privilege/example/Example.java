/*
 * Command-line demo that enables the Feign clients and runs a single ApplicationRunner. The runner
 * logs in with the first two non-option arguments or the defaults. If the login succeeds, it uses
 * the returned token, user id and group id to query the user, admin status, roles and privileges,
 * printing each answer. If the reply code is not ExceptionEnum's success code, it stops after
 * printing the login result.
 */
package com.teldatro.privilege.example;

import com.teldatro.privilege.api.LoginApi;
import com.teldatro.privilege.api.PrivilegeApi;
import com.teldatro.privilege.api.RoleApi;
import com.teldatro.privilege.api.UserApi;
import com.teldatro.privilege.mo.LoginMo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;
import com.teldatro.privilege.vo.LoginUserVo;

import java.util.List;

import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;

/**
 * Logs a user in through the privilege service at LOCAL_CONTROL_URL and prints what a few clients
 * answer for that user. Arguments: user name and password (default alice / alice123).
 */
@SpringBootApplication
@EnableFeignClients(basePackages = "com.teldatro.privilege.api")
public class Example {

    public static void main(String[] args) {
        // run returns only after the runner has finished, and close() then shuts the context down,
        // so the program exits instead of staying up.
        SpringApplication.run(Example.class, args).close();
    }

    @Bean
    ApplicationRunner run(LoginApi loginApi, UserApi userApi, RoleApi roleApi, PrivilegeApi privilegeApi) {
        return arguments -> {
            // Only non-option arguments are used, so Spring options such as --server.port are not
            // taken for the user name.
            List<String> args = arguments.getNonOptionArgs();
            LoginMo mo = new LoginMo();
            mo.setUserName(args.size() > 0 ? args.get(0) : "alice");
            mo.setPassword(args.size() > 1 ? args.get(1) : "alice123");
            BaseResult<LoginUserVo> login = loginApi.login(mo);
            System.out.println("login: " + login);
            // Codes are compared as strings through ExceptionEnum.SUCCESS, so any other code ends
            // the run after the login result has been printed.
            if (!ExceptionEnum.SUCCESS.getCode().equals(login.getCode())) {
                return;
            }
            LoginUserVo user = login.getData();
            System.out.println("user by token: " + userApi.getUserByToken(user.getToken()).getData().getShowName());
            System.out.println("super admin: " + userApi.isSuperAdmin(user.getUserId(), user.getGroupId()).getData());
            System.out.println("roles: " + roleApi.getRolesByUser(user.getUserId(), user.getGroupId()).getData());
            System.out.println("privileges: " + privilegeApi.getUserPrivileges(user.getUserId(), user.getGroupId()).getData());
        };
    }
}
