/*
 * Shows view counts for the current user. On start it fills two totals from one request, builds a
 * row of eight date buttons and loads the per-day list for the first button. Buttons 0 to 6 are
 * tagged with DateUtil.getPastDate(0..6) and button 7 with the string "7". A click hands the tag
 * to initData, which calls the thirty-day endpoint for "7" and the per-date endpoint otherwise,
 * then feeds the returned list to the adapter. The buttons sit in a plain LinearLayout, so
 * LabelListener itself keeps only one checked.
 */
package com.fenvolix.suppliercn.ui.three;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.InLookAdapter;
import com.fenvolix.suppliercn.bean.InLookBean;
import com.fenvolix.suppliercn.bean.InLookServiceBean;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class InLookActivity extends BackActivity {


  @BindView(R.id.tv_tnum) TextView      tvTnum;
  @BindView(R.id.tv_ynum) TextView      tvYnum;
  @BindView(R.id.ll_date) LinearLayout  llDate;
  @BindView(R.id.rl)      RecyclerView  rl;


  /**
   * Created once in init over the initially empty beans list; later data reaches it through
   * refreshData.
   */
  private InLookAdapter adapter;
  private List<InLookServiceBean> beans = new ArrayList<>();
  private LayoutInflater             inflater;
  /**
   * Rebuilt on each initDate call in the same order as the buttons in llDate, so index 0 is the
   * button for getPastDate(0).
   */
  private List<RadioButton>          radioButtons;


  public static void startMe(Context context) {
    Intent intent = new Intent(context, InLookActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void init() {
    super.init();

    // initDate inflates each button with this inflater, so it must be set before initDate runs.
    inflater = LayoutInflater.from(context);

    adapter = new InLookAdapter(context,beans,R.layout.itemview_inlook);
    rl.setLayoutManager(new LinearLayoutManager(this));
    rl.setAdapter(adapter);


    initDate();

    getData();
  }


  private void initDate() {
    if (llDate != null) {
      llDate.removeAllViews();
    }
    radioButtons = new ArrayList<>();
    // One listener is shared by all eight buttons so it can remember which one is checked.
    LabelListener listener = new LabelListener();
    for (int i = 0; i < 8; i++) {
      String date = DateUtil.getPastDate(i);
      String dateText = DateUtil.formatDate(date);
      // Inflated against llDate so it gets llDate's layout params, but not attached; it is added
      // explicitly below.
      View view = inflater.inflate(R.layout.valueview_inlook, llDate, false);
      RadioButton rb = view.findViewById(R.id.rb_inlook);
      radioButtons.add(rb);
      // the last button stands for the last 30 days and is tagged "7"
      if (i == 7) {
        rb.setTag(i + "");
        rb.setText("近30天");
      } else {
        rb.setTag(date);
        rb.setText(dateText);
      }

      rb.setOnClickListener(listener);
      llDate.addView(view);

    }
    //默认选中第一个rb
    radioButtons.get(0).setChecked(true);
    // Also runs onClick for the first button, which loads its list. Since the stored button equals
    // the clicked one, nothing is unchecked.
    listener.setRadioButton(radioButtons.get(0));

  }

  /**
   * Does not depend on the selected date, so the totals are fetched once per init.
   */
  private void getData() {
    ApiUtil.getApi().clickNum(SpUtil.getUserId()).compose(RxUtil.io_main(lifeSubject))
        .subscribe(new BaseObserver<InLookBean>(context) {
          @Override public void receiveResult(InLookBean inLookBean) {
            tvTnum.setText(inLookBean.getNum());
            tvYnum.setText(inLookBean.getLeftNum());
          }
        });
  }



  /**
   * date is the tag of the clicked button: "7" selects the thirty-day request, and anything else
   * is sent as the date. Both paths replace the adapter's data with the response.
   */
  private void initData(String date) {
    if (date.equals("7")) {
      ApiUtil.getApi().serviceClickNumBy30Days(SpUtil.getUserId())
          .compose(RxUtil.io_main(lifeSubject)).subscribe(new BaseObserver<List<InLookServiceBean>>(context) {
        @Override public void receiveResult(List<InLookServiceBean> list) {
          adapter.refreshData(list);
        }
      });
    } else {
      ApiUtil.getApi().serviceClickNum(SpUtil.getUserId(),date).compose(RxUtil.io_main(lifeSubject))
          .subscribe(new BaseObserver<List<InLookServiceBean>>(context) {
            @Override public void receiveResult(List<InLookServiceBean> list) {
              adapter.refreshData(list);
            }
          });
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_in_look;
  }

  /**
   * An inner class, so onClick can call initData on the activity.
   */
  public class LabelListener implements View.OnClickListener {

    /**
     * The button currently checked; null until setRadioButton runs.
     */
    private RadioButton radioButton;

    public void setRadioButton(RadioButton radioButton) {
      this.radioButton = radioButton;
      onClick(radioButton);
    }

    @Override public void onClick(View v) {
      // A RadioButton checks itself when clicked, so only the previous one needs clearing, unless
      // the same button was clicked again.
      if (radioButton != null && radioButton != v) {
        radioButton.setChecked(false);
      }
      radioButton = (RadioButton) v;

      // Every tag set in initDate is a String: a date from DateUtil or "7".
      String date = (String) radioButton.getTag();
      initData(date);
    }


  }





}
