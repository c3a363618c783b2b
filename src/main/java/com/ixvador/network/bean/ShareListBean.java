package com.ixvador.network.bean;

import java.io.Serializable;

public class ShareListBean implements Serializable {
}
