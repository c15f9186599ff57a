// Stand-in for the order service's BillingCallback: the answers, by action, to a BillingService call.
package com.createorder;

import java.util.HashMap;
import java.util.Map;

public class BillingCallback {
    private final Map<String, BillingCallbackResult> actions = new HashMap<String, BillingCallbackResult>();

    public void addAction(String action, BillingCallbackResult result) {
        actions.put(action, result);
    }

    void answer(String action, int result, String... datas) {
        BillingCallbackResult callback = actions.get(action);
        if (callback != null) {
            callback.onResult(result, action, datas);
        }
    }
}
