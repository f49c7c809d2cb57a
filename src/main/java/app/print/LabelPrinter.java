/*
 * Turns a label panel and its print settings into printer commands and returns an Rx Observable
 * that sends them to a connected printer. Item views whose content can change force a page-by-page
 * path; otherwise the whole panel is rendered once and the printer repeats it by copy count. In
 * the page-by-page path, variable elements are snapshotted on the main thread and the panel is
 * then told to advance. Placement, column grouping, encoding and sending run on the io scheduler.
 * Two semaphores and a page counter, created per job, tie these stages together so that setup
 * commands and the static background go out once.
 */
package app.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import printer.Printer;

import printer.command.TsplCommand;

import app.util.BitmapUtils;

import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.widget.DateTextView;
import com.symenex.gprinter.ui.widget.ImageLabelView;
import com.symenex.gprinter.ui.widget.LabelBarcodeView;
import com.symenex.gprinter.ui.widget.LabelElementView;
import com.symenex.gprinter.ui.widget.LabelItemView;
import com.symenex.gprinter.ui.widget.LabelPanel;
import com.symenex.gprinter.ui.widget.QrCodeLabelView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/**
 * Holds static helpers only; it is abstract so it cannot be instantiated directly.
 */
public abstract class LabelPrinter {

  /**
   * 打印标签
   *
   * @param panel    标签视图
   * @param settings 打印参数
   */
  public static Observable print(LabelPanel panel, SettingParam settings) {
    // The returned stream does nothing until subscribed.
    return buildPrintJob(panel, settings);
  }

