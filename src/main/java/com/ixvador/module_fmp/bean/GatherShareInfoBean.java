package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class GatherShareInfoBean implements Serializable {
}
