package barcode.pdf417;

import i3.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import r2.d_2;
import r2.f_2;
import r2.i_2;
import r2.l_2;
import r2.n_2;
import r2.o_2;
import r2.p_2;

import scan.image.e_2;

public final class Pdf417Reader implements l_2 {

  /**
   * Builds one result per point group from the detector; metadata is attached only when the
   * decoder supplies it.
   */
  private static n_2[] decodeAll(r2.c_2 image, Map hints, boolean multiple) throws d_2,
      f_2, i_2 {
    List results = new ArrayList();
    k3.b_2 detectorResult = k3.a_2.c(image, hints, multiple);
    for (p_2[] points : (List<p_2[]>) detectorResult.b()) {
      // Uses points 4 to 7 plus the narrowest and widest spans computed from all eight.
      e_2 decoderResult = j_2.i(detectorResult.a(), points[4], points[5], points[6], points[7], minWidth(points), maxWidth(points));
      n_2 result = new n_2(decoderResult.h(), decoderResult.e(), points, r2.a_2.PDF_417);
      result.h(o_2.ERROR_CORRECTION_LEVEL, decoderResult.b());
      Pdf417Metadata metadata = (Pdf417Metadata)decoderResult.d();
      if (metadata != null) {
        result.h(o_2.PDF417_EXTRA_METADATA, metadata);
      }
      results.add(result);
    }
    // The array is sized to the list, so it is empty when no group was found.
    return (n_2[])results.toArray(new n_2[results.size()]);
  }
  // Widest horizontal span between paired vertices; the second pair of each side is scaled by 17/18.
  private static int maxWidth(p_2[] p) {
    // Integer scaling truncates: a span of 36 becomes 36 * 17 / 18 = 34, and a span of 10 becomes
    // 9.
    return Math.max(Math.max(distance(p[0], p[4]), distance(p[6], p[2]) * 17 / 18), Math.max(distance(p[1], p[5]), distance(p[7], p[3]) * 17 / 18));
  }
  private static int distance(p_2 p1, p_2 p2) {
    // A missing vertex gives 0, so that pair never becomes the maximum.
    return p1 == null || p2 == null ? 0 : (int)Math.abs(p1.c() - p2.c());
  }
  // Narrowest horizontal span between paired vertices; missing vertices are ignored.
  private static int minWidth(p_2[] p) {
    return Math.min(Math.min(minDistance(p[0], p[4]), minDistance(p[6], p[2]) * 17 / 18), Math.min(minDistance(p[1], p[5]), minDistance(p[7], p[3]) * 17 / 18));
  }
  private static int minDistance(p_2 p1, p_2 p2) {
    return p1 == null || p2 == null ? Integer.MAX_VALUE : (int) Math.abs(p1.c() - p2.c());
  }
  @Override
  public n_2 a(r2.c_2 image, Map hints) throws d_2, f_2, i_2 {
    n_2[] result = decodeAll(image, hints, false);
    if (result == null || result.length == 0 || result[0] == null) {
      throw i_2.a();
    }
    return result[0];
  }
  @Override
  public void reset() {
  }
}
