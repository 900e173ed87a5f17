/*
 * Button callbacks for BaseDialogFragment pickers; each is passed the dialog that fired it.
 */
package com.fenvolix.suppliercn.widget.pick;

/**
 * 选择框按钮回调
 */
public interface ActionListener {
    void onDoneClick(BaseDialogFragment dialog);

    void onCancelClick(BaseDialogFragment dialog);
}
