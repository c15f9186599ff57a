/*
 * Payment request: order, product and user details plus callback URLs, token, channel order,
 * signature and extra, all in the shared map. Strings are stored as given, amount as an Integer
 * and price as a Float. The fields that have no getter (amount, userId, frontURL, token,
 * channelOrder, signature, extra) can be read back only through param(key), cast to the type they
 * were stored as.
 */
package com.tortetro.anysdklib.params;

public class PayParam extends AnySDKParam<PayParam> {

	public PayParam orderNumber(String orderNumber) {
		return param("orderNumber", orderNumber);
	}

	public String orderNumber() {
		return (String) param("orderNumber");
	}

	public PayParam productId(String productId) {
		return param("productId", productId);
	}

	public String productId() {
		return (String) param("productId");
	}

	public PayParam amount(int amount) {
		return param("amount", amount);
	}

	public PayParam price(float price) {
		return param("price", price);
	}

	/**
	 * Unboxes the stored Float, so price must have been set first: an unset price reads as null
	 * and throws NullPointerException here.
	 */
	public float price() {
		return (Float) param("price");
	}

	public PayParam productName(String productName) {
		return param("productName", productName);
	}

	public String productName() {
		return (String) param("productName");
	}

	public PayParam desc(String desc) {
		return param("desc", desc);
	}

	public String desc() {
		return (String) param("desc");
	}

	public PayParam userId(String userId) {
		return param("userId", userId);
	}

	public PayParam frontURL(String frontURL) {
		return param("frontURL", frontURL);
	}

	public PayParam backURL(String backURL) {
		return param("backURL", backURL);
	}

	public String backURL() {
		return (String) param("backURL");
	}

	public PayParam token(String token) {
		return param("token", token);
	}

	public PayParam channelOrder(String channelOrder) {
		return param("channelOrder", channelOrder);
	}

	public PayParam signature(String signature) {
		return param("signature", signature);
	}

	public PayParam extra(String extra) {
		return param("extra", extra);
	}
}
