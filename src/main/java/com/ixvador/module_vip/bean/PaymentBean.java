package com.ixvador.module_vip.bean;

import java.io.Serializable;

/**
 * One payment method row: icon, title, tag text, the channel name (alipay, wxpay, huabei, cycle,
 * cardpay...) and the server channel code it stands for.
 */
public class PaymentBean implements Serializable {
    private final int res;
    private final String title;
    private final String content;
    private final String type;
    private final String pay_channel;

    public PaymentBean(int res, String title, String content, String type) {
        this(res, title, content, type, null);
    }

    public PaymentBean(int res, String title, String content, String type, String pay_channel) {
        this.res = res;
        this.title = title;
        this.content = content;
        this.type = type;
        this.pay_channel = pay_channel;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    /** Huabei instalments take no coupon. */
    public boolean isHuabei() {
        return "huabei".equals(type);
    }
}
