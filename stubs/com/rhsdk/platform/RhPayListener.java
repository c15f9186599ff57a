// Stand-in for the RH channel SDK's RhPayListener: the answer to RhPlatform.pay.
package com.rhsdk.platform;

public interface RhPayListener {
    void onSuccess();

    void onFailed(String errorMsg);

    void onCancel();
}
