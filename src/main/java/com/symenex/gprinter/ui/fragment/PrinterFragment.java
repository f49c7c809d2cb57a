/*
 * Shows the printer settings screen and lets the user step several numeric settings up and down.
 * initData takes the SettingParam held by AppRepository and calls bindSettings. bindSettings
 * writes each value into its row and installs add/reduce handlers that update the row text and
 * that same SettingParam object together. A later settings event from the view model swaps in its
 * param and runs bindSettings again. A ribbon observer switches one row between two status
 * strings.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.viewmodel.PrinterViewModel;

import app.config.AppRepository;

import app.databinding.PrinterBinding;

import kotlin.ranges.IntRange;

import kotlin.Unit;

import xyz.mxlei.mvvmx.base.BaseLazyFragment;

public final class PrinterFragment extends BaseLazyFragment<PrinterBinding, PrinterViewModel> {

    private SettingParam settingParam;
    private final IntRange valueRange = new IntRange(2, 8);

    /**
     * Refreshes every settings row from settingParam and reattaches the click handlers. It reads
     * the field at call time, so it must run only after settingParam is assigned.
     */
    private void bindSettings() {
        // 绑定设置
        String[] instructions = getResources().getStringArray(R.array.str_printer_instruction_arrays);
        int lan = settingParam.getInstruction();
        // Instruction codes map to array indices out of order: 1→1, 2→0, 3→2, 4→3. Any other code
        // shows the same entry as 1.
        String instruction = switch (lan) {
            case 1 -> instructions[1];
            case 2 -> instructions[0];
            case 3 -> instructions[2];
            case 4 -> instructions[3];
            default -> instructions[1];
        };
        binding.settingItemFirst.setDesc(instruction);

        // 标签间隙
        binding.addReduceSecond.setViewText(String.valueOf(settingParam.getLabelSpace()));
        // Label gap steps by one within 0 to 10. A click at either bound changes nothing and shows
        // no message.
        binding.addReduceSecond.setAddClick(v -> {
            // The current value is parsed from the displayed text rather than from settingParam,
            // so the handlers rely on that text holding a plain integer. View and param stay in
            // step because each change writes to both.
            int labelSpace = Integer.parseInt(binding.addReduceSecond.getText());
            if (labelSpace < 10) {
                labelSpace++;
                binding.addReduceSecond.setViewText(labelSpace + "");
                settingParam.setLabelSpace(labelSpace);
            }
            return Unit.INSTANCE;
        });
        binding.addReduceSecond.setReduceClick(v -> {
            int labelSpace = Integer.parseInt(binding.addReduceSecond.getText());
            if (labelSpace > 0) {
                labelSpace--;
                binding.addReduceSecond.setViewText(labelSpace + "");
                settingParam.setLabelSpace(labelSpace);
            }
            return Unit.INSTANCE;
        });

        // 列间距
        binding.addReduceFourth.setViewText(settingParam.getMultiColumnDividerSpace() + "");
        // Column spacing also stays within 0 to 10. The reduce handler clamps with Math.max
        // instead of an if, so at 0 it writes 0 back to the view and the param again.
        binding.addReduceFourth.setAddClick(v -> {
            int columnSpace = Integer.parseInt(binding.addReduceFourth.getText());
            if (columnSpace < 10) {
                columnSpace++;
                binding.addReduceFourth.setViewText(columnSpace + "");
                settingParam.setMultiColumnDividerSpace(columnSpace);
            }
            return Unit.INSTANCE;
        });
        binding.addReduceFourth.setReduceClick(v -> {
            int columnSpace = Math.max(0, Integer.parseInt(binding.addReduceFourth.getText()) - 1);
            binding.addReduceFourth.setViewText(columnSpace + "");
            settingParam.setMultiColumnDividerSpace(columnSpace);
            return Unit.INSTANCE;
        });
        // 列数
        binding.addReduceThird.setViewText(settingParam.getMultiColumnSize() + "");
        // Column count runs from 1 to 5: text 5 ignores add and text 1 ignores reduce.
        binding.addReduceThird.setAddClick(v -> {
            int multiColumnSize = Integer.parseInt(binding.addReduceThird.getText());
            if (multiColumnSize < 5) {
                multiColumnSize++;
                binding.addReduceThird.setViewText(multiColumnSize + "");
                settingParam.setMultiColumnSize(multiColumnSize);
            }
            return Unit.INSTANCE;
        });
        binding.addReduceThird.setReduceClick(v -> {
            int multiColumnSize = Integer.parseInt(binding.addReduceThird.getText());
            if (multiColumnSize > 1) {
                multiColumnSize--;
                binding.addReduceThird.setViewText(multiColumnSize + "");
                settingParam.setMultiColumnSize(multiColumnSize);
            }
            return Unit.INSTANCE;
        });

        // 黑标高度
        binding.addReduceFirst.setViewText(String.valueOf(settingParam.getBlineHeight()));
        // Black-mark height runs from 0 to 10. Unlike the other steppers, it shows a toast at a
        // bound, with the limit number appended to the message, for example the over-limit string
        // followed by 10.
        binding.addReduceFirst.setAddClick(v -> {
            int blineHeight = Integer.parseInt(binding.addReduceFirst.getText());
            if (blineHeight >= 10) {
                Toast.makeText(getContext(), getString(R.string.str_beyond_limit) + 10, Toast.LENGTH_SHORT).show();
            } else {
                blineHeight++;
                binding.addReduceFirst.setViewText(blineHeight + "");
                settingParam.setBlineHeight(blineHeight);
            }
            return Unit.INSTANCE;
        });
        binding.addReduceFirst.setReduceClick(v -> {
            int blineHeight = Integer.parseInt(binding.addReduceFirst.getText());
            if (blineHeight <= 0) {
                Toast.makeText(getContext(), getString(R.string.str_below_limit) + 0, Toast.LENGTH_SHORT).show();
            } else {
                blineHeight--;
                binding.addReduceFirst.setViewText(blineHeight + "");
                settingParam.setBlineHeight(blineHeight);
            }
            return Unit.INSTANCE;
        });

        // 开关
        if (settingParam.getInstruction() == 1 || settingParam.getInstruction() == 3 || settingParam.getInstruction() == 4) {
            binding.switchItem.setVisibility(View.VISIBLE);
            binding.switchItem.setCheck(settingParam.isCompressContent());

            binding.switchItem.setOnCheckListen((compoundButton, b) -> {
                settingParam.setCompressContent((Boolean) b);
                return Unit.INSTANCE;
            });
        } else {
            binding.switchItem.setVisibility(View.GONE);
        }
        // 打印速度
        String printDensity = String.format("%.1f", settingParam.getPrintSpeed() * 25.4f);
        // 纸张类型
        int paperType = settingParam.getPaperType();
        String[] types = getResources().getStringArray(R.array.str_printer_paper_type_array);
        // Paper type is 1-based, so type 1 shows the first entry of the paper type array.
        binding.settingItemSecond.setDesc(types[paperType - 1]);
        // dpi
        binding.settingItemThird.setDesc(settingParam.getDpi() + "dpi");
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_printer;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // 相关设置
        binding.setPrinterFragment(this);
        // settingParam must be set before bindSettings runs, because bindSettings reads from it
        // straight away.
        settingParam = AppRepository.INSTANCE.getSettingParam();
        bindSettings();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getSettingParamEvent().observe(this, settingParamEvent -> {
            // 相关设置
            settingParam = settingParamEvent.getParam();
            bindSettings();
        });
        viewModel.getRibbonOn().observe(this, on -> {
            String[] statusArray = getResources().getStringArray(R.array.str_printer_ribbon_status_arrays);
            // Only an explicit true selects index 1 of the ribbon status array. False or null
            // shows index 0.
            if (Boolean.TRUE.equals(on)) {
                binding.settingItemFourth.setDesc(statusArray[1]);
            } else {
                binding.settingItemFourth.setDesc(statusArray[0]);
            }
        });
    }

}
