package com.ixvador.widght.phoneArea;

import java.io.Serializable;

/**
 * 国家或地区及其区号 (one entry of the "phoneAreaCode" asset list)
 */
public class AreaCodeModel implements Serializable {
    private String name;
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
