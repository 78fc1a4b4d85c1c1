/*
 * Runs once per launch in onCreate and finishes right away. On a Huawei ROM it reads the launching
 * intent's data URI as a string. Elsewhere it reads the JMessageExtra string from the intent
 * extras.
 */
package com.fenmevik.chinabluenews.jgpush

import android.os.Bundle
import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.base.foldscreen.RomUtils

class PushHandleActivity: BaseActivity() {
    @Override
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RomUtils.isHuawei()){
            val uri = intent.data
            if (uri != null) {
                val extras = uri.toString()
            }
        }else{
            val extras = intent.extras
            if (extras != null) {
                val bundle = extras.getString("JMessageExtra")
            }
        }

        finish()
    }
}
