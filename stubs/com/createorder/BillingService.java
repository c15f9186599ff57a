// Stand-in for the order service: numbers each order from its inputs and answers the action
// "action.create.order" with 1 and the number, or with 0 when the account id is missing.
package com.createorder;

import android.content.Context;
import android.util.Log;

public class BillingService {
    private static final String TAG = "BillingService";
    private static boolean sandBox;
    private static int sequence;

    public static void setSandBox(boolean sandBox) {
        BillingService.sandBox = sandBox;
    }

    public static void createThirdOrder(Context context, String accountId, String partnerId, String serverId,
            String extra, BillingCallback callback) {
        if (accountId == null || accountId.isEmpty()) {
            callback.answer("action.create.order", 0);
            return;
        }
        String orderNumber = (sandBox ? "S" : "") + partnerId + "-" + serverId + "-" + accountId + "-" + (++sequence);
        Log.i(TAG, "createThirdOrder " + orderNumber);
        callback.answer("action.create.order", 1, orderNumber);
    }
}
