/* Stand-in for the teldatro-privilege service: the role change log. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.RoleChangeHistoryApi;
import com.teldatro.privilege.mo.RoleChangeHistoryMo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RoleChangeHistoryController extends StandIn implements RoleChangeHistoryApi {

    /** Keeps the entry and answers how many the log holds. */
    @Override
    public BaseResult saveRoleChangeHistory(RoleChangeHistoryMo roleChangeHistoryMo) {
        if (store.user(roleChangeHistoryMo.getUserId()) == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        store.roleChanges.add(roleChangeHistoryMo);
        return ok(store.roleChanges.size());
    }
}
