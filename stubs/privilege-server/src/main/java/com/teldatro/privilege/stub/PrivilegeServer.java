/* Stand-in for the teldatro-privilege service: starts the in-memory server on localhost. */
package com.teldatro.privilege.stub;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class PrivilegeServer {

    public static void main(String[] args) {
        SpringApplication.run(PrivilegeServer.class, args);
    }
}