  /**
   * 构建打印任务
   *
   * @param panel           标签视图
   * @param originalSetting 原设置的打印参数
   */
  private static Observable buildPrintJob(LabelPanel panel, SettingParam originalSetting) {
    // No copy is made, so the label width and height set below are written into the caller's
    // settings object.
    final SettingParam settings = originalSetting;
    settings.setLabelWidth(panel.getLabel().getWidth());
    settings.setLabelHeight(panel.getLabel().getHeight());
    // 打印机指令构造器
    final TsplCommand commandBuilder = new TsplCommand();
    // Paper type 2 uses a gap of labelSpace between labels, 3 feeds a black line of blineHeight,
    // and any other value prints as continuous paper with a zero gap.
    switch (settings.getPaperType()) {
      case 2:
        // 定位标签
        commandBuilder.setGap(settings.getLabelSpace());
        break;
      case 3:
        // 黑标纸
        commandBuilder.feedBlankLine(settings.getBlineHeight());
        break;
      default:
        // 连续打印
        commandBuilder.setGap(0);
        break;
    }
    // 打印参数
    commandBuilder.writeCommand("DENSITY " + settings.getPrintConcentration() + "\r\n");
    commandBuilder.writeCommand("SPEED " + settings.getPrintSpeed() + "\r\n");
    // 出纸方式和打印完成后的动作
    switch (settings.getTearMode()) {
      case 2:
      case 3:
        // 切刀
        commandBuilder.writeCommand("SET CUTTER BATCH\r\n");
        commandBuilder.writeCommand("SET TEAR OFF\r\n");
        commandBuilder.writeCommand("SET PEEL OFF\r\n");
        break;
      case 0:
        // 撕离
        commandBuilder.writeCommand("SET CUTTER OFF\r\n");
        commandBuilder.writeCommand("SET TEAR ON\r\n");
        commandBuilder.writeCommand("SET PEEL OFF\r\n");
        break;
      default:
        // 剥离
        commandBuilder.writeCommand("SET CUTTER OFF\r\n");
        commandBuilder.writeCommand("SET TEAR OFF\r\n");
        commandBuilder.writeCommand("SET PEEL ON\r\n");
        break;
    }
    // 碳带状态
    if (settings.getRibbonOn()) {
      commandBuilder.writeCommand("SET RIBBON ON\r\n");
    } else {
      commandBuilder.writeCommand("SET RIBBON OFF\r\n");
    }
    // Collects only the item views that must be redrawn for each printed label. Zero-size children
    // and views that are not label items are skipped.
    List elements = new ArrayList();
    for (int i = 0, count = panel.getChildCount(); i < count; i++) {
      View child = panel.getChildAt(i);
      if (!(child instanceof LabelItemView) || child.getWidth() < 1 || child.getHeight() < 1) {
        continue;
      }
      LabelItemView element = (LabelItemView) child;
      boolean isChecked = true;
      // 可变元素需要将可变内容重新绘制
      if (element instanceof DateTextView) {
        if (!((LabelDate) element.getLabelValue()).isAutoUpdate()) {
          isChecked = false;
        }
      } else if (element instanceof LabelElementView) {
        LabelText labelValue = (LabelText) element.getLabelValue();
        isChecked = labelValue.getContentType() == 2 || labelValue.getContentType() == 3;
      } else if (element instanceof LabelBarcodeView) {
        LabelText labelValue = (LabelBarcode) element.getLabelValue();
        isChecked = labelValue.getContentType() == 2 || labelValue.getContentType() == 3;
      } else if (element instanceof QrCodeLabelView) {
        LabelText labelValue = (LabelQRCode) element.getLabelValue();
        isChecked = labelValue.getContentType() == 2 || labelValue.getContentType() == 3;
      } else {
        isChecked = false;
      }
      if (isChecked) {
        elements.add(element);
      }
    }
    float pixelWidth;
    float pixelHeight;
    int dividerSpace;
    // 根据打印机分辨率计算像素
    if (settings.getDpi() == 200) {
      pixelWidth = panel.getLabel().getWidth() * 8.0f;
      pixelHeight = panel.getLabel().getHeight() * 8.0f;
      dividerSpace = settings.getMultiColumnDividerSpace() * 8;
    } else {
      pixelWidth = panel.getLabel().getWidth() * 12.0f;
      pixelHeight = panel.getLabel().getHeight() * 12.0f;
      dividerSpace = settings.getMultiColumnDividerSpace() * 12;
    }
    // 缩放比例
    final float screenScale = pixelWidth / panel.getLabel().getWidthOnScreen();
    // 存在可变内容的元素或打印多张，需要逐张截图打印
    if (elements.isEmpty() || settings.getPrintCount() == 1) {
      return Observable.just(panel.renderToBitmap((int) pixelWidth, (int) pixelHeight, false))
              .map(bitmap -> rotateForPrinter(settings, bitmap))
              .map(bitmap -> tileColumns(settings, dividerSpace, bitmap))
              .map(bitmap -> encodeSinglePage(settings, commandBuilder, bitmap))
              .map(LabelPrinter::dispatchPage)
              .observeOn(AndroidSchedulers.mainThread())
              .map(pageNo -> finishPrint(panel, pageNo));
    }
    // 将所有可变元素同步创建，最后再统一打包发送打印
    final float finalPixelWidth = pixelWidth;
    // pauseLock has one permit, taken before each range number and returned only after the panel
    // has advanced, so snapshots and page changes never overlap. pageLoad has ten permits, taken
    // per number and returned only after the encoded page is sent, so at most ten column snapshots
    // wait unsent.
    final float finalPixelHeight = pixelHeight;
    // The range emits printCount × multiColumnSize numbers, one per column of each label; e.g. 3
    // copies in 2 columns gives 1 to 6. Each number first blocks in acquirePermits, is then
    // snapshotted on the main thread, and is held by flatMap until the panel has moved on.
    final int finalDividerSpace = dividerSpace;
    // 需要暂停打印列表线程
    final Semaphore pauseLock = new Semaphore(1);
    // 打印多联时分批加载数据，最多预加载10联
    final Semaphore pageLoad = new Semaphore(10);
    // Starts at -1 and is incremented once per encoded page, so it reads 0 on the first page and
    // printCount - 1 on the last. The snapshot step checks for -1 to know that nothing has been
    // encoded yet.
    final AtomicInteger pageCounter = new AtomicInteger(-1);
    // 将可变内容涉及的元素数据存入主线程中的队列，然后页面跳转到下一页进行打印
    Observable source = Observable.range(1, settings.getPrintCount() * settings.getMultiColumnSize())
            .map(i -> acquirePermits(pauseLock, pageLoad, i))
            .observeOn(AndroidSchedulers.mainThread())
            .map(new PrintPageMapper(
                    pageCounter,
                    elements,
                    panel,
                    finalPixelWidth,
                    finalPixelHeight,
                    settings,
                    finalDividerSpace,
                    commandBuilder,
                    screenScale))
            // 每页添加到主线程队列中，由主线程处理完后通知继续添加
            .flatMap(pages -> createPageSource(panel, pauseLock, pageLoad, (List) pages))
            // 获取到数据后在线程池处理数据
            .observeOn(Schedulers.io());
    // Block positions are rotated for the print direction, and each run of multiColumnSize
    // snapshots becomes one page. After sending, releaseAndCount returns one pageLoad permit and
    // doOnNext returns the other multiColumnSize - 1, matching the permits that page's numbers
    // took; e.g. with 2 columns, numbers 1 and 2 form the first page and return 2. At 90 or 270
    // degrees the column pitch uses the pixel height.
    return source.map(pages -> rotatePlacements(settings, finalPixelHeight, finalPixelWidth, (List) pages))
            // 处理多联打印并打包指令
            .buffer(settings.getMultiColumnSize())
            .map(pageBuffer -> encodeMultiColumnPage(settings, panel, pageCounter, commandBuilder,
                    elements, (settings.getPrintDirection() == 90 || settings.getPrintDirection() == 270) ? finalPixelHeight : finalPixelWidth,
                    finalDividerSpace, (List) pageBuffer))
            .observeOn(Schedulers.io())
            // 发送指令后释放信号量，继续处理下一张
            .map(bytes -> releaseAndCount(pageLoad, pageCounter, (byte[]) bytes))
            .doOnNext(count -> pageLoad.release(settings.getMultiColumnSize() - 1));
  }

