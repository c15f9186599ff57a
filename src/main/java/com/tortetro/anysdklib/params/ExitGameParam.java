/*
 * Empty param that AnySDK.exitGame creates for each exit; it adds no fields.
 */
package com.tortetro.anysdklib.params;

public class ExitGameParam extends AnySDKParam<ExitGameParam> {
}
