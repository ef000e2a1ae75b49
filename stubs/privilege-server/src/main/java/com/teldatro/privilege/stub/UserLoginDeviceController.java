/* Stand-in for the teldatro-privilege service: login devices, enterprise login settings and applies. */
package com.teldatro.privilege.stub;

import com.teldatro.privilege.api.UserLoginDeviceApi;
import com.teldatro.privilege.pojo.EnterpriseLoginApplyHistoryPojo;
import com.teldatro.privilege.pojo.EnterpriseLoginConfigPojo;
import com.teldatro.privilege.pojo.UserLoginDevicePojo;
import com.teldatro.privilege.response.BaseResult;
import com.teldatro.privilege.response.ExceptionEnum;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserLoginDeviceController extends StandIn implements UserLoginDeviceApi {

    /** A new device is refused where the enterprise forbids changing the main device and the user has another one. */
    @Override
    public BaseResult recordLoginDevice(UserLoginDevicePojo pojo) {
        Store.User user = store.user(pojo.getUserId());
        if (user == null) {
            return fail(ExceptionEnum.USER_NOT_EXISTS);
        }
        EnterpriseLoginConfigPojo config = getEnterpriseLoginConfig(user.getGroupId()).getData();
        List<UserLoginDevicePojo> devices = getUserCredibleDevice(user.getId()).getData();
        if (config != null && Objects.equals(config.getSelfBindDevice(), 0)
                && devices.stream().anyMatch(d -> !d.getSerialNo().equals(pojo.getSerialNo()))) {
            return fail(ExceptionEnum.SELF_BIND_DEVICE_ERROR);
        }
        store.data.getDevices().removeIf(d -> d.getUserId().equals(pojo.getUserId()) && d.getSerialNo().equals(pojo.getSerialNo()));
        if (pojo.getIsCredible() == null) {
            pojo.setIsCredible(1);
        }
        store.data.getDevices().add(pojo);
        return ok(true);
    }

    @Override
    public BaseResult<List<UserLoginDevicePojo>> getUserCredibleDevice(Integer userId) {
        return ok(store.data.getDevices().stream().filter(d -> d.getUserId().equals(userId) && Objects.equals(d.getIsCredible(), 1)).toList());
    }

    @Override
    public BaseResult<EnterpriseLoginConfigPojo> getEnterpriseLoginConfig(Integer enterpriseId) {
        return ok(store.data.getLoginConfigs().stream().filter(c -> c.getEnterpriseId().equals(enterpriseId)).findFirst().orElse(null));
    }

    /** The apply of that user and device that is granted (status 1) and has not run out. */
    @Override
    public BaseResult<EnterpriseLoginApplyHistoryPojo> getValidApply(Integer userId, String serialNo) {
        return ok(store.data.getApplies().stream().filter(a -> a.getUserId().equals(userId) && a.getSerialNo().equals(serialNo)
                && Objects.equals(a.getStatus(), 1) && a.getExpireTime() != null && a.getExpireTime().after(new Date()))
                .findFirst().orElse(null));
    }

    /** Applies of the enterprise still waiting (status 0). */
    @Override
    public BaseResult<Integer> getAuthorizeApplyCount(Integer enterpriseId) {
        return ok((int) store.data.getApplies().stream().filter(a -> a.getEnterpriseId().equals(enterpriseId) && Objects.equals(a.getStatus(), 0)).count());
    }
}
