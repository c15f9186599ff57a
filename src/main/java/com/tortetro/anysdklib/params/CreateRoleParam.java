/*
 * Role-creation report for the channel: server id and name, role id and name, all strings under
 * keys that match the method names and read back through the paired getters; a field never set
 * reads as null.
 */
package com.tortetro.anysdklib.params;

public class CreateRoleParam extends AnySDKParam<CreateRoleParam> {

	public CreateRoleParam serverId(String serverId) {
		return param("serverId", serverId);
	}

	public String serverId() {
		return (String) param("serverId");
	}

	public CreateRoleParam serverName(String serverName) {
		return param("serverName", serverName);
	}

	public String serverName() {
		return (String) param("serverName");
	}

	public CreateRoleParam roleId(String roleId) {
		return param("roleId", roleId);
	}

	public String roleId() {
		return (String) param("roleId");
	}

	public CreateRoleParam roleName(String roleName) {
		return param("roleName", roleName);
	}

	public String roleName() {
		return (String) param("roleName");
	}
}
