// Stand-in for the Alipay SDK's PayTask (billing). Alipay is not rebuilt: every payment answers
// unpaid, with status 4000 (order not paid) in the SDK's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={Alipay stand-in: no payment was made};result={}";
    }
}
