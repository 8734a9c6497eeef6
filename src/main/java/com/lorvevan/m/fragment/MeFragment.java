/*
 * Builds the account page: a profile header, balance and order-count badges, six order and balance
 * shortcuts, and a six-entry function grid. Nearly every shortcut first checks the app token
 * stored through SpUtil and opens LoginActivity when it is empty. initData is the single reload
 * path, called from onResume, pull-to-refresh and several EventBus events. It asks MePresenter for
 * the profile and order counts, and the answers come back through the MeView callbacks
 * getPersonal, getOrderNumSuccess and hideLoading. Customer service runs as a chain: a grid tap
 * calls getKefu, then getKefuSuccess, then pop_kefu, and a tap on the phone span opens a second
 * popup that can start the dialer.
 */
package com.lorvevan.m.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.AddressMeActivity;
import com.lorvevan.m.activity.CardActivity;
import com.lorvevan.m.activity.DisLoginActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.activity.PointShopActivity;
import com.lorvevan.m.activity.SavesActivity;
import com.lorvevan.m.activity.me.AdvantageCoinActivity;
import com.lorvevan.m.activity.me.IntegralActivity;
import com.lorvevan.m.activity.me.KeFuActivity;
import com.lorvevan.m.activity.me.MessageActivity;
import com.lorvevan.m.activity.me.PersonalActivity;
import com.lorvevan.m.activity.me.PreciousOpinionsActivity;
import com.lorvevan.m.activity.me.SignActivity;
import com.lorvevan.m.activity.order.RefoundListActivity;
import com.lorvevan.m.adapter.FunAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.FuncBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.listener.OnItemClickListener;
import com.lorvevan.m.presenter.MePresenter;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.Tools;
import com.lorvevan.m.view.MeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MeFragment extends BaseFragment<MeView, MePresenter> implements MeView {


    /**
     * Filled by the ButterKnife bindings declared below, so these views are null until binding has
     * run.
     */
    @BindView(R.id.me_option_ll)
    LinearLayout meOptionLl;
    @BindView(R.id.me_rl)
    RelativeLayout meRl;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.grid)
    GridView gridFunctions;
    /**
     * Checked in onActivityResult together with result code 1001 before a returned nickname is
     * copied into the header.
     */
    private static final int REQUEST_OK = 1000;
    @BindView(R.id.youdianbi_tv)
    TextView youdianbi_tv;
    @BindView(R.id.jifen_tv)
    TextView jifen_tv;
    @BindView(R.id.me_img_login)
    ImageView meImgLogin;
    @BindView(R.id.me_login_tv)
    TextView meLoginTv;
    @BindView(R.id.me_daifukuan_img)
    ImageView meDaifukuanImg;
    /**
     * Each tv_order_num_* view is a count badge that getOrderNumSuccess shows only for counts
     * above zero.
     */
    @BindView(R.id.tv_order_num_fukuan)
    TextView tvOrderNumFukuan;
    @BindView(R.id.me_daifahuo_img)
    ImageView meDaifahuoImg;
    @BindView(R.id.tv_order_num_fahuo)
    TextView tvOrderNumFahuo;
    @BindView(R.id.me_daipingjia_img)
    ImageView meDaipingjiaImg;
    @BindView(R.id.tv_order_num_shouhuo)
    TextView tvOrderNumShouhuo;
    @BindView(R.id.me_tuikuan_img)
    ImageView meTuikuanImg;
    @BindView(R.id.tv_order_num_tuikuan)
    TextView tvOrderNumTuikuan;
    @BindView(R.id.daifukuan_rl)
    RelativeLayout daifukuanRl;
    @BindView(R.id.daifahuo_rl)
    RelativeLayout daifahuoRl;
    @BindView(R.id.daipingjia_rl)
    RelativeLayout daipingjiaRl;
    @BindView(R.id.me_tuikuan_rl)
    RelativeLayout meTuikuanRl;
    @BindView(R.id.me_daifukuan_tv)
    TextView meDaifukuanTv;
    @BindView(R.id.me_daifahuo_tv)
    TextView meDaifahuoTv;
    @BindView(R.id.me_daipingjia_tv)
    TextView meDaipingjiaTv;
    @BindView(R.id.me_tuikuan_tv)
    TextView meTuikuanTv;
    /**
     * Holds the title of the order tab most recently passed to MeDingdanActivity as the "s" extra.
     */
    private String string;
    @BindView(R.id.me_setting)
    ImageView meSetting;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_youdianbi)
    RelativeLayout rlYoudianbi;
    @BindView(R.id.tv_catd_num)
    TextView tvCardNum;
    @BindView(R.id.tv_save_num)
    TextView tvSaveNum;
    @BindView(R.id.me_jifen_tv)
    TextView meJifenTv;
    @BindView(R.id.me_youdianbi_tv)
    TextView meYoudianbiTv;

    FunAdapter adapter;
    /**
     * Filled by getKefuSuccess and read by pop_kefu and callKeFuPhone, so both stay empty until
     * the first customer-service reply arrives.
     */
    String keFuMsg = "";
    String keFuPhone = "";
    /**
     * The order of these entries matters: the grid click switch in initView picks the action by
     * position, not by label.
     */
    List<FuncBean> funs = new ArrayList<>();
    /**
     * popupWindow is rebuilt on every pop_kefu call, while mPopCall is built once and reused, so
     * its phone text comes from the first build.
     */
    private PopupWindow popupWindow;
    private PopupWindow mPopCall;

    @Override
    protected MePresenter initPresenter() {
        return new MePresenter();
    }


    @Override
    protected int getRootId() {
        // Makes the header tall enough for the status bar plus 132dp and pads its top by
        // statusBarH so the content sits below the bar; with statusBarH 72px and dp2px(132) at
        // 396px, the height becomes 468px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) meRl.getLayoutParams();
        layoutParams.height = statusBarH + SystemUtil.dp2px(132);
        meRl.setLayoutParams(layoutParams);
        meRl.setPadding(0, statusBarH, 0, 0);
        return 0;
    }

    @Override
    protected void initView() {
        // A pull re-runs initData; the spinner is stopped in hideLoading after the requests, or
        // directly in initData when no one is logged in.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // Only pull-down refresh is used on this page, so load-more is turned off.
        srl.setEnableLoadMore(false);

        // Positions 0 to 5 here match cases 0 to 5 of the click switch below.
        funs.add(new FuncBean("疑问客服", R.mipmap.f_kf));
        funs.add(new FuncBean("地址管理", R.mipmap.f_dz));
        funs.add(new FuncBean("用户须知", R.mipmap.f_xz));
        funs.add(new FuncBean("珍贵意见", R.mipmap.f_yj));
        funs.add(new FuncBean("关于我们", R.mipmap.f_wm));
        funs.add(new FuncBean("消息通知", R.mipmap.f_msg));
        adapter = new FunAdapter(getContext(), funs);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object dataBean, int position) {
                switch (position) {
                    case 0://客服
                        // No login check here; the presenter fetches the service text, and
                        // getKefuSuccess decides whether to show the popup.
                        mPresenter.getKefu();
                        break;
                    case 1://地址管理
                        // An empty token means no one is logged in, so the user is sent to
                        // LoginActivity instead of the target screen.
                        if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                            startActivity(new Intent(getContext(), AddressMeActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case 2://用户须知
                        // The web entries build their URL from the H5 host plus a hash route and
                        // open it in FunctionWebActivity under the given title.
                        String hostURL = BaseUrl.getH5Host();
                        String helpURL = hostURL + "/#/saleMesage";
                        Intent intent1 = new Intent(getActivity(), FunctionWebActivity.class);
                        intent1.putExtra("web_name", "用户须知");
                        intent1.putExtra("url", helpURL);
                        startActivity(intent1);
                        break;
                    case 3://珍贵意见
                        if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                            startActivity(new Intent(getContext(), PreciousOpinionsActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }

                        break;
                    case 4://关于我们
                        String hostURL2 = BaseUrl.getH5Host();
                        String aboutURL = hostURL2 + "/#/AboutOur?version=v" + Tools.getVersionName();
                        Intent intent2 = new Intent(getActivity(), FunctionWebActivity.class);
                        intent2.putExtra("web_name", "关于我们");
                        intent2.putExtra("url", aboutURL);
                        startActivity(intent2);

                        break;
                    case 5:
                        if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                            startActivity(new Intent(getContext(), MessageActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }

                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), SignActivity.class));
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), PointShopActivity.class));
                        break;
                }
            }
        });
        gridFunctions.setAdapter(adapter);
        // The first red-dot state comes from ShouYeFragment's static flag; later
        // TYPE_NOTICE_MSG_NUM events update it.
        adapter.setMsgRed(ShouYeFragment.showMsgRed);
    }

    @Override
    protected void initData() {

        // A logged-in user triggers two requests, the profile and the order counts, with "3"
        // passed to getOrderNum.
        if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
            mPresenter.getMe();
            mPresenter.getOrderNum("3");
        } else {
            initNoLoginStatus();
            // No request starts in this branch, so hideLoading will not run, and a running refresh
            // must be finished here or the spinner stays up.
            if (srl.getState() == RefreshState.Refreshing) {
                srl.finishRefresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        // The refresh is finished only while it is active, because hideLoading also follows
        // requests started from onResume or events.
        if (srl.getState() == RefreshState.Refreshing) {
            srl.finishRefresh();
        }
    }

    @Override
    public void getOrderNumSuccess(JSONObject jb) {
        try {
            // getInteger returns an Integer, so a missing key unboxes null and throws; the empty
            // catch then leaves the later badges as they were. Keys "1", "2", "3" and "6" feed the
            // pay, ship, receive and refund badges.
            int key1 = jb.getInteger("1");
            int key2 = jb.getInteger("2");
            int key3 = jb.getInteger("3");
            int key6 = jb.getInteger("6");

            tvOrderNumFukuan.setText("" + key1);
            tvOrderNumFahuo.setText("" + key2);
            tvOrderNumShouhuo.setText("" + key3);
            tvOrderNumTuikuan.setText("" + key6);

            // For {"1":2,"2":0,"3":5,"6":0}, the pay badge shows "2", the receive badge shows "5",
            // and the other two are hidden.
            tvOrderNumFukuan.setVisibility(key1 > 0 ? View.VISIBLE : View.GONE);
            tvOrderNumFahuo.setVisibility(key2 > 0 ? View.VISIBLE : View.GONE);
            tvOrderNumShouhuo.setVisibility(key3 > 0 ? View.VISIBLE : View.GONE);
            tvOrderNumTuikuan.setVisibility(key6 > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    public void getKefuSuccess(KefuMsgBean backBean) {
        keFuMsg = backBean.getData().getCustomerService();
        keFuPhone = backBean.getData().getServicePhone();
        // The popup needs both values, because pop_kefu places the phone number inside the message
        // text.
        if (!TextUtils.isEmpty(keFuMsg) && !TextUtils.isEmpty(keFuPhone))
            pop_kefu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from login, logout or any other screen
        // redraws the header and badges.
        initData();
    }

    /**
     * Login-gated shortcuts open LoginActivity when the token is empty; otherwise each opens its
     * own screen.
     */
    @OnClick({R.id.me_setting, R.id.me_tuikuan_rl, R.id.me_img_login, R.id.me_login_tv, R.id.all_order, R.id.daifukuan_rl, R.id.daifahuo_rl,
            R.id.daipingjia_rl, R.id.rl_jifen, R.id.rl_save, R.id.rl_youdianbi, R.id.rl_card})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_order:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    Intent intent = new Intent(getContext(), MeDingdanActivity.class);
                    string = "我的订单";
                    intent.putExtra("s", "我的订单");
                    startActivity(intent);
                } else {

                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.daifukuan_rl:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    Intent intent = new Intent(getContext(), MeDingdanActivity.class);
                    // The status tabs take their "s" extra from the label text on screen, so
                    // changing a label changes which tab MeDingdanActivity receives.
                    string = meDaifukuanTv.getText().toString();
                    intent.putExtra("s", string);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.daifahuo_rl:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    Intent intent = new Intent(getContext(), MeDingdanActivity.class);
                    string = meDaifahuoTv.getText().toString();
                    intent.putExtra("s", string);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.daipingjia_rl:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    Intent intent = new Intent(getContext(), MeDingdanActivity.class);
                    string = meDaipingjiaTv.getText().toString();
                    intent.putExtra("s", string);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            //退款
            case R.id.me_tuikuan_rl:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    Intent intent = new Intent(getContext(), RefoundListActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.me_login_tv:
                // Unlike the other entries, this check is not negated: the login branch comes
                // first, and it also resets the label to the login prompt.
                if (TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    meLoginTv.setText(R.string.dianlogin);
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), PersonalActivity.class));
                }
                break;
            case R.id.me_img_login:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    startActivity(new Intent(getContext(), PersonalActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.me_setting:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    startActivity(new Intent(getContext(), DisLoginActivity.class));
                    // This fragment also subscribes to TYPE_GET_USER, so posting it here makes
                    // onMainEventBus call initData again.
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GET_USER));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_jifen:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    startActivity(new Intent(getContext(), IntegralActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_save:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    startActivity(new Intent(getContext(), SavesActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_youdianbi:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    startActivity(new Intent(getContext(), AdvantageCoinActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.rl_card:
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    startActivity(new Intent(getContext(), CardActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    private void pop_kefu() {
        // The span covers the phone number inside the service text; a tap closes the first popup
        // and opens a call confirmation popup.
        final ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (popupWindow != null) popupWindow.dismiss();

                View pop = LayoutInflater.from(getContext()).inflate(R.layout.pop_back, null);
                // The content, phone text and button listeners are set up only on the first tap,
                // and later taps reuse the same window.
                if (mPopCall == null) {
                    mPopCall = new PopupWindow();
                    mPopCall = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView tv_call = pop.findViewById(R.id.tv_call);
                    tv_call.setText(keFuPhone);
                    TextView tv36 = pop.findViewById(R.id.give);
                    TextView tv37 = pop.findViewById(R.id.continues);
                    tv37.setText("拨打");
                    mPopCall.setContentView(pop);
                    // The window is 70% of the screen width and 150dp tall; on a 1080px-wide
                    // screen the width becomes 756px.
                    mPopCall.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
                    mPopCall.setHeight(ConvertUtils.dp2px(150));
                    // A background drawable together with outside-touchable lets a tap outside the
                    // window close it.
                    mPopCall.setBackgroundDrawable(new BitmapDrawable());
                    mPopCall.setOutsideTouchable(true);
                    tv36.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopCall.dismiss();
                        }
                    });
                    tv37.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopCall.dismiss();
                            // The popup is closed first, so its dismiss listener restores full
                            // alpha before the dialer opens.
                            callKeFuPhone();
                        }
                    });
                }
                // Set on every tap, so each dismissal, by button or by an outside touch, restores
                // full window alpha.
                mPopCall.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bgAlpha(1f);
                    }
                });
                mPopCall.showAtLocation(pop, Gravity.CENTER, 0, 0);
                bgAlpha(0.7f);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The phone number is drawn in a fixed color with no underline or shadow, so it
                // reads as a link without default link styling.
                ds.setColor(0xff3CDCA9);
                ds.setUnderlineText(false); //去掉下划线
                ds.clearShadowLayer();
            }
        };
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_kefu, null);

        Button commitButton = view.findViewById(R.id.bt_kefu);
        TextView tv = view.findViewById(R.id.tv_kefu_name);
        String key = keFuMsg;
        String value = keFuPhone;

        SpannableString spannableString = new SpannableString(key);
        // The span range is found by searching for the phone inside the message: for "Call 12345
        // now" and "12345", start is 5 and end is 10. If the phone is not found, start is -1, no
        // span is set, and the text is not clickable.
        int start = key.indexOf(value);
        int end = start + value.length();
        if (start >= 0)
            spannableString.setSpan(clickable, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // LinkMovementMethod is needed for ClickableSpan taps to reach onClick; the transparent
        // highlight stops the span from flashing when pressed.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // The MATCH_PARENT sizes are replaced right away: width becomes 70% of the screen and
        // height becomes 330dp.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
        popupWindow.setHeight(ConvertUtils.dp2px(330));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before navigating, so its listener restores alpha, and
                // the login check decides between KeFuActivity and LoginActivity.
                popupWindow.dismiss();
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    startActivity(new Intent(getContext(), KeFuActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        // The window is dimmed before the popup is shown; the dismiss listener above undoes this.
        bgAlpha(0.7f);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void callKeFuPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + keFuPhone));
        // NEW_TASK starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Sets the host activity window's alpha: 0.7 while a popup is up and 1 after it closes.
     * FLAG_DIM_BEHIND is added on each call and not cleared here.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A nickname is copied into the header only for request code 1000 combined with result
        // code 1001; any other result is left to the super call.
        if (requestCode == REQUEST_OK && 1001 == resultCode) {
            String nick_name = data.getStringExtra("nick_name");
            meLoginTv.setText(nick_name);
        }
    }

    @Override
    public void getPersonal(PersonalCenterBean.DataBean bean) {
        // A non-null profile is saved through SpUtil, which is where the token checks above read
        // the user from.
        if (bean != null)
            SpUtil.putUser(bean);
        // An empty nickname or avatar becomes an empty string; for the avatar, the two
        // head_default arguments give GlideUtil its default head image.
        meLoginTv.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
        GlideUtil.loadUrlImage(R.mipmap.head_default, R.mipmap.head_default,
                TextUtils.isEmpty(bean.getHeadportrait()) ? "" : bean.getHeadportrait(), meImgLogin, getContext());

        jifen_tv.setText(bean.getIntegral());
        tvSaveNum.setText(bean.getGoodCollectNum());
        youdianbi_tv.setText(String.valueOf(bean.getYoujiaBi()));
        tvCardNum.setText(bean.getUsableCard());
    }

    @Override
    public void initNoLoginStatus() {
        // Shows the logged-out state locally without a request: the login prompt, the default
        // avatar and "----" in place of every balance.
        meLoginTv.setText(R.string.dianlogin);
        meImgLogin.setImageResource(R.mipmap.head_default);
        youdianbi_tv.setText("----");
        jifen_tv.setText("----");
        tvSaveNum.setText("----");
        tvCardNum.setText("----");

        // The badge counts are zeroed and hidden, matching the result getOrderNumSuccess gives for
        // all-zero counts.
        tvOrderNumFukuan.setText("0");
        tvOrderNumFahuo.setText("0");
        tvOrderNumShouhuo.setText("0");
        tvOrderNumTuikuan.setText("0");

        tvOrderNumFukuan.setVisibility(View.GONE);
        tvOrderNumFahuo.setVisibility(View.GONE);
        tvOrderNumShouhuo.setVisibility(View.GONE);
        tvOrderNumTuikuan.setVisibility(View.GONE);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(BaseEvent event) {
        // Profile, password, user-status and refresh events all funnel into initData. The
        // message-count event only toggles the grid's red dot, and the exit event resets the
        // header to the logged-out state with no request.
        switch (event.typeCode) {
            case BaseEvent.TYPE_GET_USER:
            case BaseEvent.TYPE_SET_PAYWORD_SUCCESS:
            case BaseEvent.TYPE_CHANGE_USER_STATUS:
            case BaseEvent.TYPE_REFRESH_ME:
                initData();
                break;
            case BaseEvent.TYPE_NOTICE_MSG_NUM://消息通知是否展示小红点
                // event.data is cast to int, so this event must carry an integer; any count above
                // zero turns the red dot on.
                int msgNum = (int) event.data;
                adapter.setMsgRed(msgNum <= 0 ? false : true);
                break;
            case BaseEvent.TYPE_EXIT:
                initNoLoginStatus();
                break;
        }
    }
}
