/*
 * Callback that hands over the download-history list entry for a successful download.
 */
package com.ixvador.privatecloud.interfaces;

import com.ixvador.privatecloud.data.DownloadHistoryModel;

public interface OnFileDownCompleted {
    void downSuccess(DownloadHistoryModel.ListBean model);

}
