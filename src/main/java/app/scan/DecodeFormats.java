/*
 * Fixed ZXing format sets that a scanner can combine into its decode hints: one-dimensional
 * product and industrial barcodes, QR on its own, and the remaining two-dimensional formats.
 * Keeping QR apart lets a caller add or leave out each group.
 */
package app.scan;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * 扫码识别的码制：一维条码（按配置开启）、二维码和其他二维码制。
 */
public final class DecodeFormats {

    public static final Set<BarcodeFormat> BARCODE_FORMATS = EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);

    public static final Set<BarcodeFormat> COMMON_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);

    public static final Set<BarcodeFormat> EXTRA_FORMATS = EnumSet.of(
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.PDF_417);
}
