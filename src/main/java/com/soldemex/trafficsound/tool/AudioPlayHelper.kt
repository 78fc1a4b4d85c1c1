/*
 * Process-wide mutable broadcast play position, shared by all callers, starting at zero.
 */
package com.soldemex.trafficsound.tool

object AudioPlayHelper {
    var currentBroadcastPlayPosition = 0
}
