// Stand-in for the XPopup library (not served): only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A ConfirmPopupView with a text field (id et_input in the app's layouts); confirm hands over its text. */
public class InputConfirmPopupView extends ConfirmPopupView {
    private CharSequence inputContent, hint;
    private OnInputConfirmListener inputConfirmListener;
    private EditText etInput;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    /** Used by XPopup.Builder. */
    public void setupInput(CharSequence title, CharSequence content, CharSequence inputContent, CharSequence hint,
                           OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
        setup(title, content, null, null, null, cancelListener, false);
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = confirmListener;
    }

    @Override
    protected View createImplView() {
        View root = super.createImplView();
        if (etInput == null) etInput = root.findViewById(idNamed("et_input"));
        return root;
    }

    @Override
    void addInput(LinearLayout box) {
        etInput = new EditText(getContext());
        etInput.setSingleLine(true);
        box.addView(etInput);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (etInput == null) return;
        if (!TextUtils.isEmpty(inputContent)) {
            etInput.setText(inputContent);
            etInput.setSelection(etInput.getText().length());
        }
        if (!TextUtils.isEmpty(hint)) etInput.setHint(hint);
    }

    @Override
    void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(etInput == null ? "" : etInput.getText().toString());
        }
        // This stub always dismisses here. XPopup dismisses after the input confirm only while the
        // builder's autoDismiss is on.
        dismiss();
    }
}
