/*
 * Captures one label item view as a scaled, rotated bitmap, together with its position in the
 * scaled label, and decides whether its content is dynamic. capture draws the element's content
 * view, scales and rotates it, and binarises custom images. It then corrects the position for
 * quarter-turn rotation, crops anything left of or above the origin, and sets the dynamic flag.
 * The result is read through getters, and the bitmap, flag and text can be replaced afterwards.
 */
package app.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import app.util.BitmapUtils;

import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.widget.DateTextView;
import com.symenex.gprinter.ui.widget.ImageLabelView;
import com.symenex.gprinter.ui.widget.LabelBarcodeView;
import com.symenex.gprinter.ui.widget.LabelElementView;
import com.symenex.gprinter.ui.widget.LabelItemView;
import com.symenex.gprinter.ui.widget.QrCodeLabelView;

public class PrintElementSnapshot {
  /// 位图
  private Bitmap bitmap;
  /// 文字数据
  private String text;
  /// 视图缩放比例
  private float scale;
  /// 原视图
  private LabelItemView element;
  /// 内容在视图里的起始坐标
  private float originX;
  private float originY;
  /// 是否动态文本，比如包含当前序列、日期等
  private boolean dynamic = false;

  /**
   * Instances are created through capture.
   */
  private PrintElementSnapshot() {
  }

  public static PrintElementSnapshot capture(LabelItemView element, float scale) {
    PrintElementSnapshot snapshot = new PrintElementSnapshot();
    View content = element.getContentView();
    snapshot.element = element;
    snapshot.scale = scale;
    snapshot.bitmap = captureScaledView(content, scale);
    snapshot.bitmap = BitmapUtils.rotate(snapshot.bitmap, (int) element.getRotation());
    // The origin adds the content view's offset inside the element to the element's position, then
    // scales; e.g. an element at 40 with content at 4 and scale 0.5 gives 22.
    snapshot.originX = (element.getX() + content.getX()) * scale;
    snapshot.originY = (element.getY() + content.getY()) * scale;
    // With no bitmap the snapshot keeps only its origin, and dynamic stays false.
    if (snapshot.bitmap == null) {
      return snapshot;
    }
    // 将非默认的图标转为黑白
    boolean isBinarize = false;
    if (element instanceof ImageLabelView) {
      String url = ((LabelImage) ((ImageLabelView) element).getLabelValue()).getUrl();
      // An image whose URL starts with either built-in icon prefix keeps its colours. Any other
      // image is flattened and binarised.
      isBinarize = !(url.startsWith("oss://labels.example/icons/") || url.startsWith("oss://labels.example/icons_old/"));
    }
    if (isBinarize) {
      // 图标文件黑白二值化
      Bitmap colorBitmap = Bitmap.createBitmap(snapshot.bitmap.getWidth(), snapshot.bitmap.getHeight(), Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(colorBitmap);
      canvas.drawColor(Color.WHITE);
      canvas.drawBitmap(snapshot.bitmap, 0, 0, null);
      snapshot.bitmap.recycle();

      snapshot.bitmap = BitmapUtils.binarize(colorBitmap, true);
    }
    // 旋转后位置出现偏移
    if (element.getLabelValue().getRotation() == 90 || element.getLabelValue().getRotation() == 270) {
      // Square bitmaps need no shift. Otherwise the origin moves by half the height minus half the
      // width, using integer halves; e.g. a bitmap 20 wide and 60 tall moves x by +20 and y by
      // -20.
      if (snapshot.bitmap.getWidth() != snapshot.bitmap.getHeight()) {
        snapshot.originX += snapshot.bitmap.getHeight() / 2 - snapshot.bitmap.getWidth() / 2;
        snapshot.originY -= snapshot.bitmap.getHeight() / 2 - snapshot.bitmap.getWidth() / 2;
      }
    }
    // 内容超出视图左上角的部分裁切掉
    if (snapshot.originX < 0 || snapshot.originY < 0) {
      float x = Math.max(0, -snapshot.originX);
      float y = Math.max(0, -snapshot.originY);
      float width = Math.min(snapshot.bitmap.getWidth(), snapshot.bitmap.getWidth() + snapshot.originX);
      float height = Math.min(snapshot.bitmap.getHeight(), snapshot.bitmap.getHeight() + snapshot.originY);
      snapshot.bitmap = Bitmap.createBitmap(snapshot.bitmap, (int) x, (int) y, (int) width, (int) height);
      snapshot.originX = Math.max(0, snapshot.originX);
      snapshot.originY = Math.max(0, snapshot.originY);
    }
    // Unlike the selection in LabelPrinter, content type 2 counts as dynamic only with a non-null,
    // non-zero inc. Type 3 always counts, and date views count only when auto-updating.
    if (element instanceof DateTextView) {
      if (((LabelDate) element.getLabelValue()).isAutoUpdate()) {
        snapshot.dynamic = true;
      }
    } else if (element instanceof LabelElementView) {
      LabelText labelValue = (LabelText) element.getLabelValue();
      snapshot.dynamic = (labelValue.getContentType() == 2 && labelValue.getInc() != null && labelValue.getInc() != 0) ||
          labelValue.getContentType() == 3;
    } else if (element instanceof LabelBarcodeView) {
      LabelText labelValue = (LabelBarcode) element.getLabelValue();
      snapshot.dynamic = (labelValue.getContentType() == 2 && labelValue.getInc() != null && labelValue.getInc() != 0) ||
          labelValue.getContentType() == 3;
    } else if (element instanceof QrCodeLabelView) {
      LabelText labelValue = (LabelQRCode) element.getLabelValue();
      snapshot.dynamic = (labelValue.getContentType() == 2 && labelValue.getInc() != null && labelValue.getInc() != 0) ||
          labelValue.getContentType() == 3;
    }
    return snapshot;
  }

  /// 截屏获取缩放视图
  private static Bitmap captureScaledView(View view, float scale) {
    if (view == null || view.getWidth() < 1 || view.getHeight() < 1) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return BitmapUtils.scaleTo(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public String getText() {
    return text;
  }

  public float getScale() {
    return scale;
  }

  public LabelItemView getElement() {
    return element;
  }

  public float getOriginX() {
    return originX;
  }

  public float getOriginY() {
    return originY;
  }

  public boolean isDynamic() {
    return dynamic;
  }

  public void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public void setDynamic(boolean dynamic) {
    this.dynamic = dynamic;
  }

  public void setText(String text) {
    this.text = text;
  }
}
