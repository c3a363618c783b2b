/*
 * Decides which entries a file chooser lists. Directories pass unless their name starts with an
 * excluded prefix, compared case-insensitively. Plain files pass only when every configured
 * pattern is found in their name. The three arrays are fixed at construction, and accept reads
 * them on each call.
 */
package com.ixvador.library_fileselect;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description: 轻量级文件过滤器
 */
public class LightFileFilter implements FileFilter {

    private String[] mSelectorTypes;
    private String[] mNoSelectorDirectors;
    private String[] regexs;

    public LightFileFilter(String[] mSelectorTypes, String[] mNoSelectorDirectors,String[] regexs) {
        this.mSelectorTypes = mSelectorTypes;
        this.mNoSelectorDirectors = mNoSelectorDirectors;
        this.regexs = regexs;
    }

    private boolean isRegexCheck(String fileName) {
        for (String regex : regexs) {
            // Each pattern is compiled again on every call, and find() matches anywhere in the
            // name, so the pattern "pdf" also accepts "mypdf.txt". The first pattern that misses
            // rejects the file.
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(fileName);
            if (!matcher.find()) {
                return false;
            }
        }
        return true;
    }
    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            //文件夹过滤器
            //不显示指定的文件夹
            if (mNoSelectorDirectors != null && mNoSelectorDirectors.length > 0) {
                for (String no : mNoSelectorDirectors) {
                    String dirPath = no.toLowerCase();
                    if (f.getName().toLowerCase().startsWith(dirPath)) {
                        return false;
                    }
                }
            }

        } else {
            //文件过滤器
            if(regexs==null){
                return false;
            }
            if(regexs.length>0){
                return isRegexCheck(f.getName());
            }
        }
        return true;
    }
}