  /**
   * Rotates the whole label image by the print direction in degrees.
   */
  private static Bitmap rotateForPrinter(SettingParam settings,
                                         Bitmap bitmap) {
    return BitmapUtils.rotate(bitmap, settings.getPrintDirection());
  }

  /**
   * Repeats the label image side by side for each column, with dividerSpace pixels between copies;
   * e.g. a 320 wide image in 2 columns with a 16 divider gives 656 pixels. A single column returns
   * the input unchanged.
   */
  private static Bitmap tileColumns(SettingParam settings,
                                    int dividerSpace,
                                    Bitmap bitmap) {
    if (settings.getMultiColumnSize() == 1) {
      return bitmap;
    }
    Bitmap newBitmap = Bitmap.createBitmap(
            bitmap.getWidth() * settings.getMultiColumnSize() + (settings.getMultiColumnSize() - 1) * dividerSpace,
            bitmap.getHeight(),
            Bitmap.Config.RGB_565);
    Canvas canvas = new Canvas(newBitmap);
    // The white fill makes the divider gaps print blank.
    canvas.drawColor(Color.WHITE);
    for (int i = 0; i < settings.getMultiColumnSize(); i++) {
      canvas.drawBitmap(bitmap, (bitmap.getWidth() + dividerSpace) * i, 0, null);
    }
    return newBitmap;
  }

  /**
   * 获取信号量
   *
   * @param pauseLock 操作锁
   * @param pageLoad  加锁计数
   * @param number    印数
   */
  private static Integer acquirePermits(Semaphore pauseLock, Semaphore pageLoad, Integer number) throws InterruptedException {
    // Blocks the calling thread. pauseLock waits until the previous page has finished advancing,
    // then pageLoad waits while ten numbers are still unsent, so a thread waiting on pageLoad
    // already holds pauseLock. An interrupt surfaces as an error in the stream.
    pauseLock.acquire();
    pageLoad.acquire();
    return number;
  }

  /**
   * 创建页面数据源
   *
   * @param panel     标签视图
   * @param pauseLock 暂停该线程的锁
   * @param pageLoad  加锁计数
   * @param pages     待打印元素列表
   */
  private static ObservableSource createPageSource(final LabelPanel panel, final Semaphore pauseLock, final Semaphore pageLoad, final List pages) {
    // The panel is told to advance only when flatMap subscribes, which happens on the main thread
    // right after the snapshot was taken.
    return new ObservableSource() {
      @Override
      public void subscribe(Observer observer) {
        subscribeAndPrint(panel, pages, pauseLock, pageLoad, observer);
      }
    };
  }

