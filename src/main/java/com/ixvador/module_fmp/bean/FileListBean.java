package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class FileListBean implements Serializable {
}
