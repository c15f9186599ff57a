// Stand-in for the order service's BillingCallbackResult: the answer to one action.
package com.createorder;

public interface BillingCallbackResult {
    void onResult(int result, String action, String[] datas);
}
