/*
 * Lets the user pick attribute values and sends them back through RxBusUtil. init requests the
 * attributes with aPid "0". For each top-level bean, a titled block with one check box per child
 * is added to llAttribute, and its boxes are recorded in checkBoxList. On confirm, the groups that
 * have at least one checked box go into sortBeans. getAttrBeans then builds every combination of
 * their checked names into result, and property maps each group name to its checked names. If
 * result is non-empty, an AttributeEvent carrying result and property as JSON is posted and the
 * activity closes.
 */
package com.fenvolix.suppliercn.ui.three;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.internal.FlowLayout;
import com.google.gson.Gson;
import com.fenvolix.common.base.BackActivity;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.AttributeBean;
import com.fenvolix.suppliercn.event.AttributeEvent;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAttributeActivity extends BackActivity {

  @BindView(R.id.ll_attribute) LinearLayout llAttribute;

  private LayoutInflater               inflater;
  /**
   * One inner list per attribute group, in the order the groups arrived. It is only added to,
   * never cleared.
   */
  private List<List<CheckBox>> checkBoxList = new ArrayList<>();
  /**
   * Rebuilt on each confirm as the groups of checkBoxList that have a checked box, in the same
   * order. getAttrBeans reads it by index.
   */
  private List<List<CheckBox>> sortBeans;
  /**
   * Every combination of checked names, one comma-joined string each.
   */
  private List<String> result = new ArrayList<>();
  /**
   * Maps each group name to its checked child names; serialised to JSON for the event.
   */
  private Map<String, List<String>> property = new HashMap<>();

  public static void startMe(Context context) {
    Intent intent = new Intent(context, SelectAttributeActivity.class);
    context.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_select_attribute;
  }

  @Override
  protected void init() {
    super.init();
    inflater = LayoutInflater.from(context);
    sortBeans = new ArrayList<>();
    getAttrs("0");
  }

  private void getAttrs(String aPid) {
    ApiUtil.getApi().getByaPid(SpUtil.getUserId(),aPid).compose(RxUtil.io_main(lifeSubject))
        .flatMap(new Function<List<AttributeBean>, ObservableSource<AttributeBean>>() {
          @Override public ObservableSource<AttributeBean> apply(List<AttributeBean> attributeBeans)
              throws Exception {
            // Splits the list so receiveResult runs once per top-level attribute rather than once
            // for the whole list.
            return Observable.fromIterable(attributeBeans);
          }
        }).subscribe(new BaseObserver<AttributeBean>(context) {
      @Override public void receiveResult(AttributeBean bean) {
        View view = inflater.inflate(R.layout.item_service_attribute, llAttribute, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        FlowLayout flowLayout = view.findViewById(R.id.fl_labels);
        tvTitle.setText(bean.getName());
        List<AttributeBean> beans = bean.getChildBeans();
        List<CheckBox> boxList = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
          AttributeBean childBean = beans.get(i);
          View labelView = inflater.inflate(R.layout.item_style_label, flowLayout, false);
          CheckBox checkBox = labelView.findViewById(R.id.cb_label);
          checkBox.setText(childBean.getName());
          // The plain tag slot keeps the child bean for its name. The slot keyed by R.id.cb_label
          // keeps the parent's name, so the confirm step can group results without another lookup.
          checkBox.setTag(childBean);
          checkBox.setTag(R.id.cb_label,bean.getName());
          boxList.add(checkBox);
          // Inserting at index 0 shows the labels in reverse order on screen, while boxList keeps
          // the server order that the results use.
          flowLayout.addView(labelView, 0);
        }
        checkBoxList.add(boxList);
        llAttribute.addView(view);
      }
    });
  }

  @OnClick(R.id.tv_confirm) public void onClick(View view) {

    // Cleared on every press so a confirm that finds nothing checked does not post leftovers from
    // an earlier press.
    result.clear();
    int size = checkBoxList.size();
    sortBeans.clear();
    property.clear();
    //check选中节点集合
    for (int i = 0; i < size; i++) {
      List<CheckBox> cbList = checkBoxList.get(i);
      for (int j = 0; j < cbList.size(); j++) {
        // One checked box is enough to include the whole group, and break stops the group being
        // added twice.
        if (cbList.get(j).isChecked()) {
          sortBeans.add(cbList);
          break;
        }
      }
    }
    StringBuilder sb = new StringBuilder();
    // Starting from an empty builder leaves a trailing comma on each string, which the base case
    // trims.
    getAttrBeans(sortBeans.size(),sb);

    for (int i = 0; i < sortBeans.size(); i++) {
      List<CheckBox> boxList = sortBeans.get(i);
      List<String> checkedNames = new ArrayList<>();
      String mainName = "";
      for (int j = 0; j < boxList.size(); j++) {
        CheckBox cb = boxList.get(j);
        AttributeBean attributeBean = (AttributeBean) cb.getTag();
        if (cb.isChecked()) {
          // Every box in this list belongs to the same group, so any checked box gives the key.
          mainName = (String) cb.getTag(R.id.cb_label);
          checkedNames.add(attributeBean.getName());
        }
      }
      if (checkedNames.size()>0) {
        // Groups with the same name share one key, and the later group replaces the earlier.
        // HashMap gives no key order in the JSON.
        property.put(mainName, checkedNames);
      }
    }
    // Empty when nothing is checked; then nothing is posted and the screen stays open.
    if (result.size()>0) {
      Gson gson = new Gson();
      String json = gson.toJson(property);
      RxBusUtil.postEvent(new AttributeEvent(result,json));
      finish();
    }

  }


  // Recursively joins the checked names of every group, from the last to the first, into result.
  private void getAttrBeans(int size,StringBuilder builder) {
    // size counts the groups still to handle. At 0 the index is -1 and the call returns, which
    // also covers an empty sortBeans.
    int listIndex = size-1;
    if (listIndex==-1) {
      return;
    }
    List<CheckBox> boxList = sortBeans.get(listIndex);
    for (int i = 0; i < boxList.size(); i++) {
      CheckBox cb = boxList.get(i);
      if (cb.isChecked()) {
        StringBuilder sb = new StringBuilder();
        // Prepending builds each string in group order. Example: Color has Red and Blue checked
        // and Size has L checked. The call for Size makes "L,", and the call for Color makes
        // "Red,L," and "Blue,L,", which are stored as "Red,L" and "Blue,L".
        sb.append(((AttributeBean)cb.getTag()).getName()+",");
        sb.append(builder);
        // Only the first group adds to result, so each string holds one name from every group. The
        // count is the product of the checked counts per group.
        if (listIndex==0) {
          result.add(sb.substring(0, sb.length() - 1));
        } else {
          getAttrBeans(listIndex, sb);
        }
      }
    }
  }

}
