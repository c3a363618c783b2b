/*
 * Bridges ZXing's decoding callbacks to the scan screen: each candidate point the decoder reports
 * while locating a code is handed on to the viewfinder view that draws it.
 */
package viewfinder;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.ixvador.module_scan.view.ViewfinderView;

/**
 * 识别过程中找到的定位点画到取景框上。
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

    private final ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        // Called by the decoder for each point found; the point is forwarded unchanged.
        viewfinderView.addPossibleResultPoint(point);
    }
}
