/*
 * Order request for the channel: server, account, price and extra, each stored as a string. price
 * can only be set; AnySDK.createOrder reads extra back to put it on the game's order result.
 */
package com.tortetro.anysdklib.params;

public class CreateOrderParam extends AnySDKParam<CreateOrderParam> {

	public CreateOrderParam serverId(String serverId) {
		return param("serverId", serverId);
	}

	public String serverId() {
		return (String) param("serverId");
	}

	public CreateOrderParam accountId(String accountId) {
		return param("accountId", accountId);
	}

	public String accountId() {
		return (String) param("accountId");
	}

	public CreateOrderParam price(String price) {
		return param("price", price);
	}

	public CreateOrderParam extra(String extra) {
		return param("extra", extra);
	}

	public String extra() {
		return (String) param("extra");
	}
}
