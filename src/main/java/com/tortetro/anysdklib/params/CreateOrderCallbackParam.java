/*
 * Order result from a channel: order number, extra and channel id, all strings in the shared map.
 * channelId has no typed getter, so it can be read back only through param("channelId").
 */
package com.tortetro.anysdklib.params;

public class CreateOrderCallbackParam extends AnySDKParam<CreateOrderCallbackParam> {

	public CreateOrderCallbackParam orderNumber(String orderNumber) {
		return param("orderNumber", orderNumber);
	}

	public String orderNumber() {
		return (String) param("orderNumber");
	}

	public CreateOrderCallbackParam extra(String extra) {
		return param("extra", extra);
	}

	public String extra() {
		return (String) param("extra");
	}

	public CreateOrderCallbackParam channelId(String channelId) {
		return param("channelId", channelId);
	}
}
