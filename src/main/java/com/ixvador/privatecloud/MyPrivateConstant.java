/*
 * Shared constants: the corner radius for rounded pictures, string keys, and the three int codes
 * for music play modes.
 */
package com.ixvador.privatecloud;

public class MyPrivateConstant {
    //图片圆角半径
    public static final int pic_radius = 15;

    public static final String PRIVATE_CLOUD_KAIGUAN = "private_cloud_kaiguan";
    public static final String PRIVATE_CLOUD_UPLOAD_TYPE = "private_cloud_zallario_type";
    //上传逻辑 推荐任务
    public static final String RECOMMEND_TYPE = "private_recommend_type";
    //上传逻辑 发布任务
    public static final String RELEASE_TYPE = "private_release_type";
    //传递图片列表
    public static final String PHOTO_LIST = "传递图片列表";
    //传递音乐列表
    public static final String MUSIC_LIST = "传递音乐列表";

    //    音乐播放模式
    public static final String PLAYER_MODEL = "player_model";
    //        列表循环
    public static final int MUSIC_MODEL_LOOP = 0;
    //        单曲循环
    public static final int MUSIC_MODEL_SINGLE = 1;
    //        随机播放
    public static final int MUSIC_MODEL_RANDOM = 2;
}
