/*
 * Bottom sheet that lets the user pick a province, city and county from three linked wheels.
 * initView wires the cancel and confirm buttons and finds the wheel layout. initData shows a
 * loading state and starts reading address.json from assets, and onAddressReceived gets the parsed
 * list and fills the wheels. On confirm, the current item of each wheel is handed to the
 * registered listener, if there is one, before the sheet closes.
 */
package com.mb.xinhua.app.widget

import android.app.Activity
import android.view.View
import com.github.gzuliyujiang.dialog.BottomDialog
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider
import com.github.gzuliyujiang.wheelpicker.impl.AssetAddressLoader
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.mb.xinhua.app.R

class CustomAddressPicker @JvmOverloads constructor(activity: Activity, themeResId: Int = 0) :
    BottomDialog(
        activity, themeResId
    ), AddressReceiver, View.OnClickListener {
    /**
     * Assigned in initView, so setDefaultValue and onClick depend on initView having run first.
     */
    protected lateinit var wheelLayout: LinkageWheelLayout
    private var onAddressPickedListener: OnAddressPickedListener? = null

    /**
     * 实现此方法以创建选择器内容视图
     *
     * @return 内容视图
     */
    override fun createContentView(): View {
        return View.inflate(activity, R.layout.wheel_picker_custom_ui_address, null)
    }

    /**
     * 初始化内容视图
     */
    override fun initView() {
        super.initView()
        contentView.findViewById<View>(R.id.wheel_picker_address_cancel).setOnClickListener(this)
        contentView.findViewById<View>(R.id.wheel_picker_address_confirm).setOnClickListener(this)
        wheelLayout = contentView.findViewById(R.id.wheel_picker_address_wheel)
        // 首尾两列的幕布圆角
        wheelLayout.firstWheelView.setCurtainCorner(4)
        wheelLayout.thirdWheelView.setCurtainCorner(5)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        wheelLayout.showLoading()
        val loader = AssetAddressLoader(context, "address.json")
        // Province and city levels read code, name and children fields, while counties read only
        // code and name, so counties are the leaves of the tree.
        val jsonParser = AddressJsonParser.Builder()
            .provinceCodeField("code")
            .provinceNameField("name")
            .provinceChildField("children")
            .cityCodeField("code")
            .cityNameField("name")
            .cityChildField("children")
            .countyCodeField("code")
            .countyNameField("name")
            .build()
        loader.loadJson(this, jsonParser)
    }

    /**
     * 获取地址数据成功，在此次更新UI
     *
     * @param data json解析的数据
     */
    override fun onAddressReceived(data: List<ProvinceEntity>) {
        // Clears the loading state that initData showed, once the parsed data arrives.
        wheelLayout.hideLoading()
        wheelLayout.setData(AddressProvider(data, 0))
    }

    /**
     * 处理控件点击事件
     *
     * @param v 控件
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.wheel_picker_address_cancel -> {
                dismiss()
            }

            R.id.wheel_picker_address_confirm -> {
                // With no listener set, confirm only closes the sheet and reports no choice.
                if (onAddressPickedListener != null) {
                    onAddressPickedListener!!.onAddressPicked(
                        wheelLayout.firstWheelView.getCurrentItem<ProvinceEntity>(),
                        wheelLayout.secondWheelView.getCurrentItem<CityEntity>(),
                        wheelLayout.thirdWheelView.getCurrentItem<CountyEntity>()
                    )
                }
                dismiss()
            }
        }
    }

    /**
     * Passes the three names straight to the wheel layout, so it works only after initView has
     * assigned wheelLayout.
     */
    fun setDefaultValue(province: String, city: String, county: String) {
        wheelLayout.setDefaultValue(province, city, county)
    }

    fun setOnAddressPickedListener(onAddressPickedListener: OnAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener
    }

}
