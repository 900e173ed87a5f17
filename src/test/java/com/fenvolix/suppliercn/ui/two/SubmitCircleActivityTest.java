/*
 * Walks the circle post form, SubmitCircleActivity, from empty to published. Each submit tap is
 * refused with the next missing part, in the order country, picture, label and text. Once
 * everything is filled, the post appears first in the main screen's info feed. Picker screens are
 * started from the intents the form records, and addPhoto answers the album request with a
 * generated PNG.
 */
package com.fenvolix.suppliercn.ui.two;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.main.MainActivity;
import com.fenvolix.suppliercn.ui.three.SelectShopCountrySingleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmitCircleActivityTest extends AppTest {

    private SubmitCircleActivity submit;

    /**
     * Taps submit and expects the given refusal toast.
     */
    private void submitShows(String message) {
        click(submit, R.id.tv_submit);
        assertEquals(message, toast());
    }

    /** Taps row i of the list rv of a picker screen. */
    private void pick(View rv, int i) {
        row((RecyclerView) rv, i).performClick();
        idle();
    }

    private void addPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Row 0 of the picture grid opens the picker dialog, and its album entry records the
        // intent that nextStarted returns.
        pick(layout(submit.findViewById(R.id.rv)), 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_photo_album).performClick();
        idle();
        File photo = new File(submit.getCacheDir(), "photo.png");
        // A 300×200 RGB PNG written to the cache is returned as the result's data Uri, with a
        // single Uri rather than ClipData.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(submit).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    /**
     * Returns the laid-out list of the first user-visible fragment that has a view, or null.
     */
    private static RecyclerView visibleList(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return layout(f.getView().findViewById(R.id.rv));
            }
        }
        return null;
    }

    @Test
    public void publishRefusesEachMissingPartThenPostsToTheFeed() throws Exception {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        // The info feed is opened before publishing, so the same list can be checked after the
        // form finishes.
        RecyclerView feed = CircleListFragmentTest.feed(main, R.id.rb_hands, 0);
        // startMe only records the intent, and start launches the form with it.
        SubmitCircleActivity.startMe(main, "1");
        submit = start(SubmitCircleActivity.class, nextStarted());
        submitShows("发布国家不能为空");
        click(submit, R.id.ll_service);
        assertEquals("请先选择国家", toast());

        click(submit, R.id.ll_area);
        // Country row 1 is 西班牙.
        pick(start(SelectShopCountrySingleActivity.class, nextStarted()).findViewById(R.id.rv), 1);
        assertEquals("西班牙", ((TextView) submit.findViewById(R.id.tv_service_area)).getText().toString());
        submitShows("图片不能为空");

        addPhoto();
        // After one picture the grid holds 2 items.
        assertEquals(2, ((RecyclerView) submit.findViewById(R.id.rv)).getAdapter().getItemCount());
        CheckBox label = submit.findViewById(R.id.cb_label);
        // The label starts checked, so unchecking it gives 标签不能为空 and checking it again moves on
        // to the text check.
        label.performClick();
        submitShows("标签不能为空");
        label.performClick();
        submitShows("文字描述不能为空");

        ((EditText) submit.findViewById(R.id.et_content)).setText("马德里新线路上线");
        click(submit, R.id.ll_service);
        // Row 0 of the goods picker's visible tab becomes the linked service.
        pick(visibleList(start(SelectGoodsActivity.class, nextStarted())), 0);
        String service = ((TextView) submit.findViewById(R.id.tv_service_name)).getText().toString();
        click(submit, R.id.tv_submit);
        assertEquals("发表成功", toast());
        assertTrue(submit.isFinishing());
        // The new post is row 0 of the info feed, with the chosen service's name and a single
        // picture tile.
        assertEquals("马德里新线路上线", text(feed, 0, R.id.tv_content));
        assertEquals(service, text(feed, 0, R.id.tv_service_name));
        assertTrue(!service.isEmpty());
        assertEquals(1, ((ViewGroup) row(feed, 0).findViewById(R.id.fl_container)).getChildCount());
    }
}
