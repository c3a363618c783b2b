package com.ixvador.network.model.video;

import com.ixvador.module_subscribe.bean.VideoDetailsBean;

import java.io.Serializable;

/** One video of the older player's list: the fields of VideoDetailsBean, which its controller shows. */
public class VideoDetailsModel extends VideoDetailsBean implements Serializable {
}
