package com.fenmevik.chinabluenews.ai;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of the AI answer report (DataReport.reportAIAnswer); the report's result is not used.
 */
public class AIAnswerReportCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
