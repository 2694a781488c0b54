/*
 * Lets the user pick one UserTeamBean from a list in a centered popup, or start creating a new
 * one. Callers assign confirmClick and createClick. List clicks and the create button only forward
 * to these callbacks and never dismiss the popup themselves.
 */
package com.mb.xinhua.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.CenterPopupView
import com.mb.xinhua.app.R
import com.mb.xinhua.app.data.response.UserTeamBean
import com.mb.xinhua.app.databinding.DialogSelectRoleBinding
import com.mb.xinhua.app.ui.adapter.SelectRoleAdapter
import com.wc.bot.lib_base.ext.visibleOrGone

class CenterSelectRoleDialog(context: Context,val datas :  ArrayList<UserTeamBean>) :
    CenterPopupView(context) {

    var mAdapter = SelectRoleAdapter()
    private lateinit var binding: DialogSelectRoleBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_role
    }

    /**
     * Both callbacks default to no-ops, so clicks do nothing until the caller assigns them.
     */
    var confirmClick :(UserTeamBean)->Unit ={}
    var createClick :()->Unit ={}
    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogSelectRoleBinding.bind(popupImplView)
        // The create button is hidden once any entry has type 2 and roleCode 1. An empty list
        // leaves the button visible.
        var hasFamily : Boolean = false
        datas.forEach {
            if (it.type==2&&it.roleCode==1){
                hasFamily=true
            }
        }
        binding.textCreat.visibleOrGone(hasFamily.not())
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = mAdapter
        mAdapter.setNewInstance(datas)
        // The click position indexes datas directly, so it matches only while the adapter shows
        // this same list unchanged.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            confirmClick(datas[position])

        }
        binding.textCreat.setOnClickListener {
            createClick()
        }
    }


    override fun onDismiss() {
        super.onDismiss()
    }

}
