package com.ixvador.library_txt.bean;

/**
 * 文件信息
 */
public class TxtFileMsg {

    /**
     * 文件文件hash编号
     */
    public String HexName;
    /**
     * 文件路径
     */
    public String FilePath;
    /**
     * 文件大小
     */
    public long FileSize;
    /**
     * 文件编码
     */
    public String FileCode;
    /**
     * 文件名称
     */
    public String FileName;
    /**
     * 当前字符的下标（查找这一段一共有多少条段落，这一段段落的起始位置）
     */
    public int CurrentCharIndex;
    /**
     * 当前第几段（查找这一段一共有多少条段落）
     */
    public int CurrentParagraphIndex;
    /**
     * 上一段位置（查找这一段一共有多少条段落，这一段段落的起始位置）
     */
    public int PreParagraphIndex = -1;
    /**
     * 上一字符的位置（查找这一段一共有多少条段落，这一段段落的起始位置）
     */
    public int PreCharIndex = -1;



}
