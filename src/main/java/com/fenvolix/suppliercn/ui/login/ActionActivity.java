/*
 * Drives the entry screen where a user logs in, registers or resets a password, with one of three
 * panels visible at a time. The radio group and click handler swap panels and dispatch to login,
 * register and forget. Each of these checks its fields in order and stops at the first failure
 * with a toast. Login runs an RxJava chain that parses the raw response, saves the account to
 * preferences and sets a push alias, then signs into the chat client before opening the main
 * screen. RxBus events deliver the chosen service area and a registration notice; the activity
 * registers when its layout is requested and unregisters in onDestroy. The dial prefix chosen in
 * any picker is kept in one shared field, used both when sending codes and when building the
 * registration request.
 */
package com.fenvolix.suppliercn.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.fenvolix.common.api.ExceptionHandle;
import com.fenvolix.common.api.HttpResponseFunc;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.common.widget.LoadingDialog;
import com.fenvolix.common.widget.MyEditText;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.base.BaseTimerActivity;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.bean.RegisterBean;
import com.fenvolix.suppliercn.event.RegisterEvent;
import com.fenvolix.suppliercn.ui.five.SetNewPayPwdActivity;
import com.fenvolix.suppliercn.ui.main.MainActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.fenvolix.suppliercn.widget.pick.ActionListener;
import com.fenvolix.suppliercn.widget.pick.AreaPickDialog;
import com.fenvolix.suppliercn.widget.pick.BaseDialogFragment;
import com.fenvolix.suppliercn.widget.pick.Divisions;
import com.fenvolix.suppliercn.widget.pick.SinglePickItem;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONObject;

