/*
 * Level-up report for the channel: server id and name, role id and name, and the new level. The
 * level is a string like every other field here, so level 12 is passed as "12"; fields never set
 * read as null.
 */
package com.tortetro.anysdklib.params;

public class RoleLevelUpParam extends AnySDKParam<RoleLevelUpParam> {

	public RoleLevelUpParam serverId(String serverId) {
		return param("serverId", serverId);
	}

	public String serverId() {
		return (String) param("serverId");
	}

	public RoleLevelUpParam serverName(String serverName) {
		return param("serverName", serverName);
	}

	public String serverName() {
		return (String) param("serverName");
	}

	public RoleLevelUpParam roleId(String roleId) {
		return param("roleId", roleId);
	}

	public String roleId() {
		return (String) param("roleId");
	}

	public RoleLevelUpParam roleName(String roleName) {
		return param("roleName", roleName);
	}

	public String roleName() {
		return (String) param("roleName");
	}

	public RoleLevelUpParam roleLevel(String roleLevel) {
		return param("roleLevel", roleLevel);
	}

	public String roleLevel() {
		return (String) param("roleLevel");
	}
}
