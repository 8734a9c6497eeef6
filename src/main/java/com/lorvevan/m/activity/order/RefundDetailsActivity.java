/*
 * Shows the details of one after-sale refund request and lets the user open the goods or delete
 * the request. initData reads the "id" and "replyId" intent extras and hands them to the
 * presenter, which answers through getRefundDetails. That callback stores the returned bean in
 * dataBean, derives isJfOrder from it, fills every view and picks the status label. The click
 * handler and deleteOrder then read that shared state: the goods click needs dataBean already
 * loaded, and deletion sends the same id and replyId back to the server.
 */
package com.lorvevan.m.activity.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.CardGoodDetailActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.adapter.RefoundImgAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.after_sales.AfterSaleDetailsBaen;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.presenter.RefundDetailsPresenter;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.NumUtli;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.RefundDetailsView;
import com.zyyoona7.popup.EasyPopup;

import org.greenrobot.eventbus.EventBus;

public class RefundDetailsActivity extends BaseActivity<RefundDetailsView, RefundDetailsPresenter> implements RefundDetailsView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.img_label)
    ImageView imgLabel;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_goos_from)
    TextView tvGoosFrom;
    @BindView(R.id.img_good)
    ImageView imgGood;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_request_time)
    TextView tvRequestTime;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_request_number)
    TextView tvRequestNumber;
    @BindView(R.id.tv_remark_reason)
    TextView tvRemarkReason;
    @BindView(R.id.rv_refund_img)
    RecyclerView rvRefundImg;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_refound_road)
    TextView tvRefoundRoad;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.rv_ems)
    RecyclerView rvEms;
    @BindView(R.id.cv)
    CardView cardView;
    @BindView(R.id.tv_input_ems)
    TextView tvInput;
    @BindView(R.id.img_youdian)
    ImageView imgYoudian;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.ll_over)
    LinearLayout llOver;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    /**
     * Request identifier taken from the launching intent; it is sent both to the detail query and
     * to removeSales.
     */
    private String id;
    /**
     * Status label text, chosen in getRefundDetails from the status code and then written to
     * tvLabel.
     */
    private String title;
    /**
     * Last loaded detail data; it stays null until the presenter calls getRefundDetails, so click
     * handling checks it first.
     */
    AfterSaleDetailsBaen.DataBean dataBean;
    String replyId;
    /**
     * Set from type "2" in getRefundDetails; it switches the goods price display and the target
     * screen of the goods click.
     */
    boolean isJfOrder;

    EasyPopup pp;

    @Override
    protected RefundDetailsPresenter initPresenter() {
        return new RefundDetailsPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("退款详情页");
        img2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Both extras are read here and nowhere else; deleteOrder reuses these fields, so they
        // must be set before any deletion.
        id = getIntent().getStringExtra("id");
        replyId = getIntent().getStringExtra("replyId");
        mPresenter.getRefundDetails(id, replyId);
    }


    /**
     * Builds the suffix shown after the refund amount from the freight and service-fee strings.
     * Each string is parsed only to compare it with zero, and the output uses the raw string.
     * Example: freight "5.00" and fee "0" take the third branch and give " (含运费：¥5.00）". Both
     * values at or below zero give an empty string.
     */
    public String getPrice(AfterSaleDetailsBaen.DataBean bean) {
        double refundFreight = NumUtli.strToDouble(bean.getRefundFreight());
        double refundServiceFee = NumUtli.strToDouble(bean.getRefundServiceFee());
        if (refundFreight <= 0 && refundServiceFee <= 0) {
            return "";
        } else if (refundFreight <= 0) {
            return String.format(" (含服务费：¥%s）", bean.getRefundServiceFee());
        } else if (refundServiceFee <= 0) {
            return String.format(" (含运费：¥%s）", bean.getRefundFreight(), bean.getRefundServiceFee());
        } else
            return String.format(" (含运费：¥%s  含服务费：¥%s）", bean.getRefundFreight(), bean.getRefundServiceFee());

    }

    @Override
    public void getRefundDetails(AfterSaleDetailsBaen baen) {
        dataBean = baen.getData();
        if (dataBean != null) {
            // Only the exact string "2" counts, so a null or any other type takes the non-points
            // path here and in the goods click.
            isJfOrder = "2".equals(dataBean.getType());
            tvPrice.setText(getResources().getString(R.string.yuan) + dataBean.getActualPrice());
            tvRefoundRoad.setText(dataBean.getRefundPath());
            tvGoosFrom.setText(dataBean.getBusinessName());
            tvGoodName.setText(dataBean.getGoodsOrder().getGoods_name());
            // Points orders show goodsIntegral followed by a text suffix; other orders show the
            // deal price after the currency string resource.
            tvGoodPrice.setText(isJfOrder ? dataBean.getGoodsOrder().getGoodsIntegral() + "积分" : getResources().getString(R.string.yuan) + dataBean.getGoodsOrder().getGoods_deal_price());
            tvGoodNum.setText("X" + dataBean.getGoodsOrder().getGoods_number());

            GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, dataBean.getGoodsOrder().getGoods_Img(), imgGood, this);
            // The marker image shows only when the goods order has a positive companyId.
            imgYoudian.setVisibility(dataBean.getGoodsOrder().getCompanyId() > 0 ? View.VISIBLE : View.GONE);
            CommonViewUtil.isGuigeViewGoneOrShowMsg(tvGuige, dataBean.getGoodsOrder().getSpecsName());
            tvRefundAccount.setText(dataBean.getReturn_no());
            tvRequestTime.setText(dataBean.getCreateTime());
            tvRefundReason.setText(dataBean.getWhy());
            tvRequestNumber.setText(dataBean.getGoods_number() + "");
            tvRemarkReason.setText(dataBean.getNote());
            tvDeal.setText(dataBean.getAudit_why());
            // The image grid shows only for a non-null, non-empty list and uses four columns;
            // otherwise the whole list view is hidden.
            if (dataBean.getImgs() != null && dataBean.getImgs().size() > 0) {
                rvRefundImg.setVisibility(View.VISIBLE);
                RefoundImgAdapter imgAdapter = new RefoundImgAdapter(this, dataBean.getImgs());
                rvRefundImg.setLayoutManager(new GridLayoutManager(this, 4));
                rvRefundImg.setAdapter(imgAdapter);
            } else {
                rvRefundImg.setVisibility(View.GONE);
            }

            int status = dataBean.getStatus();
            // 0 clears the label image (status 6 shows none)
            int resId = 0;
            // Maps the status code to label text and image. Statuses 8 and 9 also reveal the
            // delete button and the card, and status 8 adds the finish-time row and the price
            // suffix.
            switch (status) {
                case 6:
                    title = "申请售后";

                    break;
                case 7:
                    title = "退款中";
                    resId = R.mipmap.order_status1;
                    break;
                case 8:
                    title = "退款成功";
                    btnDel.setVisibility(View.VISIBLE);
                    llOver.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    // A null or empty audit time becomes "" so the finish-time row shows blank
                    // text.
                    String overTime = !TextUtils.isEmpty(dataBean.getAuditTime()) ? dataBean.getAuditTime() : "";
                    tvOverTime.setText(overTime);
                    String refundPrice = getPrice(dataBean);
                    tvPrice2.setText(refundPrice);
                    tvPrice.setVisibility(View.VISIBLE);
                    resId = R.mipmap.order_status4;
                    break;
                case 9:
                    title = "拒绝退款";
                    resId = R.mipmap.order_status0;
                    btnDel.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    break;
                // Any status not listed above gets an empty title and the order_status1 image
                // unless it is 11 or 31. For example, status 12 shows no text but still shows that
                // image.
                default:
                    title = "";
                    resId = R.mipmap.order_status1;
                    if (status == 11) {
                        title = "退款审核中";
                        resId = R.mipmap.order_status1;
                    } else if (status == 31) {
                        title = "已取消";
                        resId = R.mipmap.order_status0;
                    }
                    break;
            }
            imgLabel.setImageResource(resId);
            tvLabel.setText(title);
            // The input view is hidden after every successful load, whatever the status.
            tvInput.setVisibility(View.GONE);

        }

    }

    @OnClick({R.id.img_back, R.id.img2, R.id.tv_copy, R.id.rl_good,R.id.tv_input_ems,R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img2:
                // The event is posted before finishing so subscribers can move to the "me" page
                // while this screen closes.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GO_ME_PAGE));
                finish();
                break;
            case R.id.tv_copy:
                SystemUtil.copyToClipBoard(this, tvRefundAccount.getText().toString().trim());
                break;
            case R.id.rl_good:
                // Ignores the tap while details have not arrived yet, because both branches read
                // dataBean's goods order.
                if (dataBean == null)
                    return;
                if (isJfOrder) {
                    // Builds the H5 detail URL from the H5 host, goods id, stored user id and
                    // specs id; areaIdPath is left empty.
                    String url = String.format("%s?goodsId=%s&userId=%s&specsId=%s&areaIdPath=", BaseUrl.getH5Host(), dataBean.getGoodsOrder().getGoods_id(), SpUtil.getUserId(), dataBean.getGoodsOrder().getGoods_specsId());
                    Intent intent = new Intent(this, CardGoodDetailActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("fromPoint", true);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(this, ParticularActivity.class);
                    intent1.putExtra("format", dataBean.getGoodsOrder().getGoods_specsId());
                    intent1.putExtra("goodsid", dataBean.getGoodsOrder().getGoods_id());
                    intent1.putExtra("url", dataBean.getGoodsOrder().getGoodsDetails());
                    startActivity(intent1);
                }
                break;
            case R.id.btn_del:
                // Deletion runs only after the confirm button of the two-button dialog; the null
                // argument means the other button has no extra action.
                DialogUtil.showNormalDoubleButtonDialog(this, "确定删除此订单?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                }, null);
                break;
        }
    }

    /**
     * Sends the removal request for the same id and replyId the screen was opened with, on the
     * schedulers set up by RxUtils. A retcode of "200" shows a toast, posts a refresh-order event
     * so order lists can reload, and closes this screen. Any other retcode is passed to onFail
     * with the server message.
     */
    private void deleteOrder() {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .removeSales(id, replyId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(new ResultCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if ("200".equals(result.getRetcode())) {
                            ToastUtil.showCenterToast("删除成功");
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ORDER));
                            RefundDetailsActivity.this.finish();
                        } else
                            onFail(result.retmsg);
                    }

                    @Override
                    public void onStart() {
                        // The loading indicator shown here is hidden again in onComplete.
                        RefundDetailsActivity.this.showLoading();
                    }

                    @Override
                    public void onComplete() {
                        // The base onComplete runs first, then the indicator is hidden.
                        super.onComplete();
                        RefundDetailsActivity.this.hideLoading();
                    }
                }, null));
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refunddetails;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }


}
