/*
 * Payload of onChannelAccountLogout; MainActivity sends its msg field to Unity.
 */
package com.tortetro.anysdklib.params;

public class InitCallbackParam extends AnySDKParam<InitCallbackParam> {
}