public class ActionActivity extends BaseTimerActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_login)
    RadioButton rbLogin;
    @BindView(R.id.rb_register)
    RadioButton rbRegister;
    @BindView(R.id.rb_supplier)
    RadioButton rbSupplier;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;

    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.rg_action)
    RadioGroup rgAction;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.phone_login)
    MyEditText phoneLogin;

    @BindView(R.id.pass_login)
    MyEditText passLogin;

    @BindView(R.id.phone_register)
    MyEditText phoneRegister;

    @BindView(R.id.pass_register)
    MyEditText passRegister;

    @BindView(R.id.code_register)
    MyEditText codeRegister;

    @BindView(R.id.type_register)
    MyEditText typeRegister;

    @BindView(R.id.rg_more)
    RadioGroup rgMore;

    @BindView(R.id.phone_forget)
    MyEditText phoneForget;

    @BindView(R.id.pass_forget)
    MyEditText passForget;

    @BindView(R.id.code_forget)
    MyEditText codeForget;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    @BindView(R.id.ll_forget)
    LinearLayout llForget;

    @BindView(R.id.ll_register)
    LinearLayout llRegister;

    /**
     * Agreement box that register requires before it continues.
     */
    @BindView(R.id.cb_register)
    CheckBox cbRegister;

    /**
     * Agreement box that login requires before any request is sent.
     */
    @BindView(R.id.cb_registerone)
    CheckBox cbRegisterone;

    @BindView(R.id.tv_timer)
    TextView tvTimer;

    @BindView(R.id.tv_goforget)
    TextView tvGoforget;

    @BindView(R.id.gologin)
    TextView gologin;

    @BindView(R.id.timer_forget)
    TextView timerForget;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;

    @BindView(R.id.tv_country_code1)
    TextView tvCountryCode1;

    @BindView(R.id.tv_country_code_forget)
    TextView tvCountryCodeForget;

    @BindView(R.id.tv_forget)
    TextView tvForget;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.tv_register)
    TextView tvRegister;

    @BindView(R.id.tv_policy)
    TextView tvPolicy;

    @BindView(R.id.tv_policyone)
    TextView tvPolicyone;

    @BindView(R.id.check)
    TextView check;

    @BindView(R.id.checkone)
    TextView checkone;

    @BindView(R.id.he)
    TextView he;

    @BindView(R.id.heone)
    TextView heone;

    @BindView(R.id.jiguang)
    TextView jiguang;

    @BindView(R.id.jiguangone)
    TextView jiguangone;

    @BindView(R.id.privacy)
    TextView privacy;

    @BindView(R.id.privacyone)
    TextView privacyone;

    @BindView(R.id.cookies)
    TextView cookies;

    @BindView(R.id.cookiesone)
    TextView cookiesone;

    @BindView(R.id.protection)
    TextView protection;

    @BindView(R.id.protectionone)
    TextView protectionone;

    @BindView(R.id.Legal)
    TextView Legal;

    @BindView(R.id.Legalone)
    TextView Legalone;

    /**
     * Tag passed to the location picker and checked in selectLocation, so only area results
     * carrying "100" fill in tvArea.
     */
    private String requestCode = "100";

    /**
     * Dial prefix without the plus sign, shared by all three pickers: choosing a prefix in the
     * login picker also changes what the register and forget code requests send. Stays "86" until
     * a picker's done button is pressed.
     */
    private String countryCode = "86";

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so callers holding a non-Activity context, such as the
     * application, can start this screen.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, ActionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        RxBusUtil.register(this);
        return R.layout.activity_action;
    }

    /**
     * Calls onCheckedChanged directly with the login id, so the login panel shows at start
     * whichever radio the layout has checked; the listener is attached first.
     */
    @Override
    protected void init() {
        rgAction.setOnCheckedChangeListener(this);
        onCheckedChanged(rgAction, R.id.rb_login);
    }

    /**
     * Only the login and register ids change anything; any other id leaves the title and panels as
     * they are. The forgot-password panel is reached only through tv_goforget.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_login:
                tvTitle.setText("您好！请登录");
                llLogin.setVisibility(View.VISIBLE);
                llForget.setVisibility(View.GONE);
                llRegister.setVisibility(View.GONE);
                break;
            case R.id.rb_register:
                tvTitle.setText("您好！请注册");
                llLogin.setVisibility(View.GONE);
                llForget.setVisibility(View.GONE);
                llRegister.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Checks run in the order phone, password, then the agreement box, and the first that
        // fails shows its toast and returns without a request.
        String phone = phoneLogin.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("手机号不能为空");
            return;
        }
        String password = passLogin.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast("密码不能为空");
            return;
        }
        if (!cbRegisterone.isChecked()) {    //判断用户协议是否勾选
            ToastUtil.showShortToast("请先同意用户协议");
            return;
        }
        // map turns the raw response string into a LoginBean or throws; errors then go through
        // HttpResponseFunc, and only successful results reach doOnNext and receiveResult.
        ApiUtil.getApi().userlogin(phone, password)
                .map(new Function<String, LoginBean>() {
                    @Override
                    public LoginBean apply(String response) throws Exception {
                        // getString throws a JSONException when status or msg is absent, which
                        // fails the chain like any other error.
                        JSONObject object = new JSONObject(response);
                        String status = object.getString("status");
                        String message = object.getString("msg");
                        HttpResult<LoginBean> result = new HttpResult<>();
                        result.setStatus(status);
                        result.setMsg(message);
                        // On a non-ok status of "0" the server msg is used; for any other non-ok
                        // status the message comes from data.refuse, and data.shopId is saved as
                        // userId before the throw, so that id stays stored even though login
                        // failed.
                        if (!result.isOk()) {
                            if ("0".equals(result.getStatus())) {
                                message = result.getMsg();
                            } else {
                                JSONObject data = object.getJSONObject("data");
                                String userId = data.getString("shopId");
                                message = data.getString("refuse");
                                SpUtil.putValue("userId", userId);
                                LogUtil.d(TAG, "response.getData().getShopId():" + userId);
                            }
                            // The error text joins message and status with a semicolon, e.g.
                            // refuse text "refused" and status "-1" give "refused;-1"; onError
                            // below compares throwable.code with "-1".
                            throw new RuntimeException(message + ";" + result.getStatus());
                        }
                        // data is read as a string and parsed with Gson, so the LoginBean fields
                        // are filled from the JSON keys of data.
                        String dataJson = object.getString("data");
                        result.setData(new Gson().fromJson(dataJson, LoginBean.class));
                        return result.getData();
                    }
                })
        .onErrorResumeNext(new HttpResponseFunc<LoginBean>())
                .compose(RxUtil.bindLifeNoMap(lifeSubject))
                .doOnNext(new Consumer<LoginBean>() {
                    // Runs before receiveResult, so the account is already in preferences when the
                    // chat login starts, and stays there even if that chat login fails.
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        // Logs the push registration id and the user id; nothing below depends on
                        // these calls.
                        Log.e("registrationId",""+JPushInterface.getRegistrationID(context));
                        Log.e("userid",""+loginBean.getId());
                        SpUtil.putValue("userId", loginBean.getId());
                        SpUtil.putValue("type", loginBean.getType());
                        SpUtil.putValue("country", loginBean.getCountry());
                        SpUtil.putValue("areacode", loginBean.getAreaCode());
                        SpUtil.putValue("phone", loginBean.getPhone());
                        SpUtil.putValue("nick_name", loginBean.getShopName());
                        SpUtil.putValue("headerimg", loginBean.getHeadImg());
                        SpUtil.putValue("money", loginBean.getBalance());
                        SpUtil.putValue("loadmoney", loginBean.getMoney());
                        // The pay password is stored only after passing through
                        // SetNewPayPwdActivity.payPasswordHash; afterwards the user id becomes the
                        // JPush alias with sequence 10.
                        SpUtil.putValue("paypassword", SetNewPayPwdActivity.payPasswordHash(loginBean.getPayPassword()));
                        //注册别名
                        JPushInterface.setAlias(context, 10, loginBean.getId());
                    }
                })
                .subscribe(new BaseObserver<LoginBean>(context) {

                    // super runs first, so the usual error handling still happens before any extra
                    // navigation.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        super.onError(throwable);
                        if ("-1".equals(throwable.code)) {   //状态为-1时跳到重新注册页面
                            RegisterAgainActivity.startMe(context);
                        }
                    }

                    // Shows a loading dialog and signs into the Hyphenate chat client with the
                    // user id; MainActivity opens only in the callback's onSuccess, so a chat
                    // failure leaves the user on this screen.
                    @Override
                    public void receiveResult(final LoginBean result) {

                        //登录成功之后，登录环信
                        final LoadingDialog dialog = new LoadingDialog(context);
                        dialog.getTitle().setText("登陆中...");
                        dialog.show();
                        EMClient.getInstance().login(result.getId(), "123456", new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                                try {
                                    // A failure to set the push nickname is only printed; groups
                                    // and conversations still load and the main screen still
                                    // opens.
                                    EMClient.getInstance().pushManager().updatePushNickname(result.getShopName());
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                }
                                //加载所有群组和会话
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                LogUtil.d(TAG, "登录聊天服务器成功！");
                                // finish removes this screen, so pressing back in MainActivity
                                // does not return to login.
                                MainActivity.startMe(context);
                                finish();
                            }

                            @Override
                            public void onError(int code, String message) {
                                // Only dismisses the dialog and toasts; the preferences saved in
                                // doOnNext are kept.
                                LogUtil.d(TAG, message);
                                dialog.dismiss();
                                ToastUtil.showShortToast("登录聊天服务器失败");
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                            }
                        });

                    }
                });

    }

    /**
     * 忘记密码
     */
    private void forget() {
        // Checks go phone, length, code, password. The phone must be exactly 11 characters, e.g. a
        // 10-character number fails, a check that login and register do not make.
        String phone = phoneForget.getText().toString().trim();
        String code = codeForget.getText().toString().trim();
        String password = passForget.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("手机号不能为空");
            return;
        } else if (phone.length() != 11) {
            ToastUtil.showShortToast("手机格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast("密码不能为空");
            return;
        }
        // Sends the phone without the country prefix, unlike the code request for this panel,
        // which prefixes countryCode.
        ApiUtil.getApi().forgetPassword(phone, code, password)
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<Object>(context) {

                    @Override
                    public void receiveResult(Object result) {
                        ToastUtil.showShortToast("修改成功");
                        // Calls onCheckedChanged directly, so the login panel shows while the
                        // radio selection stays as it was.
                        onCheckedChanged(rgAction, R.id.rb_login);
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {
        // areaId comes from tvArea's tag, set in selectLocation; the cast assumes a String or
        // null, and null counts as empty below.
        String phone = phoneRegister.getText().toString().trim();
        String password = passRegister.getText().toString().trim();
        String code = codeRegister.getText().toString().trim();
        String areaId = (String) tvArea.getTag();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("手机号不能为空");
            return;
        }
        // The trimmed password must be at least 6 characters, e.g. "abc12" is refused.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast("密码不能为空");
            return;
        } else if (password.length() < 6) {
            ToastUtil.showShortToast("密码至少为6位");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("手机验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(areaId)) {
            ToastUtil.showShortToast("服务国家未选择");
            return;
        }
        // One of the two type radios must be checked; personal maps to "0" below and any other
        // case to "1".
        if (!(rbPersonal.isChecked() || rbSupplier.isChecked())) {
            ToastUtil.showShortToast("类型未选择");
            return;
        }
        if (!cbRegister.isChecked()) {    //判断用户协议是否勾选
            ToastUtil.showShortToast("请先同意注册协议");
            return;
        }
        // The code is compared locally with smsCode from the base class; a mismatch stops before
        // any screen change.
        if (!code.equals(smsCode)) {
            ToastUtil.showShortToast("验证码不正确");
            return;

        }
        // No request is sent here; the collected values, including the current countryCode, go to
        // RegisterStartActivity in a RegisterBean.
        RegisterBean registerBean = new RegisterBean();
        if (rbPersonal.isChecked()) {
            registerBean.setType("0");
        } else {
            registerBean.setType("1");
        }
        registerBean.setPhone(phone);
        registerBean.setPassword(password);
        registerBean.setCode(code);
        registerBean.setArea0(areaId);
        registerBean.setAreaCode(countryCode);
        RegisterStartActivity.startMe(context, registerBean);
    }


    /**
     * setIntent makes later getIntent calls return this new intent instead of the one that started
     * the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * On a RegisterEvent it passes the current intent back through onNewIntent, which stores it
     * again with setIntent.
     */
    @Subscribe
    public void registerEvent(RegisterEvent registerEvent) {
        ActionActivity.this.onNewIntent(getIntent());
    }


    /**
     * One handler covers every clickable view; each agreement link appears twice, once per panel,
     * and both ids of a pair open the same page.
     */
    @OnClick({R.id.tv_login, R.id.tv_goforget, R.id.tv_forget, R.id.gologin, R.id.tv_register, R.id.tv_area, R.id.jiguang, R.id.privacy, R.id.cookies, R.id.Legal, R.id.jiguangone, R.id.privacyone, R.id.cookiesone, R.id.Legalone, R.id.tv_timer, R.id.timer_forget, R.id.protection, R.id.protectionone, R.id.tv_country_code, R.id.tv_country_code1, R.id.tv_country_code_forget})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_goforget:
                llLogin.setVisibility(View.GONE);
                llForget.setVisibility(View.VISIBLE);
                llRegister.setVisibility(View.GONE);
                break;
            case R.id.tv_forget:
                forget();
                break;
            case R.id.gologin:
                llLogin.setVisibility(View.VISIBLE);
                llForget.setVisibility(View.GONE);
                llRegister.setVisibility(View.GONE);
                break;
            case R.id.tv_register:
                register();
                break;
            // Only emptiness is checked here; the number is sent as countryCode followed by the
            // phone, e.g. "86" and "13800000000" give "8613800000000", with "1" as the third
            // argument.
            case R.id.tv_timer:
                String phone = phoneRegister.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast("手机号不能为空");
                    return;
                }
                sendCode(countryCode+phone, (TextView) v, "1");
                break;
            case R.id.timer_forget:
                String phoneforget = phoneForget.getText().toString().trim();
                if (TextUtils.isEmpty(phoneforget)) {
                    ToastUtil.showShortToast("手机号不能为空");
                    return;
                }
                // Same as the register code button, but reads the forgot-password phone and passes
                // "0".
                sendCode(countryCode+phoneforget, (TextView) v, "0");
                break;
            // Opens the location picker with requestCode; the chosen area comes back as a
            // CountryBean event handled in selectLocation.
            case R.id.tv_area:
                LocationActivity.startMe(context, requestCode);
                break;

            // Each agreement view opens WebAggrementActivity with a url extra and a display name
            // extra.
            case R.id.jiguang:
                Intent JGintent = new Intent(ActionActivity.this, WebAggrementActivity.class);
                JGintent.putExtra("url", "http://www.supplier-portal.example/chinese_service/JGPrivacyPolicy.html");
                JGintent.putExtra("name", "JG Privacy Policy");
                startActivity(JGintent);
                break;
            case R.id.jiguangone:
                Intent JGintentone = new Intent(ActionActivity.this, WebAggrementActivity.class);
                JGintentone.putExtra("url", "http://www.supplier-portal.example/chinese_service/JGPrivacyPolicy.html");
                JGintentone.putExtra("name", "JG Privacy Policy");
                startActivity(JGintentone);
                break;
            case R.id.privacy:
                Intent privacyintent = new Intent(ActionActivity.this, WebAggrementActivity.class);
                privacyintent.putExtra("url", WebUrl.PRIVACY_POLICY);
                privacyintent.putExtra("name", "Privacy Policy");
                startActivity(privacyintent);
                break;
            case R.id.privacyone:
                Intent privacyintentone = new Intent(ActionActivity.this, WebAggrementActivity.class);
                privacyintentone.putExtra("url", WebUrl.PRIVACY_POLICY);
                privacyintentone.putExtra("name", "Privacy Policy");
                startActivity(privacyintentone);
                break;
            case R.id.cookies:
                Intent cookiesintent = new Intent(ActionActivity.this, WebAggrementActivity.class);
                cookiesintent.putExtra("url", WebUrl.COOKIES_POLICY);
                cookiesintent.putExtra("name", "Cookies Policy");
                startActivity(cookiesintent);
                break;
            case R.id.cookiesone:
                Intent cookiesintentone = new Intent(ActionActivity.this, WebAggrementActivity.class);
                cookiesintentone.putExtra("url", WebUrl.COOKIES_POLICY);
                cookiesintentone.putExtra("name", "Cookies Policy");
                startActivity(cookiesintentone);
                break;
            case R.id.protection:
                Intent protectionintent = new Intent(ActionActivity.this, WebAggrementActivity.class);
                protectionintent.putExtra("url", WebUrl.DATA_PROTECCTION);
                protectionintent.putExtra("name", "Data Protection");
                startActivity(protectionintent);
                break;
            case R.id.protectionone:
                Intent protectionintentone = new Intent(ActionActivity.this, WebAggrementActivity.class);
                protectionintentone.putExtra("url", WebUrl.DATA_PROTECCTION);
                protectionintentone.putExtra("name", "Data Protection");
                startActivity(protectionintentone);
                break;
            case R.id.Legal:
                Intent legalintent = new Intent(ActionActivity.this, WebAggrementActivity.class);
                legalintent.putExtra("url", WebUrl.LEGAL_WARNING);
                legalintent.putExtra("name", "Legal Warning");
                startActivity(legalintent);
                break;
            case R.id.Legalone:
                Intent legalintentone = new Intent(ActionActivity.this, WebAggrementActivity.class);
                legalintentone.putExtra("url", WebUrl.LEGAL_WARNING);
                legalintentone.putExtra("name", "Legal Warning");
                startActivity(legalintentone);
                break;
            // The three prefix labels share one picker method; only the tapped label's text
            // changes, though countryCode is shared by all.
            case R.id.tv_country_code:
                showAreaCode(tvCountryCode);
                break;
            case R.id.tv_country_code1:
                showAreaCode(tvCountryCode1);
                break;
            case R.id.tv_country_code_forget:
                showAreaCode(tvCountryCodeForget);
                break;
            default:
                break;
        }
    }

    /**
     * Events whose request code differs from "100" are ignored, so pickers opened with other codes
     * leave tvArea alone; a match stores the id as the tag and shows the first parent name.
     */
    @Subscribe
    public void selectLocation(CountryBean countryBean) {
        if (requestCode.equals(countryBean.getRequestCode())) {
            tvArea.setTag(countryBean.getId());
            tvArea.setText(countryBean.getFirstParentName());
        }
    }


    /**
     * 选择国家区号
     */
    private void showAreaCode(final TextView tvCountryCode) {
        // The prefix list comes from Divisions.getCodes and is rebuilt on each tap.
        List<SinglePickItem> areaCode = Divisions.getCodes(context);
        AreaPickDialog<SinglePickItem> dialog = new AreaPickDialog<>(0, new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                AreaPickDialog<SinglePickItem> pickDialog = (AreaPickDialog<SinglePickItem>) dialog;
                SinglePickItem item = pickDialog.getSelectedItem();
                String prefix = item.getPrefix();
                // On done, the selected prefix replaces countryCode and shows on the tapped label
                // with a plus, e.g. "86" shows as "+86"; cancel changes nothing.
                countryCode = prefix;
                tvCountryCode.setText("+"+prefix);
            }

            @Override
            public void onCancelClick(BaseDialogFragment dialog) {

            }
        }, areaCode);
        // Shown through the framework fragment manager under the tag "code".
        dialog.show(getFragmentManager(), "code");
    }


    /**
     * Unregisters from RxBus after super, ending the registration made in getLayoutId.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }
}
