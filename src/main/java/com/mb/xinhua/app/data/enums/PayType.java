package com.mb.xinhua.app.data.enums;

/**
 * Payment channels; type is the payChannel sent when an order is created. Written in Java so that
 * Kotlin callers can use both {@code PayType.X.type} and {@code PayType.X.getType()}.
 */
public enum PayType {
    WeChat(1),
    AliPay(2);

    private final int type;

    PayType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