  /**
   * 通知标签视图处理下一页，完成后发送元素列表
   *
   * @param panel     标签视图
   * @param pauseLock 暂停该线程的锁
   * @param pageLoad  加锁计数
   * @param pages     待打印元素
   * @param observer  观察者
   */
  private static void subscribeAndPrint(final LabelPanel panel, final List pages, final Semaphore pauseLock, final Semaphore pageLoad, final Observer observer) {
    // The snapshot list is held back until the panel reports that the next page is ready, so the
    // following range number cannot snapshot stale content.
    panel.goToNextPage(
            () -> LabelPrinter.emitSuccess(observer, pages, pauseLock, pageLoad),
            error -> LabelPrinter.emitError(observer, pauseLock, pageLoad, (Throwable) error));
  }

  /**
   * 绘制完成
   *
   * @param observer  观察者
   * @param pages     元素列表
   * @param pauseLock 操作锁
   * @param pageLoad  加锁计数
   */
  private static Unit emitSuccess(Observer observer, List pages, Semaphore pauseLock, Semaphore pageLoad) {
    // onComplete ends this inner source so flatMap can pass the list on. Releasing pauseLock lets
    // the next range number proceed, while the pageLoad permit stays held until the page is sent.
    observer.onNext(pages);
    observer.onComplete();
    pauseLock.release();
    return null;
  }

  /**
   * 绘制失败
   *
   * @param observer  观察者
   * @param pauseLock 操作锁
   * @param pageLoad  加锁计数
   * @param e         异常
   */
  private static Unit emitError(Observer observer, Semaphore pauseLock, Semaphore pageLoad, Throwable e) {
    // On failure this page never reaches releaseAndCount, so both permits are returned here.
    observer.onError(e);
    pauseLock.release();
    pageLoad.release();
    return null;
  }

  /**
   * 将打印数据发送给第一个已连接的打印机
   *
   * @param data 打印指令
   */
  private static void dispatchToListeners(byte[] data) {
    // Nothing is sent when no printer is connected or the data is null or empty.
    if (Printer.getConnectedPrinters().isEmpty() || data == null || data.length <= 0) {
      return;
    }
    // The loop writes to the first printer the iterator yields and then returns at once, so later
    // printers receive nothing.
    Iterator iterator = Printer.getConnectedPrinters().iterator();
    while (true) {
      if (!iterator.hasNext()) {
        return;
      }
      ((Printer) iterator.next()).write(data);
      return;
    }
  }

  /**
   * 生成各可变元素的位图片段
   *
   * @param pageCounter         印数
   * @param elements            标签元素
   * @param panel               标签视图
   * @param pixelWidth          图片像素宽度
   * @param pixelHeight         图片像素高度
   * @param settings            打印参数
   * @param dividerSpace        联间距
   * @param commandBuilder      打印机指令构造器
   * @param screenScale         缩放比例
   * @param currentMultiPageNum 当前处理页数
   */
  public static List buildPageSnapshots(AtomicInteger pageCounter,
                                        List elements,
                                        LabelPanel panel,
                                        float pixelWidth,
                                        float pixelHeight,
                                        SettingParam settings,
                                        int dividerSpace,
                                        TsplCommand commandBuilder,
                                        float screenScale,
                                        Integer currentMultiPageNum) {
    // 存在静态元素则存上Logo
    if (pageCounter.get() == -1 && currentMultiPageNum == 1 && elements.size() != panel.getLabelChildCount()) {
      // Runs once, for range number 1 before any page is encoded, and only if some element is
      // static, i.e. the variable count differs from the panel's label child count. The render,
      // made with true as its last argument, is rotated, repeated across columns and flipped
      // vertically. It is then queued in commandBuilder as LOGO_0.BMP, whose bytes go out with the
      // first page.
      Bitmap bitmap = panel.renderToBitmap((int) pixelWidth, (int) pixelHeight, true);
      bitmap = BitmapUtils.rotate(bitmap, settings.getPrintDirection());
      // 多列标签打印排列
      if (settings.getMultiColumnSize() > 1) {
        Bitmap[] bitmapArray = new Bitmap[settings.getMultiColumnSize()];
        // The same bitmap instance fills every column slot.
        Arrays.fill(bitmapArray, bitmap);
        bitmap = BitmapUtils.joinHorizontally(dividerSpace, bitmapArray);
      }
      // 翻转图片
      bitmap = BitmapUtils.flipVertical(bitmap);
      commandBuilder.downloadBitmap(bitmap, "LOGO_0.BMP", bitmap.getWidth());
    }
    // 当前页
    List currentPage = new ArrayList<PrintBlock>();
    // 缩尺生成图片并放进标签片段集合中
    for (Object elem : elements) {
      // Each variable element yields one block, in the order collected from the panel's children.
      LabelItemView element = (LabelItemView) elem;
      // The element's on-screen area is scaled to printer dots, and the rendered bitmap is centred
      // in it; e.g. a 50 by 20 area holding a 20 by 50 bitmap moves x by +15 and y by -15.
      // Positions are truncated to int.
      float fragmentWidth = element.getWidth() * screenScale;
      float fragmentHeight = element.getHeight() * screenScale;
      // 生成图片
      Bitmap bitmap = renderElement(element, screenScale);
      // 图片在元素区域内居中
      float fragmentX = (element.getLabelValue().getX() * screenScale + (fragmentWidth - bitmap.getWidth()) / 2f);
      float fragmentY = (element.getLabelValue().getY() * screenScale + (fragmentHeight - bitmap.getHeight()) / 2f);
      // 放进标签片段集合中
      currentPage.add(new PrintBlock((int) fragmentX, (int) fragmentY, bitmap, element instanceof ImageLabelView));
    }
    // The list becomes one column of a page, and its bitmaps are recycled once encoded.
    return currentPage;
  }

