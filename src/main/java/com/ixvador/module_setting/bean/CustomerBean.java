package com.ixvador.module_setting.bean;

import java.io.Serializable;

public class CustomerBean implements Serializable {
}
