// Stand-in for the RH channel SDK's RoleInfo: keeps what is set, for RhPlatform's role calls to log.
package com.rhsdk.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoleInfo {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setServerID(int serverID) { values.put("serverID", serverID); }
    public void setServerName(String serverName) { values.put("serverName", serverName); }
    public void setRoleID(String roleID) { values.put("roleID", roleID); }
    public void setRoleName(String roleName) { values.put("roleName", roleName); }
    public void setRoleLevel(String roleLevel) { values.put("roleLevel", roleLevel); }
    public void setVip(String vip) { values.put("vip", vip); }

    public void setRoleLevelUpTime(long roleLevelUpTime) { values.put("roleLevelUpTime", roleLevelUpTime); }

    public long getRoleLevelUpTime() {
        return (Long) values.get("roleLevelUpTime");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