  /**
   * 将标签元素视图转为指定缩放比例的位图
   *
   * @param element 标签元素视图
   * @param scale   缩放比例
   */
  private static Bitmap renderElement(LabelItemView element, float scale) {
    // 生成图片
    Bitmap bitmap = Bitmap.createBitmap(element.getWidth(), element.getHeight(), Bitmap.Config.ARGB_8888);
    // 将视图内容绘制到画布中
    Canvas canvas = new Canvas(bitmap);
    // The view is drawn at its own on-screen size, so the scale step that follows works from
    // screen pixels.
    element.draw(canvas);
    // 缩放图片
    bitmap = BitmapUtils.scaleTo(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
    // 旋转图片
    bitmap = BitmapUtils.rotate(bitmap, (int) element.getRotation());
    // 绘制到白色背景上
    Bitmap whiteBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
    // Drawing onto a white RGB_565 bitmap turns transparent pixels white, because that config has
    // no alpha channel.
    whiteBitmap.eraseColor(Color.WHITE);
    canvas = new Canvas(whiteBitmap);
    canvas.drawBitmap(bitmap, 0, 0, null);
    return whiteBitmap;
  }

  /**
   * 旋转各图片的导出位置
   *
   * @param settings 打印参数
   * @param elements 片段集合
   */
  private static List rotatePlacements(SettingParam settings,
                                       float pixelHeight,
                                       float pixelWidth,
                                       List elements) {
    // Direction 0 returns the list untouched. Otherwise each block's top-left corner is moved into
    // the rotated frame using the bitmap size from before rotation, and then the bitmap itself is
    // rotated.
    if (settings.getPrintDirection() == 0) {
      return elements;
    }
    for (PrintBlock elem : (List<PrintBlock>) elements) {
      // A direction other than 90, 180 or 270 keeps the position but still rotates the bitmap.
      switch (settings.getPrintDirection()) {
        // For a 320 by 240 label, a 50 by 30 block at (10, 20) moves to (190, 10) at 90 degrees,
        // to (260, 190) at 180 and to (20, 260) at 270.
        case 90:
          int x = elem.originX;
          elem.originX = (int) pixelHeight - elem.originY - elem.bitmap.getHeight();
          elem.originY = x;
          break;
        case 180:
          elem.originX = (int) pixelWidth - elem.originX - elem.bitmap.getWidth();
          elem.originY = (int) pixelHeight - elem.originY - elem.bitmap.getHeight();
          break;
        case 270:
          int x1 = elem.originX;
          elem.originX = elem.originY;
          elem.originY = (int) pixelWidth - x1 - elem.bitmap.getWidth();
          break;
      }
      // 同步旋转图片
      elem.bitmap = BitmapUtils.rotate(elem.bitmap, settings.getPrintDirection());
    }
    return elements;
  }

  /**
   * 创建多联打印指令信息
   *
   * @param settings       打印参数
   * @param panel          标签视图
   * @param pageCounter    印数
   * @param commandBuilder 打印机指令构造器
   * @param elements       标签元素
   * @param pixelWidth     图片像素宽度
   * @param dividerSpace   联间距
   * @param pageBuffer     各联的片段集合
   */
  private static byte[] encodeMultiColumnPage(
          SettingParam settings,
          LabelPanel panel,
          AtomicInteger pageCounter,
          TsplCommand commandBuilder,
          List elements,
          float pixelWidth,
          int dividerSpace,
          List pageBuffer) {
    // 打印机指令构造器
    TsplCommand builder = new TsplCommand();
    // 设置标签宽度（多排时设置为多排宽度）
    if (settings.getPrintDirection() == 90 || settings.getPrintDirection() == 270) {
      // Size is in label units: the label dimension times the column count plus the dividers; e.g.
      // width 40 in 2 columns with divider 2 gives 82. At 90 or 270 degrees the label's height
      // becomes the page width.
      builder.setLabelSize(panel.getLabel().getHeight() * settings.getMultiColumnSize() + settings.getMultiColumnDividerSpace() * (settings.getMultiColumnSize() - 1),
              panel.getLabel().getWidth());
    } else {
      builder.setLabelSize(panel.getLabel().getWidth() * settings.getMultiColumnSize() + settings.getMultiColumnDividerSpace() * (settings.getMultiColumnSize() - 1),
              panel.getLabel().getHeight());
    }
    // 设置原点坐标
    builder.clearBuffer();
    int levelReference, verticalReference;
    // Reference offsets are given in label units and converted to dots with the same 8 or 12
    // factor.
    if (settings.getDpi() == 200) {
      levelReference = settings.getLevelReference() * 8;
      verticalReference = settings.getVerticalReference() * 8;
    } else {
      levelReference = settings.getLevelReference() * 12;
      verticalReference = settings.getVerticalReference() * 12;
    }
    builder.setReference(levelReference, verticalReference);
    // 批量打印第一张时创建指定打印机指令
    if (pageCounter.addAndGet(1) == 0) {
      // The counter is bumped once per page. Only the first page, where it becomes 0, carries the
      // setup and logo download buffered in commandBuilder.
      builder.writeBytes(commandBuilder.toBytes());
    }
    // 添加Logo
    if (elements.size() != panel.getLabelChildCount()) {
      // The static background is placed at the origin before the variable blocks, which are added
      // in OR mode so they combine with it.
      builder.putBitmap(0, 0, "LOGO_0.BMP");
    }
    // 批量打印最后一张时删除Logo
    if (pageCounter.get() == settings.getPrintCount() - 1) {
      // On the last page, where the counter equals printCount - 1, the stored logo file is deleted
      // as well.
      builder.deleteFile("LOGO_0.BMP");
    }
    // 批量添加元素到打印机指令中
    for (int column = 0; column < pageBuffer.size(); column++) {
      List pageElements = (List) pageBuffer.get(column);
      for (PrintBlock elem : (List<PrintBlock>) pageElements) {
        // Each column is shifted by one label pitch; e.g. 320 dots plus a 16 divider puts column 1
        // at +336. Negative positions are clamped to 0.
        int x = Math.max(elem.originX + (((int) pixelWidth) + dividerSpace) * column, 0);
        int y = Math.max(elem.originY, 0);
        builder.printBitmap(x, y, elem.bitmap,
                elem.bitmap.getWidth(),
                TsplCommand.BitmapMode.OR,
                false);
        // The bitmap is recycled right after encoding, so the block cannot be drawn again.
        elem.bitmap.recycle();
      }
    }
    // 出纸方式
    switch (settings.getTearMode()) {
      // Mode 2 sets the batch cutter on every page, and mode 3 turns the cutter off on every page
      // but the last. Other modes add nothing here.
      case 2:
        builder.writeCommand("SET CUTTER BATCH\r\n");
        break;
      case 3:
        // 只在最后一张切纸
        if (pageCounter.get() != settings.getPrintCount() - 1) {
          builder.writeCommand("SET CUTTER OFF\r\n");
        } else {
          builder.writeCommand("SET CUTTER BATCH\r\n");
        }
        break;
    }
    // 打印
    builder.printCopies(1);
    // Each page is printed once, and these bytes are sent by releaseAndCount.
    return builder.toBytes();
  }

  /**
   * 发送指令并释放信号量
   *
   * @param pageLoad    加锁计数
   * @param pageCounter 印数
   * @param commands    打印指令
   */
  private static Integer releaseAndCount(Semaphore pageLoad, AtomicInteger pageCounter, byte[] commands) {
    // Sending runs on the io scheduler. The returned permit lets acquirePermits take another
    // number, and the counter value is what subscribers receive.
    LabelPrinter.dispatchToListeners(commands);
    pageLoad.release();
    return pageCounter.get();
  }

  /**
   * 生成单张标签的打印指令
   *
   * @param settings       打印参数
   * @param commandBuilder 打印机指令构造器
   * @param bitmap         标签位图
   */
  private static byte[] encodeSinglePage(SettingParam settings, TsplCommand commandBuilder, Bitmap bitmap) {
    // 设置标签宽度和高度
    int width, height;
    // Label size is derived back from the image, so it already includes rotation and column
    // tiling; e.g. 656 by 240 pixels at 200 dpi gives 82 by 30 units.
    if (settings.getDpi() == 200) {
      width = bitmap.getWidth() / 8;
      height = bitmap.getHeight() / 8;
    } else {
      width = bitmap.getWidth() / 12;
      height = bitmap.getHeight() / 12;
    }
    commandBuilder.setLabelSize(width, height);
    // 设置原点坐标
    commandBuilder.clearBuffer();
    int levelReference, verticalReference;
    if (settings.getDpi() == 200) {
      levelReference = settings.getLevelReference() * 8;
      verticalReference = settings.getVerticalReference() * 8;
    } else {
      levelReference = settings.getLevelReference() * 12;
      verticalReference = settings.getVerticalReference() * 12;
    }
    commandBuilder.setReference(levelReference, verticalReference);
    // 添加元素到打印机指令中
    commandBuilder.printBitmap(0, 0, bitmap, bitmap.getWidth(),
            settings.isCompressContent() ? TsplCommand.BitmapMode.OVERWRITE_COMPRESS : TsplCommand.BitmapMode.OVERWRITE,
            false);
    // 出纸方式
    switch (settings.getTearMode()) {
      case 2:
        commandBuilder.writeCommand("SET CUTTER 1\r\n");
        break;
      case 3:
        commandBuilder.writeCommand("SET CUTTER BATCH\r\n");
        break;
    }
    // 打印
    commandBuilder.printCopies(settings.getPrintCount());
    // printCount copies of the same image are requested, so the printer repeats the label itself.
    // The setup written in buildPrintJob sits ahead of these commands in the same builder.
    return commandBuilder.toBytes();
  }

  /**
   * 发送打印信息
   *
   * @param commands 指令数据
   */
  private static Integer dispatchPage(byte[] commands) {
    // Returns 0 as the page number passed to finishPrint.
    LabelPrinter.dispatchToListeners(commands);
    return 0;
  }

  /**
   * 操作完成
   *
   * @param panel  标签视图
   * @param pageNo 页码
   */
  private static Integer finishPrint(LabelPanel panel, Integer pageNo) {
    // Runs on the main thread with no callbacks, so nothing waits for the page change.
    panel.goToNextPage(null, null);
    return pageNo;
  }

  /**
   * 标签片段
   */
  private static class PrintBlock {
    // 水平位置
    int originX;
    // 垂直位置
    int originY;
    // 位图
    Bitmap bitmap;
    // 是否图片
    boolean image;

    /**
     * 构造标签片段位图
     *
     * @param originX 水平偏移量
     * @param originY 垂直偏移量
     * @param bitmap  位图
     * @param image   是否图片
     */
    public PrintBlock(int originX, int originY, Bitmap bitmap, boolean image) {
      // Positions are in printer dots relative to one column's top-left corner. rotatePlacements
      // changes them, and encodeMultiColumnPage offsets them per column.
      this.originX = originX;
      this.originY = originY;
      this.image = image;
      this.bitmap = bitmap;
    }
  }
}
