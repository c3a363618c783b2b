package com.ixvador.module_transfer.bean;

import java.io.Serializable;

public class UploadChunkBean implements Serializable {
}
