/*
 * Wraps an id list so it travels as a JSON object, e.g. {"ids":[4]}.
 */
package com.teldatro.privilege.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * id 列表
 */
@Data
public class SimplePojo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Integer> ids;
}
