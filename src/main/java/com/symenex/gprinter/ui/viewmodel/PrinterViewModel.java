/*
 * Backs a printer settings screen whose click handlers each open a single-choice SelectListDialog;
 * each dialog's selection filter writes the chosen value into an observable field bound to the
 * view and into the shared setting parameters from AppRepository. onCreate fills those fields from
 * the repository, shows any printer that is already connected and registers this object as a
 * Printer listener, whose callbacks then keep the connection fields current. registerRxBus listens
 * for SettingParamEvent broadcasts to refresh the matching fields. onDestroy removes the listener,
 * disposes that subscription and has FlushFunction persist the settings on an IO thread.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.kongzue.dialogx.dialogs.MessageDialog;

import com.symenex.data.entity.event.SettingParamEvent;
import com.symenex.gprinter.ui.activity.ConnectPrinterActivity;
import com.symenex.gprinter.ui.widget.SettingItem;

import app.config.AppRepository;

import app.printing.SelectListDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import printer.ConnectType;
import printer.Printer;
import printer.PrinterListener;

import com.symenex.base.util.ContextUtilKt;
import androidx.fragment.app.FragmentActivity;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.bus.RxBus;

public final class PrinterViewModel extends BaseViewModel implements PrinterListener {
   /**
    * Stays null until registerRxBus runs, which is why onDestroy checks it before disposing.
    */
   private Disposable settingParamEventDisposable;
   private final ObservableBoolean printerConnected = new ObservableBoolean(false);
   private final ObservableField printerConnectMethod = new ObservableField();
   private final ObservableField printerConnectTime = new ObservableField();
   /**
    * Starts at 2 and is overwritten from the repository in onCreate; changePaperType only ever
    * sets 1, 2 or 3.
    */
   private final ObservableInt paperType = new ObservableInt(2);
   private final ObservableField printerModel = new ObservableField("");
   /**
    * Holds a tear mode from 0 to 3, which is also its list position in showSetTearModeDialog.
    */
   private final ObservableInt tearMode = new ObservableInt(0);
   private final ObservableInt density = new ObservableInt(4);
   private final ObservableInt speed = new ObservableInt(2);
   private final ObservableField baudRate = new ObservableField();
   /**
    * Receives a new SettingParamEvent from changePrintMode and from every RxBus broadcast handled
    * in registerRxBus.
    */
   private final MutableLiveData settingParamEvent = new MutableLiveData();
   /**
    * Holds a Boolean; true preselects the second entry in changeThermal.
    */
   private final MutableLiveData ribbonOn = new MutableLiveData(Boolean.FALSE);

   public PrinterViewModel(Application application) {
      super(application);
   }

   /**
    * Chooses a resolution of 200 or 300 dpi. Only a stored dpi of exactly 200 preselects index 0,
    * so any other stored value shows 300 as selected. Picking index 1 shows "300dpi" and parses
    * "300" back into setDpi(300).
    */
   public final void changeDensity(View view) {
      SettingItem item = (SettingItem)view;
      Object[] dpiValues = new String[]{"200", "300"};
      List items = CollectionsKt.listOf(dpiValues);
      new SelectListDialog().setMessage(item.getContext().getString(2131821123)).setItems(items)
            .setSingleSelection(AppRepository.INSTANCE.getSettingParam().getDpi() == 200 ? 0 : 1)
            .setSelectionFilter((BiFunction<SelectListDialog, Integer, Boolean>) (source, index) -> {
               item.setDesc((String)items.get(index) + "dpi");
               AppRepository.INSTANCE.getSettingParam().setDpi(Integer.parseInt((String)items.get(index)));
               return false;
            })
            .show(((FragmentActivity) ContextUtilKt.findActivity(item.getContext())).getSupportFragmentManager(), null);
   }

   /**
    * The labels come from getPageType, and position i stands for paper type i + 1. A stored type
    * outside 1 to 3 gives indexOf -1, so no entry is preselected.
    */
   public final void changePaperType(View view) {
      SettingItem item = (SettingItem)view;
      Context context = item.getContext();
      List pageTypes = this.getPageType(context);
      Integer[] paperTypeArray = new Integer[]{1, 2, 3};
      List paperTypeValues = CollectionsKt.listOf(paperTypeArray);
      new SelectListDialog().setMessage(item.getContext().getString(2131821111)).setItems(pageTypes)
            .setSingleSelection(paperTypeValues.indexOf(AppRepository.INSTANCE.getSettingParam().getPaperType()))
            .setSelectionFilter((BiFunction<SelectListDialog, Integer, Boolean>) (source, index) -> {
               // list positions 0, 1 and 2+ map to paper types 1, 2 and 3
               int type = 1;
               if (index != 0) {
                  if (index != 1) {
                     type = 3;
                  } else {
                     type = 2;
                  }
               }

               item.setDesc((String)pageTypes.get(index));
               // Sets both the bound field and the repository so that the screen and the saved
               // settings agree.
               this.paperType.set(type);
               AppRepository.INSTANCE.getSettingParam().setPaperType(type);
               return false;
            })
            .show(((FragmentActivity) ContextUtilKt.findActivity(item.getContext())).getSupportFragmentManager(), null);
   }

   /**
    * Position i in the mode names stands for instructions[i]. A stored instruction of 1 preselects
    * index 1, and picking index 3 stores instruction 4. An index above 3 changes nothing, but the
    * event is still posted.
    */
   public final void changePrintMode(View view) {
      SettingItem item = (SettingItem)view;
      String[] printModes = item.getContext().getResources().getStringArray(2130903052);
      // instruction value shown at each list position
      Integer[] instructions = new Integer[]{2, 1, 3, 4};
      new SelectListDialog().setMessage(item.getContext().getString(2131821128)).setItems(ArraysKt.toList(printModes))
            .setSingleSelection(ArraysKt.indexOf(instructions, AppRepository.INSTANCE.getSettingParam().getInstruction()))
            .setSelectionFilter((BiFunction<SelectListDialog, Integer, Boolean>) (source, index) -> {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index == 3) {
                           AppRepository.INSTANCE.getSettingParam().setInstruction(4);
                           item.setDesc(printModes[3]);
                        }
                     } else {
                        AppRepository.INSTANCE.getSettingParam().setInstruction(3);
                        item.setDesc(printModes[2]);
                     }
                  } else {
                     AppRepository.INSTANCE.getSettingParam().setInstruction(1);
                     item.setDesc(printModes[1]);
                  }
               } else {
                  AppRepository.INSTANCE.getSettingParam().setInstruction(2);
                  item.setDesc(printModes[0]);
               }

               // Posts a SettingParamEvent that wraps the current parameters, so observers of
               // getSettingParamEvent can react to the new mode.
               this.settingParamEvent.setValue(new SettingParamEvent(AppRepository.INSTANCE.getSettingParam()));
               return false;
            })
            .show(((FragmentActivity) ContextUtilKt.findActivity(item.getContext())).getSupportFragmentManager(), null);
   }

   /**
    * Offers the thermal mode names. Only index 1 turns the ribbon on, and any other index turns it
    * off, in both the repository and ribbonOn.
    */
   public final void changeThermal(View view) {
      SettingItem item = (SettingItem)view;
      String[] thermalModes = item.getContext().getResources().getStringArray(2130903055);
      List items = ArraysKt.toList(thermalModes);
      new SelectListDialog().setMessage(item.getContext().getString(2131821124)).setItems(items)
            .setSingleSelection(Boolean.TRUE.equals(this.ribbonOn.getValue()) ? 1 : 0)
            .setSelectionFilter((BiFunction<SelectListDialog, Integer, Boolean>) (source, index) -> {
               item.setDesc((String)items.get(index));
               AppRepository.INSTANCE.getSettingParam().setRibbonOn(index == 1);
               this.ribbonOn.setValue(index == 1);
               return false;
            })
            .show(((FragmentActivity) ContextUtilKt.findActivity(item.getContext())).getSupportFragmentManager(), null);
   }

   /**
    * baudRate holds a String, so preselection matches it against the labels; "9600" gives index 1,
    * and a value not in the list gives -1. The repository receives the rate as an int.
    */
   public final void clickBaudRate(View view) {
      Object[] baudRates = new String[]{"4800", "9600", "19200", "38400", "115200"};
      List items = CollectionsKt.listOf(baudRates);
      new SelectListDialog().setMessage(view.getContext().getString(2131821079)).setItems(items)
            .setSingleSelection(CollectionsKt.indexOf(items, this.baudRate.get()))
            .setSelectionFilter((BiFunction<SelectListDialog, Integer, Boolean>) (source, index) -> {
               this.baudRate.set(items.get(index));
               AppRepository.INSTANCE.getSettingParam().setSerialPortBaudRate(Integer.parseInt((String)items.get(index)));
               return false;
            })
            .show(((FragmentActivity) ContextUtilKt.findActivity(view.getContext())).getSupportFragmentManager(), null);
   }

   /**
    * When any printer is connected, a confirmation dialog is shown. Otherwise
    * ConnectPrinterActivity is opened so the user can connect one.
    */
   public final void clickConnectStatus(View view) {
      List connected = Printer.getConnectedPrinters();
      if (!((Collection)connected).isEmpty()) {
         MessageDialog.show(2131821119, 2131821120, 2131821086, android.R.string.cancel).setOkButton((messageDialog, button) -> {
            // Reads the connected list again when OK is pressed, so every printer connected at
            // that moment is disconnected, not just those found before the dialog opened.
            Iterator iterator = Printer.getConnectedPrinters().iterator();

            while(iterator.hasNext()) {
               ((Printer)iterator.next()).disconnect();
            }

            return false;
         });
      } else {
         this.startActivity(ConnectPrinterActivity.class);
      }

   }

   /**
    * Offers levels "0" to "15". IntRange is inclusive, so there are 16 labels, and each label's
    * list position equals its level. That lets density.get() serve directly as the preselected
    * index and the chosen index serve as the new level.
    */
   public final void clickDensity(View view) {
      SelectListDialog densityDialog = new SelectListDialog().setMessage(view.getContext().getString(2131821114));
      Iterable range = new IntRange(0, 15);
      // collectionSizeOrDefault serves only as a capacity hint; an IntRange is not a Collection,
      // so the default of 10 is used.
      Collection levels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
      Iterator iterator = range.iterator();

      while(iterator.hasNext()) {
         levels.add(String.valueOf(((IntIterator)iterator).nextInt()));
      }

      densityDialog.setItems(CollectionsKt.toList(levels)).setSingleSelection(this.density.get())
            .setSelectionFilter((BiFunction<SelectListDialog, Integer, Boolean>) (source, index) -> {
               this.density.set(index);
               AppRepository.INSTANCE.getSettingParam().setPrintConcentration(this.density.get());
               return false;
            })
            .show(((FragmentActivity) ContextUtilKt.findActivity(view.getContext())).getSupportFragmentManager(), null);
   }

   /**
    * Offers speeds 2 to 12, inclusive, so there are 11 entries. Each label is the value times 25.4
    * with one decimal and a unit string; speed 4, for example, shows "101.6" followed by the unit.
    * Locale.US keeps a dot as the decimal separator.
    */
   public final void clickSpeed(View view) {
      List speeds = CollectionsKt.toList(new IntRange(2, 12));
      Iterable iterable = (Iterable)speeds;
      List labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         int value = ((Number)iterator.next()).intValue();
         float displayValue = (float)value * 25.4F;
         // Arrays.copyOf only builds the two-element varargs array for format.
         String label = String.format(Locale.US, "%.1f %s", Arrays.copyOf(new Object[]{displayValue, view.getContext().getString(2131821133)}, 2));
         labels.add(label);
      }

      int selected = speeds.indexOf(this.speed.get());
      // A stored speed outside 2 to 12 preselects index 1, which is speed 3.
      if (selected == -1) {
         selected = 1;
      }

      new SelectListDialog().setMessage(view.getContext().getString(2131821116)).setItems(labels).setSingleSelection(selected)
            .setSelectionFilter((BiFunction<SelectListDialog, Integer, Boolean>) (source, index) -> {
               // Stores the speed value at the chosen position, not the position itself; index 0
               // gives speed 2.
               this.speed.set(((Number)speeds.get(index)).intValue());
               AppRepository.INSTANCE.getSettingParam().setPrintSpeed(this.speed.get());
               return false;
            })
            .show(((FragmentActivity) ContextUtilKt.findActivity(view.getContext())).getSupportFragmentManager(), null);
   }

   public final ObservableField getBaudRate() {
      return this.baudRate;
   }

   public final ObservableInt getDensity() {
      return this.density;
   }

   /**
    * Copies the resource string array, in order, into a new mutable list.
    */
   public final List<String> getHighSpeedPrint(Context mContext) {
      List<String> list = new ArrayList<>();
      String[] stringArray = mContext.getResources().getStringArray(2130903051);
      int index = 0;

      for(int length = stringArray.length; index < length; ++index) {
         list.add("" + stringArray[index]);
      }

      return list;
   }

   /**
    * Supplies the paper type labels that changePaperType shows, one entry per array element and in
    * array order.
    */
   public final List<String> getPageType(Context mContext) {
      List<String> list = new ArrayList<>();
      String[] stringArray = mContext.getResources().getStringArray(2130903053);
      int length = stringArray.length;

      for(int index = 0; index < length; ++index) {
         String value = stringArray[index];
         list.add(value);
      }

      return list;
   }

   public final ObservableInt getPaperType() {
      return this.paperType;
   }

   public final ObservableField getPrinterConnectMethod() {
      return this.printerConnectMethod;
   }

   public final ObservableField getPrinterConnectTime() {
      return this.printerConnectTime;
   }

   public final ObservableBoolean getPrinterConnected() {
      return this.printerConnected;
   }

   public final ObservableField getPrinterModel() {
      return this.printerModel;
   }

   /**
    * Copies the resolution string array, in order, into a new mutable list.
    */
   public final List<String> getResolution(Context mContext) {
      List<String> list = new ArrayList<>();
      String[] stringArray = mContext.getResources().getStringArray(2130903054);
      int length = stringArray.length;

      for(int index = 0; index < length; ++index) {
         String value = stringArray[index];
         list.add(value);
      }

      return list;
   }

   public final MutableLiveData getRibbonOn() {
      return this.ribbonOn;
   }

   public final MutableLiveData<SettingParamEvent> getSettingParamEvent() {
      return this.settingParamEvent;
   }

   public final ObservableInt getSpeed() {
      return this.speed;
   }

   public final ObservableInt getTearMode() {
      return this.tearMode;
   }

   /**
    * Loads the persisted settings into the bound fields and starts tracking the printer's
    * connection state.
    */
   @Override
   public void onCreate() {
      super.onCreate();
      boolean empty = true;
      List connected = Printer.getConnectedPrinters();
      // The listener is added only after this check, so an existing connection is applied
      // directly, using the first connected printer.
      if (!((Collection)connected).isEmpty()) {
         empty = false;
      }

      if (!empty) {
         connected = Printer.getConnectedPrinters();
         Object first = CollectionsKt.first(connected);
         this.onPrinterConnected((Printer)first);
      }

      Printer.addListener((PrinterListener)this);
      ObservableInt tearMode = this.tearMode;
      AppRepository repository = AppRepository.INSTANCE;
      // Overwrites the field defaults with the values currently stored in the repository.
      tearMode.set(repository.getSettingParam().getTearMode());
      this.density.set(repository.getSettingParam().getPrintConcentration());
      this.speed.set(repository.getSettingParam().getPrintSpeed());
      // The rate is kept as a String so that it matches the labels in clickBaudRate.
      this.baudRate.set(String.valueOf(repository.getSettingParam().getSerialPortBaudRate()));
      this.paperType.set(repository.getSettingParam().getPaperType());
      MutableLiveData ribbonOn = this.ribbonOn;
      Boolean ribbon;
      if (repository.getSettingParam().getRibbonOn()) {
         ribbon = true;
      } else {
         ribbon = false;
      }

      ribbonOn.setValue(ribbon);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Stops Printer from calling back into this view model after it is destroyed.
      Printer.removeListener((PrinterListener)this);
      Disposable disposable = this.settingParamEventDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

      // save the settings on a background thread
      Observable.just(0).map(FlushFunction.INSTANCE).subscribeOn(Schedulers.io()).subscribe();
   }

   @Override
   public void onPrinterConnectFail(Printer printer) {
   }

   /**
    * Marks the state as connected and picks the connection method's label by the printer's
    * ConnectType. A null or unlisted type falls back to index 0, the same as Bluetooth. WIFI uses
    * index 4, so the string array needs at least five entries.
    */
   @Override
   public void onPrinterConnected(Printer printer) {
      ObservableBoolean connected = this.printerConnected;
      connected.set(true);
      String[] connectMethods = this.getApplication().getResources().getStringArray(2130903050);
      ConnectType connectType = printer.getConnectType();
      int index;
      if (connectType == null) {
         index = 0;
      } else {
         switch(connectType) {
         case BLUETOOTH:
            index = 0;
            break;
         case USB_ACCESSORY:
            index = 1;
            break;
         case USB_DEVICE:
            index = 2;
            break;
         case SERIAL_PORT:
            index = 3;
            break;
         case WIFI:
            index = 4;
            break;
         default:
            index = 0;
         }
      }

      this.printerConnectMethod.set(connectMethods[index]);
   }

   /**
    * Clears the connection state and resets the model, method and time text to empty strings.
    */
   @Override
   public void onPrinterDisconnect(Printer printer) {
      this.printerConnected.set(false);
      this.printerModel.set("");
      this.printerConnectMethod.set("");
      this.printerConnectTime.set("");
   }

   /**
    * Each SettingParamEvent on the bus is forwarded to the settingParamEvent LiveData, and its
    * print speed, concentration and tear mode are copied into the bound fields. Paper type, baud
    * rate and ribbon state are not refreshed here. The subscription is kept so that onDestroy can
    * dispose of it.
    */
   @Override
   public void registerRxBus() {
      super.registerRxBus();
      this.settingParamEventDisposable = RxBus.getDefault().toObservable(SettingParamEvent.class).subscribe(new Consumer() {
         public final void handle(SettingParamEvent event) {
            PrinterViewModel.this.getSettingParamEvent().setValue(event);
            PrinterViewModel.this.getSpeed().set(event.getParam().getPrintSpeed());
            PrinterViewModel.this.getDensity().set(event.getParam().getPrintConcentration());
            PrinterViewModel.this.getTearMode().set(event.getParam().getTearMode());
         }

         @Override
         public void accept(Object event) {
            // accept receives an untyped Object, so it casts the event and hands it to handle.
            handle((SettingParamEvent)event);
         }
      });
   }

   /**
    * Tear mode values 0 to 3 are used directly as the preselected position, and any other stored
    * value preselects 0. A chosen index sets the same tear mode, which is then stored in the
    * repository.
    */
   public final void showSetTearModeDialog(View view) {
      Object tearModes = CollectionsKt.listOf(new String[]{view.getContext().getString(2131821129), view.getContext().getString(2131821127), view.getContext().getString(2131821084), view.getContext().getString(2131821085)});
      int selected = this.tearMode.get();
      if (selected != 0) {
         if (selected != 1) {
            if (selected != 2) {
               if (selected != 3) {
                  selected = 0;
               } else {
                  selected = 3;
               }
            } else {
               selected = 2;
            }
         } else {
            selected = 1;
         }
      } else {
         selected = 0;
      }

      new SelectListDialog().setMessage(view.getContext().getString(2131821110)).setItems((List)tearModes).setSingleSelection(selected)
            .setSelectionFilter((BiFunction<SelectListDialog, Integer, Boolean>) (source, index) -> {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index == 3) {
                           this.tearMode.set(3);
                        }
                     } else {
                        this.tearMode.set(2);
                     }
                  } else {
                     this.tearMode.set(1);
                  }
               } else {
                  this.tearMode.set(0);
               }

               // Runs after the branch, so an index outside 0 to 3 stores the current mode again
               // unchanged.
               AppRepository.INSTANCE.getSettingParam().setTearMode(this.tearMode.get());
               return false;
            })
            .show(((FragmentActivity) ContextUtilKt.findActivity(view.getContext())).getSupportFragmentManager(), null);
   }
}
