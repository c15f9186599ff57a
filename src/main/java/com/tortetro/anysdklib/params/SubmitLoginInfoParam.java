/*
 * Role login details for the channel: server id and name, role id and name, role level and VIP
 * level. Both levels are strings like the rest, so level 30 goes in as "30"; each getter returns
 * null for a field never set, and setting a field twice keeps the later value.
 */
package com.tortetro.anysdklib.params;

public class SubmitLoginInfoParam extends AnySDKParam<SubmitLoginInfoParam> {

	public SubmitLoginInfoParam serverId(String serverId) {
		return param("serverId", serverId);
	}

	public String serverId() {
		return (String) param("serverId");
	}

	public SubmitLoginInfoParam serverName(String serverName) {
		return param("serverName", serverName);
	}

	public String serverName() {
		return (String) param("serverName");
	}

	public SubmitLoginInfoParam roleId(String roleId) {
		return param("roleId", roleId);
	}

	public String roleId() {
		return (String) param("roleId");
	}

	public SubmitLoginInfoParam roleName(String roleName) {
		return param("roleName", roleName);
	}

	public String roleName() {
		return (String) param("roleName");
	}

	public SubmitLoginInfoParam roleLevel(String roleLevel) {
		return param("roleLevel", roleLevel);
	}

	public String roleLevel() {
		return (String) param("roleLevel");
	}

	public SubmitLoginInfoParam vipLevel(String vipLevel) {
		return param("vipLevel", vipLevel);
	}

	public String vipLevel() {
		return (String) param("vipLevel");
	}
}
