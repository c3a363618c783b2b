package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class VideoPreviewBean implements Serializable {
}
