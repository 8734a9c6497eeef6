/*
 * Collects an order review: two star ratings for delivery speed and packaging, plus per-good
 * reviews and photos held by PjAdapter. On submit, checkData merges the ratings and order id into
 * the adapter's params and gathers every good's local images. If there are images, the presenter
 * uploads them first and calls back upPicsSuccess, which commits. Otherwise the params are
 * committed at once. nowCLickGood is shared state: the adapter's image click sets it, and both the
 * picker result and the preview read it. On success a BaseEvent is posted and the screen closes.
 */
package com.lorvevan.m.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.PjAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.ImageItemBean;
import com.lorvevan.m.bean.order_bean.QueryOrderBean;
import com.lorvevan.m.bean.order_bean.QueryOrderDetailBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.SendPjP;
import com.lorvevan.m.utils.GlideImageLoader;
import com.lorvevan.m.utils.ImagePager.ImagePagerActivity;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.SendPjView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单评价
 */
public class PjActivity extends BaseActivity<SendPjView, SendPjP> implements SendPjView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title_right)
    TextView tvRight;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_star_des1)
    TextView tvStarDes1;
    @BindView(R.id.tv_star_des2)
    TextView tvStarDes2;
    /**
     * Indexed by the truncated rating value: index 0 is blank, so an unrated bar shows no label,
     * and a rating of 3 shows des[3].
     */
    String[] des = {"", "非常差", "差", "一般", "好", "非常好"};
    @BindView(R.id.star1)
    MaterialRatingBar star1;
    @BindView(R.id.star2)
    MaterialRatingBar star2;
    /**
     * 0 means unrated for both scores; checkData refuses to submit while either is still 0.
     */
    int starSend;
    int starPackage = 0;
    PjAdapter adapter;
    List<QueryOrderBean.DataBean.ResultBean> goods;
    private ImagePicker imagePicker;
    /**
     * Request code that onActivityResult matches, so only results from the image grid are handled.
     */
    private final int IMAGE_PICKER = 2;
    /**
     * Set by the adapter's image click callback before the picker or previewer opens;
     * onActivityResult appends picked images to this good.
     */
    QueryOrderBean.DataBean.ResultBean nowCLickGood;
    int nowClickGoodIndex = -1;
    String orderId = "";

    @Override
    protected SendPjP initPresenter() {
        return new SendPjP();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("订单评价");
        tvRight.setText("一键好评");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#ED5C31"));
        initImagePicker();
    }

    @Override
    protected void initListener() {
        super.initListener();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One-click praise sends only orderId to the presenter and skips checkData, so no star
        // rating or per-good input is required.
        tvRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                if (mPresenter != null) {
                    mPresenter.pjAllGood(orderId);
                }
            }
        });
        btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                checkData();
            }
        });
        star1.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // Casting truncates, so a half-star rating such as 3.5 counts as 3.
                starSend = (int) rating;
                tvStarDes1.setText(des[starSend]);
            }
        });
        star2.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                starPackage = (int) rating;
                tvStarDes2.setText(des[starPackage]);
            }
        });
    }

    private void checkData() {
        // The adapter builds the per-good part of the request; a null result stops submission here
        // without any toast from this method.
        Map<String, Object> params = adapter.getParams();
        if (params == null) {
            return;
        }
        if (starSend == 0) {
            ToastUtil.showCenterToast("请给配送速度打分");
            return;
        }
        if (starPackage == 0) {
            ToastUtil.showCenterToast("请给物流包装打分");
            return;
        }
        // These keys are added after the adapter's params are built, so they sit alongside
        // "goodsEvaluation" in the same map.
        params.put("speedScore", starSend);
        params.put("packingScore", starPackage);
        params.put("orderId", orderId);

        List<ImageItemBean> upLoadImgs = new ArrayList<>();

        // Each entry in "goodsEvaluation" may carry "localImages"; all of them are flattened into
        // one list so a single upload call covers every good.
        List<Map<String, Object>> goods = (List<Map<String, Object>>) params.get("goodsEvaluation");
        for (Map<String, Object> item : goods) {
            List<ImageItemBean> list = (List<ImageItemBean>) item.get("localImages");
            if (list != null && list.size() > 0) {
                upLoadImgs.addAll(list);
            }
        }
        // The upload path does not commit directly; the presenter calls upPicsSuccess with the
        // same params, which then calls commitMsg.
        if (upLoadImgs.size() > 0) {
            mPresenter.upLoadPics(upLoadImgs, params);
        } else {
            //直接提交
            commitMsg(params);
        }
    }

    void commitMsg(Map<String, Object> upd) {
        mPresenter.pjSend(upd);
    }

    @Override
    protected void initData() {
        goods = new ArrayList<>();
        //订单号
        boolean fromList = getIntent().getBooleanExtra("fromList", false);
        orderId = getIntent().getStringExtra("orderId");
        if (fromList) {
            goods = getIntent().getParcelableArrayListExtra("goods");
        } else {
            List<QueryOrderDetailBean.DataBean.ResultBean> list = (List<QueryOrderDetailBean.DataBean.ResultBean>) getIntent().getSerializableExtra("goods");
            for (QueryOrderDetailBean.DataBean.ResultBean item : list) {
                QueryOrderBean.DataBean.ResultBean bean = new QueryOrderBean.DataBean.ResultBean();
                bean.setGoods_name(item.getGoodsName());
                // The goods and spec ids are strings in the detail bean; Long.parseLong throws
                // NumberFormatException if either is not numeric.
                bean.setGoods_id(Long.parseLong(item.getGoodsId()));
                bean.setGoods_specsId(Long.parseLong(item.getGoods_specsId()));
                bean.setGoodsMainImgurl(item.getGoodsImg());
                goods.add(bean);
            }
        }

        adapter = new PjAdapter(this, goods);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.setOnImageItemClick((bean, good, goodPosition, imagePosition) -> {
            nowCLickGood = good;
            nowClickGoodIndex = imagePosition;
            // The picker limit is the room left out of 4 images per good; for example, with 1
            // image already selected the picker allows 3.
            selectLocalImg(bean, 4 - (good.getSelectImgs() == null ? 0 : good.getSelectImgs().size()), imagePosition);
        });
    }

    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(4);
        imagePicker.setCrop(false);
    }

    /**
     * Requests storage permission at runtime. The rationale step continues without asking the
     * user. Even in onDenied the picker still opens if a re-check finds storage granted. The limit
     * is set before each launch because ImagePicker is a shared singleton.
     */
    void getQx(int limit) {
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale((context, permissions, executor) -> executor.execute())
                .onDenied(permissions -> {
                    boolean hasPermission = AndPermission.hasPermissions(this, Permission.Group.STORAGE);
                    if (hasPermission) {
                        //存储
                        Intent intent = new Intent();
                        imagePicker.setSelectLimit(limit);
                        intent.setClass(PjActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                })
                .onGranted(permissions -> {
                            //存储
                            Intent intent = new Intent();
                            imagePicker.setSelectLimit(limit);
                            intent.setClass(PjActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                        }
                ).start();
    }

    private void selectLocalImg(ImageItemBean bean, int num, int i) {
        // An event type of "1" marks the add-image slot, which opens the picker. Any other item
        // previews the good's existing images.
        if (bean.getEventType() != null && bean.getEventType().equals("1")) {
            // With storage already granted the grid opens directly. Otherwise a dialog explains
            // the need, and only its positive button goes on to the runtime request.
            if (AndPermission.hasPermissions(this, Permission.Group.STORAGE)) {
                //打开本地相册
                Intent intent = new Intent();
                imagePicker.setSelectLimit(num);
                intent.setClass(PjActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            } else {
                //弹框经行提示
                new AlertDialog.Builder(this)
                        .setTitle("悦享需要申请存储权限")
                        .setMessage("悦享需要申请文件存储权限，以便您可以正常使用相册功能。拒绝或取消授权不影响使用其他服务")
                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getQx(num);
                            }
                        }).setNegativeButton("取消", null).create().show();
            }
        } else {
            Intent intent = new Intent();
            ArrayList<ImageItemBean> list = (ArrayList<ImageItemBean>) nowCLickGood.getSelectImgs();
            ArrayList<String> news = new ArrayList<>();
            // Each image has a local path or a remote url; the path wins when non-empty, so
            // freshly picked images preview from disk.
            for (ImageItemBean item : list) {
                if (!TextUtils.isEmpty(item.getImagePath())) {
                    news.add(item.getImagePath());
                } else {
                    news.add(item.getImageUrl());
                }
            }
            intent.setClass(this, ImagePagerActivity.class);
            // The viewer starts at the index passed in, which the click callback fills with
            // imagePosition.
            intent.putExtra("image_index", i);
            intent.putExtra("image_urls", news);
            startActivity(intent);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with items is handled. A cancelled or unrelated result leaves the
        // good's images unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The good's image list is created on the first pick and stored back on the good,
                // so the adapter sees the same list it later reads.
                List<ImageItemBean> localImgs = nowCLickGood.getSelectImgs();
                if (localImgs == null) {
                    localImgs = new ArrayList<>();
                    nowCLickGood.setSelectImgs(localImgs);
                }
                for (ImageItem item : images) {
                    ImageItemBean bean = new ImageItemBean();
                    bean.setImagePath(item.path);
                    localImgs.add(bean);
                }
                // Refreshes the whole list, since the click callback supplies the good but not a
                // stable adapter position to update.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    public void pjSendSuccess(BaseBean bean) {
        ToastUtil.showCenterToast(bean.getRetmsg());
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PJ_SUCCESS));
        finish();
    }

    @Override
    public void upPicsSuccess(Map<String, Object> params) {
        commitMsg(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pj;
    }
}
