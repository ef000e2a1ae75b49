/* Stand-in for the teldatro-privilege service: what every stand-in controller shares. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;

abstract class StandIn {

    @Autowired
    Store store;

    static <T> BaseResult<T> ok(T data) {
        return reply(ExceptionEnum.SUCCESS, data);
    }

    static <T> BaseResult<T> fail(ExceptionEnum error) {
        return reply(error, null);
    }

    static <T> BaseResult<T> reply(ExceptionEnum kind, T data) {
        BaseResult<T> result = new BaseResult<>();
        result.setCode(kind.getCode());
        result.setMessage(kind.getMessage());
        result.setData(data);
        return result;
    }

    /** The user found, or USER_NOT_EXISTS where it is missing. */
    static <T> BaseResult<T> userOrMissing(T user) {
        return user == null ? fail(ExceptionEnum.USER_NOT_EXISTS) : ok(user);
    }

    /** One entry per key, in the order of the keys. */
    static <V> Map<Integer, V> byKey(Collection<Integer> keys, Function<Integer, V> value) {
        Map<Integer, V> result = new LinkedHashMap<>();
        keys.forEach(k -> result.put(k, value.apply(k)));
        return result;
    }

    static Integer integer(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null || value.toString().isBlank() ? null : Integer.valueOf(value.toString().trim());
    }

    static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    /** A list key, sent either as a JSON array or as a comma-separated string. */
    static List<String> strs(Object value) {
        if (value == null) {
            return new ArrayList<>();
        }
        Collection<?> items = value instanceof Collection<?> c ? c : Arrays.asList(value.toString().split(","));
        return items.stream().map(o -> o.toString().trim()).filter(s -> !s.isEmpty()).toList();
    }

    static List<Integer> ints(Object value) {
        return strs(value).stream().map(Integer::valueOf).toList();
    }
}
