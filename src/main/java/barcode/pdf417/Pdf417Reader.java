/*
 * Reads PDF417 barcodes from a binary image through the ZXing Reader interface. decodeAll asks the
 * detector for candidate symbols, then for each set of points runs the scanning decoder bounded by
 * widths from minWidth and maxWidth, and wraps text, raw bytes and points in a Result with
 * error-correction level and any extra metadata. Both public decode calls request a single symbol
 * and return the first Result. The class keeps no state, so reset has nothing to clear.
 */
package barcode.pdf417;

import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import com.google.zxing.common.DecoderResult;

public final class Pdf417Reader implements Reader {

  private static Result[] decodeAll(BinaryBitmap image, Map hints, boolean multiple) throws ChecksumException,
      FormatException, NotFoundException {
    List results = new ArrayList();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points : (List<ResultPoint[]>) detectorResult.getPoints()) {
      // Points 4 to 7 go to the scanning decoder as the four corners, while the width limits are
      // computed from all eight points.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], minWidth(points), maxWidth(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      // Only some symbols carry extra metadata, so it is attached only when the decoder supplies
      // it.
      PDF417ResultMetadata metadata = (PDF417ResultMetadata)decoderResult.getOther();
      if (metadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, metadata);
      }
      results.add(result);
    }
    return (Result[])results.toArray(new Result[results.size()]);
  }
  // Widest horizontal span between paired vertices; the second pair of each side is scaled by 17/18.
  private static int maxWidth(ResultPoint[] p) {
    // Example: x at 10 and 190 gives 180; a second-pair span of 180 gives 180*17/18 = 170 after
    // integer division, so the result is 180.
    return Math.max(Math.max(distance(p[0], p[4]), distance(p[6], p[2]) * 17 / 18), Math.max(distance(p[1], p[5]), distance(p[7], p[3]) * 17 / 18));
  }
  private static int distance(ResultPoint p1, ResultPoint p2) {
    // A missing point yields 0, which can never exceed a real span, so an absent pair never wins
    // the maximum.
    return p1 == null || p2 == null ? 0 : (int)Math.abs(p1.getX() - p2.getX());
  }
  // Narrowest horizontal span between paired vertices; missing vertices are ignored.
  private static int minWidth(ResultPoint[] p) {
    return Math.min(Math.min(minDistance(p[0], p[4]), minDistance(p[6], p[2]) * 17 / 18), Math.min(minDistance(p[1], p[5]), minDistance(p[7], p[3]) * 17 / 18));
  }
  private static int minDistance(ResultPoint p1, ResultPoint p2) {
    return p1 == null || p2 == null ? Integer.MAX_VALUE : (int) Math.abs(p1.getX() - p2.getX());
  }
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }
  @Override
  public Result decode(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
    // Passing false asks the detector for one symbol only; the null and empty checks turn an
    // absent result into NotFoundException.
    Result[] result = decodeAll(image, hints, false);
    if (result == null || result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }
  @Override
  public void reset() {
  }
}
