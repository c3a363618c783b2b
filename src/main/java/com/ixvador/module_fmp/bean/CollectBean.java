/*
 * Holds up to three collect ids, named for a folder, a gather and a file, as plain strings.
 * file_collect_id has only a getter here, so code using this class can read it but not assign it.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class CollectBean implements Serializable {
    private String folder_collect_id;
    private String gather_collect_id;
    private String file_collect_id;

    public String getFile_collect_id() {
        return file_collect_id;
    }

    public String getFolder_collect_id() {
        return folder_collect_id;
    }

    public void setFolder_collect_id(String folder_collect_id) {
        this.folder_collect_id = folder_collect_id;
    }

    public String getGather_collect_id() {
        return gather_collect_id;
    }

    public void setGather_collect_id(String gather_collect_id) {
        this.gather_collect_id = gather_collect_id;
    }
}
