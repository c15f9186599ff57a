/*
 * Init options; MainActivity passes one with no fields set to AnySDK.init.
 */
package com.tortetro.anysdklib.params;

public class InitParam extends AnySDKParam<InitParam> {
}
