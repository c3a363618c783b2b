/*
 * Holds six feature switches as strings, all set together through the constructor and then read or
 * changed one at a time.
 */
package com.ixvador.network.model;

public class SwitchModel {
    private String base;//1免费版2企业版
    private String other;//是否显示分享扫码 免费版数据
    private String down;//1畅享版下载
    private String scanf;//1分享扫码访问
    private String sign;//1每日签到
    private String online2;//1首页线上广告2

    /**
     * Parameter order differs from field order: other is declared second but is the fifth
     * parameter. So in new SwitchModel(a, b, c, d, e, f), e becomes other and b becomes down. With
     * no no-argument constructor, every caller must supply all six values.
     */
    public SwitchModel(String base, String down, String scanf, String sign, String other, String online2) {
        this.base = base;
        this.down = down;
        this.scanf = scanf;
        this.sign = sign;
        this.other = other;
        this.online2 = online2;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getScanf() {
        return scanf;
    }

    public void setScanf(String scanf) {
        this.scanf = scanf;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOnline2() {
        return online2;
    }

    public void setOnline2(String online2) {
        this.online2 = online2;
    }
}
