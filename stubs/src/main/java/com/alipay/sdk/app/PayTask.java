// Stand-in for the Alipay SDK's PayTask (a billing service that no registry serves): it opens no payment page and
// always answers that the user cancelled (resultStatus 6001); only a test's own call may make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;
    private static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * A test's own answer for the next payments (e.g. "9000" paid); null goes back to cancelled.
     */
    public static void setResultStatusForTest(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * The order string of the last payV2 call.
     */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        String status = testResultStatus == null ? "6001" : testResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        return result;
    }
}
