/*
 * Wraps a result map, keeping only its resultStatus and result values.
 */
package com.lorvevan.m.bean;

import java.util.Map;

/**
 * Alipay payV2 result map.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * Keys missing from the map give null fields, and a null map throws NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
