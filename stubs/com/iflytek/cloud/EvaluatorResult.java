// Stands in for iFlytek MSC's EvaluatorResult (com.iflytek.cloud): the engine's result text.
package com.iflytek.cloud;

public class EvaluatorResult {
    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
