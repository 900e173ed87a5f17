package com.fenvolix.suppliercn.ui.three;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.five.ServiceListActivity;
import com.fenvolix.suppliercn.ui.two.SelectServiceActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the service screens' tests: pages, pickers, text fields, a picked photo. */
public abstract class ServiceTestBase extends AppTest {

    /** The list with this id in the view root, laid out. */
    protected RecyclerView rv(View root, int id) {
        return layout(root.findViewById(id));
    }

    protected void tap(View view) {
        view.performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The pager page fragment at position i (created pages only). */
    protected View page(FragmentActivity activity, int i) {
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && n++ == i) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + i);
    }

    protected android.app.Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Shows tab t of a pager screen. */
    protected void chooseTab(Activity activity, int t) {
        ((ViewPager) activity.findViewById(R.id.vp)).setCurrentItem(t);
        idle();
    }

    /** Opens row r of the first tab of the service list in edit mode (rows: 3002 group buy, 3001). */
    protected <T extends Activity> T editFromList(Class<T> editor, int r) {
        ServiceListActivity list = start(ServiceListActivity.class);
        click(list, R.id.tv_action_bar_right_text);
        tap(row(page(list, 0), r));
        return next(editor);
    }

    /** Picks the service type through SelectServiceActivity: row r of tab t. */
    protected void chooseType(Activity form, int t, int r) {
        click(form, R.id.tv_type);
        SelectServiceActivity types = next(SelectServiceActivity.class);
        chooseTab(types, t);
        tap(row(page(types, t), r));
    }

    /** Ticks row r of the country picker (shop countries: 中国, 西班牙), confirms. */
    protected void chooseCountry(Activity form, int r) {
        click(form, R.id.tv_show_country);
        SelectShopCountryActivity countries = next(SelectShopCountryActivity.class);
        tap(row(countries, r));
        click(countries, R.id.tv_action_bar_right_text);
    }

    /** Main and detail picture, title, prices and cycle. */
    protected void fillForm(Activity form, String title, String nomerprice, String price) throws Exception {
        type(form, R.id.et_title, title);
        type(form, R.id.et_nomerprice, nomerprice);
        type(form, R.id.et_price, price);
        type(form, R.id.et_week, "2");
        pickPhoto(form, form.findViewById(R.id.iv_addpic));
        pickPhoto(form, form.findViewById(R.id.iv_adddet));
    }

    /** Taps view (which opens the photo picker), chooses the album and answers with a small PNG. */
    protected void pickPhoto(Activity activity, View view) throws Exception {
        pickPhotos(activity, view, 1);
    }

    /** The same with n PNG files picked at once. */
    protected void pickPhotos(Activity activity, View view, int n) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(view);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File png = new File(application().getCacheDir(), "pick" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(png));
            if (clip == null) {
                clip = new ClipData("photos", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        idle();
    }
}
