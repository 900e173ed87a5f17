/*
 * Connects GenPriceImgActivity's price field and face image to its fields, and routes taps on the
 * image and the confirm view to img and submit. unbind clears both fields, detaches both listeners
 * and throws if it is called twice.
 */
package com.fenvolix.suppliercn.ui.three;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class GenPriceImgActivity_ViewBinding implements Unbinder {
    private GenPriceImgActivity target;

    private View ivFaceView;
    private View tvConfirmView;

    @UiThread
    public GenPriceImgActivity_ViewBinding(GenPriceImgActivity target) {
        // Looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GenPriceImgActivity_ViewBinding(final GenPriceImgActivity target, View source) {
        this.target = target;

        View view;
        // Throws if et_price is missing or is not an EditText.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        // One lookup serves both the ivFace field and the click handler, so the view must be
        // castable to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'img'");
        target.ivFace = Utils.castView(view, R.id.iv_face, "field 'ivFace'", ImageView.class);
        ivFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img();
            }
        });
        // tv_confirm is only wired for clicks and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'submit'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps a local copy so the activity's fields can be cleared after this.target is reset.
        GenPriceImgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPrice = null;
        target.ivFace = null;

        ivFaceView.setOnClickListener(null);
        ivFaceView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
