package com.ixvador.module_main.bean;

import java.io.Serializable;

public class ScanQrCodeBean implements Serializable {
}
