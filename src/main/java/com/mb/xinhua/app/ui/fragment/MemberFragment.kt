/*
 * Fragment bound to MemberViewModel and its member layout binding; its initView adds no setup of
 * its own.
 */
package com.mb.xinhua.app.ui.fragment

import android.os.Bundle
import com.mb.xinhua.app.base.BaseFragment
import com.mb.xinhua.app.databinding.FragmentMemberBinding
import com.mb.xinhua.app.ui.viewmodel.MemberViewModel

class MemberFragment :
    BaseFragment<MemberViewModel, FragmentMemberBinding>() {
    override fun initView(savedInstanceState: Bundle?) {}
}
