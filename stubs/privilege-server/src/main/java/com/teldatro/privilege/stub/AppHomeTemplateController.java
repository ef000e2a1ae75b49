/* Stand-in for the teldatro-privilege service: an enterprise's app home template and its advertisements. */
package com.teldatro.privilege.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.teldatro.privilege.api.AppHomeTemplateApi;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;
import com.teldatro.privilege.vo.AdvertisementVo;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AppHomeTemplateController extends StandIn implements AppHomeTemplateApi {

    @Autowired
    ObjectMapper mapper;

    @Override
    public BaseResult initTemplate(Map<String, Object> params) {
        List<AdvertisementVo> ads = mapper.convertValue(params.getOrDefault("advertisements", List.of()),
                mapper.getTypeFactory().constructCollectionType(List.class, AdvertisementVo.class));
        if (ads.size() > 10) {
            return fail(ExceptionEnum.APP_HOME_ADVERTISEMENT_OVER_LIMIT);
        }
        store.advertisements.put(integer(params, "groupId"), ads);
        return ok(ads.size());
    }

    @Override
    public BaseResult<List<AdvertisementVo>> getAdvertisements(Map<String, Object> params) {
        return ok(store.advertisements.getOrDefault(integer(params, "groupId"), List.of()));
    }
}
