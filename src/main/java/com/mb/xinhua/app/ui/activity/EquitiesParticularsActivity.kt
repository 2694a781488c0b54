/*
 * Lists the user's valid packages in a vertical RecyclerView and links to the usage record screen.
 * validPackage() is requested on every onResume, and the validPackageInfo observer hands
 * validPackageInfos to the adapter, so the list is refreshed each time the screen comes back into
 * view.
 */
package com.mb.xinhua.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.databinding.ActivityEquitiesParticularsBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.EquitiesParticularsAdapter
import com.mb.xinhua.app.ui.viewmodel.EquitiesParticularsViewModel

class EquitiesParticularsActivity :
    BaseActivity<EquitiesParticularsViewModel, ActivityEquitiesParticularsBinding>() {


    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, EquitiesParticularsActivity::class.java))
        }
    }

    /**
     * Created lazily on first access in initView and then reused for every refresh.
     */
    val mEquitiesParticularsAdapter by lazy { EquitiesParticularsAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("权益明细") {
            finish()
        }
        mBind.rvEquities.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.rvEquities.adapter = mEquitiesParticularsAdapter
        mBind.tvUsageRecord.setOnClickListener {
            UseActivity.startAction(this)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.validPackage()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.validPackageInfo.observe(this){
            // setList replaces the adapter's items; an empty list also switches to the base
            // class's empty state view.
            mEquitiesParticularsAdapter.setList(it.validPackageInfos)
            if (it.validPackageInfos.isEmpty()){
                showEmptyUi()
            }
        }
    }

}
