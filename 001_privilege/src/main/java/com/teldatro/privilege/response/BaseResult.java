/*
 * Reply envelope the clients decode: callers compare code with ExceptionEnum.SUCCESS, as Example
 * does, before reading the generic data.
 */
package com.teldatro.privilege.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口返回结果; code 为 ExceptionEnum 的编码
 */
@Data
public class BaseResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private T data;
}
