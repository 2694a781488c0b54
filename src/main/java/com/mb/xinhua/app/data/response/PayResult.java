package com.mb.xinhua.app.data.response;

import java.util.Map;

/**
 * The Alipay result map returned by PayTask.payV2, read into its three keys. resultStatus "9000"
 * means paid, "6001" cancelled, "5000" a repeated request, "6002" a network error. Written in Java
 * because Kotlin callers use both {@code resultStatus} and {@code getResultStatus()}. A null map,
 * or a missing key, leaves the field null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
