// Stand-in for the galrimex data-report module's DataReport (com.galrimex.data), which is not in this tree: only the members this app calls, written from its callers.
package com.galrimex.data

import okhttp3.Callback
import okhttp3.Headers

/**
 * Statistics reports. The module's report endpoint is not in this tree and the callers name
 * none, so nothing is sent and the callbacks are not called (every caller ignores the outcome).
 */
class DataReport {
    companion object {
        /** An AI answer the user received. */
        fun reportAIAnswer(data: BaseReportData, headers: Headers?, callback: Callback) {
        }

        /** The TV ("tv") or radio ("radio") programme now playing on a channel. */
        fun reportZRChannelData(
            type: String, channelName: String?, contId: String?, programName: String?,
            data: BaseReportData, headers: Headers?, callback: Callback
        ) {
        }

        /** A named event, e.g. "integral-3". */
        fun reportSuperLookData(data: BaseReportData, event: String, headers: Headers?, callback: Callback) {
        }
    }
}
