/*
 * Shows a list of invited users that the caller hands over, without loading anything itself.
 * startAction stores the list in the Intent as a Serializable extra under the key "list", and
 * initView reads it back under the same key. initView then attaches the shared adapter to the
 * RecyclerView and shows either the content layout or the empty layout, depending on whether the
 * list has entries.
 */
package com.mb.xinhua.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.xinhua.app.base.BaseActivity
import com.mb.xinhua.app.data.response.InviteTaskUserBean
import com.mb.xinhua.app.databinding.ActivityTaskInvitedListBinding
import com.mb.xinhua.app.ext.initBack
import com.mb.xinhua.app.ui.adapter.InvitePeopleAdapter
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

/**
 * 已邀请用户列表
 */
class TaskInvitedListActivity : BaseActivity<BaseViewModel, ActivityTaskInvitedListBinding>() {

    companion object {
        /**
         * Pass an ArrayList here, because initView casts the extra back to exactly that type.
         */
        fun startAction(context: Context, list: ArrayList<InviteTaskUserBean>) {
            val intent = Intent(context, TaskInvitedListActivity::class.java)
            intent.putExtra("list", list)
            context.startActivity(intent)

        }
    }

    var mAdapter: InvitePeopleAdapter = InvitePeopleAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        // The key and type must match what startAction put into the Intent.
        val list = intent.getSerializableExtra("list") as ArrayList<InviteTaskUserBean>
        mToolbar.initBack("邀请列表") { finish() }
        mBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // With zero entries, the content area is hidden and the empty placeholder is shown, and
        // the adapter is never filled.
        if (list.size==0) {
            mBind.constraintContent.gone()
            mBind.constraintEmpty.visible()

        }else{
            mBind.constraintContent.visible()
            mBind.constraintEmpty.gone()

            // The adapter gets the data only after the visibility switch, and only for a non-empty
            // list.
            mAdapter.setList(list)
        }

    }


}
