/*
 * Carousel entry returned in a list by AppHomeTemplateApi.getAdvertisements; fields missing from
 * the reply, like linkUrl in the test, stay null.
 */
package com.teldatro.privilege.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页轮播图
 */
@Data
public class AdvertisementVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String imageUrl;
    private String linkUrl;
    private Integer sort;
}
