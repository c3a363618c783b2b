// Stand-in for RichText (com.zzhoujay.richtext): ImageHolder, with how images are scaled into the text.
package com.zzhoujay.richtext;

public class ImageHolder {
    public enum ScaleType {
        none, center, center_crop, center_inside, fit_center, fit_start, fit_end, fit_xy, fit_auto
    }
}
