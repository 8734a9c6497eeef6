/*
 * Runs the after-sale request screen for one order item: the user picks a quantity, a reason, a
 * refund amount and up to four photos, then submits. initData reads the order id, quantity and
 * method from the intent and asks the presenter for item data. getDataSuccess either fills the
 * item views on the first load or, after a quantity change, refreshes the maximum refund and
 * prefills the amount. On commit, any photos are uploaded first, and upPicsSuccess hands the
 * returned ids to submitData. dataBean stays null until the first load returns, so the quantity,
 * amount and reason handlers do nothing before then.
 */
package com.lorvevan.m.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.NewImageAdapter;
import com.lorvevan.m.adapter.ReasonAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.bean.ImageItemBean;
import com.lorvevan.m.bean.after_sales.AfterSaleBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.RequestRefoundPresenter;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideImageLoader;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.TextStringUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.RequestRefoundView;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RequestRefoundActivity extends BaseActivity<RequestRefoundView, RequestRefoundPresenter> implements RequestRefoundView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Order id taken from the "orderid" extra; it is reused for every data request, the submission
     * and the refund list screen opened on success.
     */
    String orderId;
    /**
     * Starting quantity from the "num" extra, defaulting to 1; after that the current quantity
     * lives only in tvRefoundNum's text.
     */
    int returnNum;
    @BindView(R.id.tv_refound_num)
    TextView tvRefoundNum;
    @BindView(R.id.img_jian)
    ImageView imgJian;
    @BindView(R.id.img_jia)
    ImageView imgJia;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;
    NewImageAdapter imageAdapter;
    private ImagePicker imagePicker;
    /**
     * Request code that onActivityResult matches to recognise results coming back from the image
     * picker.
     */
    private final int IMAGE_PICKER = 2;
    List<ImageItemBean> list;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_goos_from)
    TextView tvGoosFrom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Latest item data from the presenter; it is replaced on every getDataSuccess and supplies the
     * quantity limit, the refund cap and the reason list.
     */
    AfterSaleBean.DataBean dataBean;
    @BindView(R.id.img_youdian)
    ImageView imgYoudian;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_need)
    TextView tvNeed;
    /**
     * Reason popup, built on the first showReasonPp call and then reused.
     */
    EasyPopup pp;
    /**
     * Reason confirmed in the popup; submitData reads its label.
     */
    AfterSaleBean.DataBean.Reason selectReason;
    @BindView(R.id.tv_most_price)
    TextView tvMostPrice;
    /**
     * Method id from the "methodId" extra (default 0), passed unchanged to submitRequest.
     */
    int methodCode;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    String methodStr;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    /**
     * Cleared only for the "我要退款" method, which lets the user submit without photos.
     */
    boolean needUpImg = true;
    /**
     * Has the same value as the key initData reads the starting quantity from.
     */
    public static final String RETURN_NUM = "num";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_refound;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected RequestRefoundPresenter initPresenter() {
        return new RequestRefoundPresenter();
    }

    /**
     * Presenter callbacks may arrive off the main thread, so showing the loader is posted to the
     * UI thread.
     */
    @Override
    public void showLoading() {
        runOnUiThread(() -> {
            super.showLoading();
        });
    }

    /**
     * Posted to the UI thread for the same reason as showLoading.
     */
    @Override
    public void hideLoading() {
        runOnUiThread(() -> {
            super.hideLoading();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("售后申请");
        initImagePicker();
        tvTip1.setText(TextStringUtil.getColorTextJustColor2("（请详细填写问题商品数量及问题原因）", Color.parseColor("#ff0000"), "问题商品数量", "问题原因"));
        tvTip2.setText(TextStringUtil.getColorTextJustColor2("（请上传快递单照片及问题商品照片，最多上传4张）", Color.parseColor("#ff0000"), "快递单照片", "问题商品照片"));
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of the 200 characters remain, counted on the trimmed text; for
                // example "abc  " leaves 197.
                tvTextNum.setText(String.valueOf(200 - etDes.getText().toString().trim().length()));
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including text the code sets itself, is checked against the refund
                // cap.
                manageMoney();
            }
        });
    }

    /**
     * ImagePicker is a shared instance, so these settings apply to every picker launch from this
     * screen; the limit of 4 is recomputed before each launch.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(4);
        imagePicker.setCrop(false);
        initRv();
    }

    /**
     * Asks for the storage permission group and opens the picker once it is granted. The rationale
     * continues the request right away. The denied path still opens the picker if the permission
     * turns out to be held.
     */
    void getQx() {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale((context, permissions, executor) -> {
                    executor.execute();
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasPermissions(RequestRefoundActivity.this, Permission.Group.STORAGE)) {
                        Intent intent = new Intent();
                        // Lets the picker select only as many images as the adapter still has room
                        // for.
                        imagePicker.setSelectLimit(imageAdapter.getMaxItemCount() - imageAdapter.getImageCount());
                        intent.setClass(RequestRefoundActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }

                })
                .onGranted(permissions -> {

                    Intent intent = new Intent();
                    imagePicker.setSelectLimit(imageAdapter.getMaxItemCount() - imageAdapter.getImageCount());
                    intent.setClass(RequestRefoundActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, IMAGE_PICKER);
                })
                .start();
    }

    private void initRv() {
        // Four columns, matching the four-photo limit.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvImgs.setLayoutManager(manager);
        imageAdapter = new NewImageAdapter(this);
        rvImgs.setAdapter(imageAdapter);
        list = new ArrayList<>();
        // The adapter is given the same list object that the field holds.
        imageAdapter.setListDate(list);

        imageAdapter.setOnItemClickListener(new BaseRlvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                ImageItemBean itemBean = ((ImageItemBean) o);
                // Tiles with no event type ignore taps; only event type "1" opens the picker.
                if (itemBean.getEventType() == null) {
                    return;
                }
                if (itemBean.getEventType().equals("1")) {
                    if (AndPermission.hasPermissions(RequestRefoundActivity.this, Permission.Group.STORAGE)) {
                        Intent intent = new Intent();
                        imagePicker.setSelectLimit(imageAdapter.getMaxItemCount() - imageAdapter.getImageCount());
                        intent.setClass(RequestRefoundActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    } else {
                        // When storage access is missing, a dialog explains why it is needed, and
                        // getQx is called only if the user accepts.
                        new AlertDialog.Builder(RequestRefoundActivity.this).setTitle("悦购需要申请存储权限")//设置对话框标题

                                .setMessage("悦购需要申请文件存储权限，以便您可以正常使用相册功能。拒绝或取消授权不影响使用其他服务")//设置显示的内容

                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {//添加确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getQx();
                                    }
                                }).setNegativeButton("取消", null).create().show();
                    }
                }


            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (data != null && requestCode == IMAGE_PICKER && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Builds a new list from the images the picker returns and gives it to the adapter in
            // place of the previous list.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            list = new ArrayList<>();
            for (ImageItem item : images) {
                ImageItemBean i = new ImageItemBean();
                i.setImagePath(item.path);
                list.add(i);
            }
            imageAdapter.setListDate(list);
        }
    }

    /**
     * Caps the typed amount at dataBean.getPrice(). With a price of 50.0, typing 60 shows a toast
     * and sets the text to "50.0". Setting that text runs this method again, but the value is no
     * longer above the cap, so it stops. Text that cannot be parsed, such as ".", is also replaced
     * by the cap.
     */
    private void manageMoney() {
        // Does nothing while the field is empty or before the item data has loaded.
        if (TextUtils.isEmpty(etMoney.getText().toString().trim()) || dataBean == null) {
            return;
        }
        double mostMoney = dataBean.getPrice();
        try {
            if (Double.parseDouble(etMoney.getText().toString().trim()) > mostMoney) {
                ToastUtil.showCenterToast("不得超过最高退款金额");
                etMoney.setText(String.valueOf(mostMoney));
            }
        } catch (Exception e) {
            etMoney.setText(String.valueOf(mostMoney));
        }


    }

    @Override
    protected void initData() {
        super.initData();
        orderId = getIntent().getStringExtra("orderid");
        // Keys and defaults must match what the launching screen puts in the intent.
        returnNum = getIntent().getIntExtra("num", 1);
        methodCode = getIntent().getIntExtra("methodId", 0);
        methodStr = getIntent().getStringExtra("methodStr");
        // The refund-only method hides the required-photo marker and shifts the upload label left.
        if ("我要退款".equals(methodStr)) {
            needUpImg = false;
            tvNeed.setVisibility(View.GONE);
            tvUp.setPadding(SystemUtil.dp2px(12), 0, 0, 0);
        }
        // The exchange-only method hides the amount input and the maximum line; the commit check
        // skips the amount for this method too.
        if ("仅换货".equals(methodStr)) {
            llMoney.setVisibility(View.GONE);
            tvMostPrice.setVisibility(View.GONE);
        }
        etDes.requestFocus();
        // needCal false, so the answer fills the item views through initViewData.
        mPresenter.getData(orderId, returnNum, false);
    }

    @Override
    public void getDataSuccess(AfterSaleBean data, boolean needCal) {
        dataBean = data.getData();
        if (needCal) {
            tvMostPrice.setText("最多可退￥" + dataBean.getPrice());
            etMoney.setText(String.valueOf(dataBean.getPrice()));
            etMoney.setSelection(etMoney.getText().toString().length());
        } else {
            initViewData();
        }
    }

    @Override
    public void upPicsSuccess(List<String> ids) {
        // Sends the uploaded image ids as a JSON array string, for example ["a","b"], to the same
        // submit path used when there are no photos.
        String s = JSON.toJSONString(ids);
        submitData(s);
    }

    @Override
    public void submitRequestSuccess() {
        // On success, opens the refund list for this order, closes this screen and posts an event
        // carrying TYPE_FINISH_ORDER_DETAIL.
        Intent intent = new Intent(this, RefoundListActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
        finish();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_FINISH_ORDER_DETAIL));
    }

    /**
     * Fills the item card on the first load. The maximum shows ￥0.00 until a quantity change
     * brings back a computed price. The paid-amount line is filled but then hidden. The badge
     * shows only when companyId is above 0.
     */
    private void initViewData() {
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, dataBean.getGoods_Img(), img, this);
        tvPrice.setText("实付金额: " + getResources().getString(R.string.yuan) + dataBean.getGoods_deal_price());
        tvPrice.setVisibility(View.GONE);
        tvNum.setText("X" + dataBean.getGoods_number());
        etMoney.clearFocus();
        tvMostPrice.setText("最多可退￥0.00");
        tvName.setText(dataBean.getGoods_name());
        imgYoudian.setVisibility(dataBean.getCompanyId() > 0 ? View.VISIBLE : View.GONE);
        CommonViewUtil.isGuigeViewGoneOrShowMsg(tvGuige, dataBean.getSpecsName());

    }

    @OnClick({R.id.img_back, R.id.img_jia, R.id.img_jian, R.id.ll_reason, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_jia:
                manageNum("+");
                break;

            case R.id.img_jian:
                manageNum("-");
                break;
            case R.id.ll_reason:
                showReasonPp();
                break;
            // Checks run in this order: quantity at least 1, a reason, an amount (not for 仅换货), then images when
            // needUpImg is set. With no images the request is submitted at once with empty ids.
            // Otherwise the images are uploaded first and upPicsSuccess submits the returned ids.
            case R.id.btn_commit:
                if (Integer.parseInt(tvRefoundNum.getText().toString().trim()) < 1) {
                    ToastUtil.showCenterToast("请修改数量");
                    return;
                }
                if (TextUtils.isEmpty(tvReason.getText().toString().trim())) {
                    ToastUtil.showCenterToast("请选择申请原因");
                    return;
                }
                if (!"仅换货".equals(methodStr) && TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    ToastUtil.showCenterToast("请输入退款金额");
                    return;
                }
                // The adapter's current list decides whether there are photos to upload.
                List<ImageItemBean> data = imageAdapter.getList();
                if (needUpImg) {
                    if ((data == null || data.size() == 0)) {
                        ToastUtil.showCenterToast("请上传快递单照片和问题商品照片");
                        return;
                    }
                }
                if (data == null || data.size() == 0) {
                    submitData("");
                    return;
                }
                List<String> put = new ArrayList<>();
                for (ImageItemBean itemBean : data) {
                    put.add(itemBean.getImagePath());
                }
                // The upload result arrives in upPicsSuccess, which then submits.
                mPresenter.upLoadPics(put);
                showLoading();
                break;
        }
    }

    /**
     * Sends reason label, image ids (a JSON array or ""), quantity, amount, order id, description
     * and method code in that order. selectReason is set when the popup's confirm button also sets
     * tvReason.
     */
    private void submitData(String ids) {
        mPresenter.submitRequest(selectReason.getDict_label() + "", ids, tvRefoundNum.getText().toString().trim(), etMoney.getText().toString().trim(), orderId, etDes.getText().toString().trim(), methodCode);

    }


    /**
     * Keeps the quantity between 1 and dataBean.getNumber(). With a limit of 3 and 3 showing, "+"
     * only shows a toast. Each accepted change asks the presenter again with needCal true, so the
     * cap and amount follow the new quantity.
     */
    private void manageNum(String type) {
        if (dataBean == null) {
            return;
        }
        int nowNum = Integer.valueOf(tvRefoundNum.getText().toString().trim());
        int tempPlus = nowNum + 1;
        int tempMinus = nowNum - 1;
        if ("+".equals(type)) {
            if (tempPlus > dataBean.getNumber()) {
                ToastUtil.showCenterToast("最多可退数量为" + (int) dataBean.getNumber());
                return;
            }
            tvRefoundNum.setText(String.valueOf(tempPlus));
        } else {
            if (tempMinus < 1) {
                ToastUtil.showCenterToast("最少可退数量为" + 1);
                return;
            }
            tvRefoundNum.setText(String.valueOf(tempMinus));
        }
        mPresenter.getData(orderId, Integer.parseInt(tvRefoundNum.getText().toString().trim()), true);

    }

    /**
     * Does nothing before the item data loads, because the reason list comes from dataBean.
     */
    public void showReasonPp() {
        if (dataBean == null) {
            return;
        }
        // Built once: the adapter keeps the reason list from the dataBean at that moment, and
        // later reloads do not replace it.
        if (pp == null) {
            View contentView = View.inflate(this, R.layout.pop_refound_reason, null);
            ImageView imgClose = contentView.findViewById(R.id.img_close);
            RecyclerView rv = contentView.findViewById(R.id.rv);
            Button btnOk = contentView.findViewById(R.id.btn_ok);
            pp = EasyPopup.create()
                    .setContentView(contentView)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.7f)
                    .setWidth(ScreenUtils.getScreenWidth());
            // The first build shows the popup here, so the isShowing check below skips it on that
            // call.
            pp.showAtLocation(etDes, Gravity.BOTTOM, 0, 0);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pp.dismiss();
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(this);
            ReasonAdapter reasonAdapter = new ReasonAdapter(this, dataBean.getAftersale());
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the adapter's current choice into selectReason and shows its value;
                    // submitData later sends its label.
                    selectReason = reasonAdapter.getSelectReason();
                    tvReason.setText(reasonAdapter.getSelectReason().getDict_value());
                    pp.dismiss();
                }
            });
            rv.setLayoutManager(manager);
            rv.setAdapter(reasonAdapter);
        }

        // On later calls the popup is shown again only if it is not already visible.
        if (!pp.isShowing()) {
            pp.showAtLocation(etDes, Gravity.BOTTOM, 0, 0);
        }

    }
}
