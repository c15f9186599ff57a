// Stand-in for the RH channel SDK's RhExtendCallback: the answer to RhPlatform.getRealNameInfo.
package com.rhsdk.platform;

import java.util.Map;

public interface RhExtendCallback {
    void onSuccess(Map<String, Object> map);

    void onFailed(String errorMsg);

    void onCancel();
}
