package com.mb.xinhua.app.ui.activity

/**
 * 新华妙记相关常量
 */
object AudioContants {

    /**
     * 购买AI卡（会员权益及扫码页）H5地址，由 CommonWebviewActivity 打开
     */
    const val BUY_AI_CARD = "https://h5.example/h5/preorder-card-detail"
}
