package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class UnZipBean implements Serializable {
}
