/*
 * Declares a JCommonService subclass with no overrides of its own.
 */
package com.fenmevik.chinabluenews.jgpush

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {
}
