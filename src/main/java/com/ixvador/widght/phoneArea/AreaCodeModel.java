package com.ixvador.widght.phoneArea;

import com.ixvador.module_login.bean.AreaCodeBean;

/**
 * 国家或地区及其区号 (one entry of the "phoneAreaCode" asset list): the older screens' name for AreaCodeBean.CodeBean.
 */
public class AreaCodeModel extends AreaCodeBean.CodeBean {
}
