/*
 * A bottom sheet with one NumberPicker wheel whose labels come from the subclass. The dialog and
 * its click handlers are rebuilt in onCreateDialog each time it is shown. `selected` sets the
 * wheel's starting position and changes only on done, so cancelling keeps the previous choice, and
 * subclasses read it through getSelectedIndex once onDoneClick fires.
 */
package com.fenvolix.suppliercn.widget.pick;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.fenvolix.suppliercn.R;

/**
 * 底部滚轮选择框：一列选项，取消/确定两个按钮。
 * 平台的 DialogFragment，页面用 show(getFragmentManager(), tag) 打开。
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private ActionListener listener;
    /**
     * 当前选中的序号，确定时更新，再次打开时停在这里
     */
    private int selected;

    protected BaseDialogFragment(int selected, ActionListener listener) {
        this.selected = selected;
        this.listener = listener;
    }

    /**
     * 滚轮上显示的文字，与选项一一对应
     */
    protected abstract String[] getLabels();

    protected int getSelectedIndex() {
        return selected;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_pick);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        String[] labels = getLabels();
        NumberPicker picker = dialog.findViewById(R.id.np_pick);
        // Blocks the picker's editable text, so values can only be scrolled, not typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        // Keeps a stored index past the end inside the list: with selected 5 and three labels, the
        // wheel starts on the last one.
        picker.setValue(Math.min(selected, labels.length - 1));
        dialog.findViewById(R.id.tv_pick_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancelClick(this);
            }
        });
        dialog.findViewById(R.id.tv_pick_done).setOnClickListener(v -> {
            // Read before dismiss and before the callback, so onDoneClick already sees the new
            // index.
            selected = picker.getValue();
            dismiss();
            if (listener != null) {
                listener.onDoneClick(this);
            }
        });
        return dialog;
    }
}
