// Stand-in for the RH channel SDK's PayParams: keeps what is set, for RhPlatform.pay to log.
package com.rhsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class PayParams {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setAmount(float amount) { values.put("amount", amount); }
    public void setPrice(float price) { values.put("price", price); }
    public void setCount(int count) { values.put("count", count); }
    public void setProductId(String productId) { values.put("productId", productId); }
    public void setProductName(String productName) { values.put("productName", productName); }
    public void setProductDesc(String productDesc) { values.put("productDesc", productDesc); }
    public void setCpOrderId(String cpOrderId) { values.put("cpOrderId", cpOrderId); }
    public void setCpNotifyUrl(String cpNotifyUrl) { values.put("cpNotifyUrl", cpNotifyUrl); }
    public void setServerId(String serverId) { values.put("serverId", serverId); }
    public void setServerName(String serverName) { values.put("serverName", serverName); }
    public void setRoleId(String roleId) { values.put("roleId", roleId); }
    public void setRoleName(String roleName) { values.put("roleName", roleName); }

    @Override
    public String toString() {
        return values.toString();
    }
}
