/*
 * Hosts the preview home screen. onCreate places a PreNewsColumnListFragmentBlue in root_fragment
 * and commits even after state is saved. Each resume registers the activity with ServiceAgrUtils,
 * and each stop detaches it.
 */
package com.fenmevik.chinabluenews.preivewmodel

import android.os.Bundle

import com.fenmevik.chinabluenews.base.BaseActivity
import com.fenmevik.chinabluenews.preivewmodel.service.ServiceAgrUtils
import com.soldemex.trafficsound.R

class PreMainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_main)
        initView()
    }

    private fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_fragment, PreNewsColumnListFragmentBlue())
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        ServiceAgrUtils.addModelView(this)
    }

    override fun onStop() {
        super.onStop()
        ServiceAgrUtils.detach(this)
    }
}
