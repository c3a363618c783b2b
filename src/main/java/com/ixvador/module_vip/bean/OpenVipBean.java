package com.ixvador.module_vip.bean;

import java.io.Serializable;

public class OpenVipBean implements Serializable {
}
