/*
 * Shows one category's goods as a paged list with pull-to-refresh and load-more, sort tabs, a
 * search entry and a cart badge. initData reads the category id from the intent, and requestData
 * sends it to the presenter with the page, a page size of 10 and a sort/type pair derived from
 * opIndex. Results come back through getClassifyChild and hideLoading. When an item is added to
 * the cart, an image flies to the cart icon along a curve. The item is then stored in the local
 * database when there is no user token, or sent through the presenter when there is one.
 */
package com.lorvevan.m.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.RlvClassifyItemChildAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.FenLeiBean;
import com.lorvevan.m.bean.CategaryFenleiIdBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.dao.DataBeanDao;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.ClassifyItemPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.ClassifyItemView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品列表
 */
public class GoodsActivity extends BaseActivity<ClassifyItemView, ClassifyItemPresenter> implements ClassifyItemView{
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.rl_search)
    View rlSearch;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.tv_shop_num)
    TextView tvNum;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.root)
    RelativeLayout rlRoot;
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;
    @BindView(R.id.tv_op1)
    TextView tvOp1;
    @BindView(R.id.tv_op2)
    TextView tvOp2;
    @BindView(R.id.tv_op3)
    TextView tvOp3;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.ll_op3)
    LinearLayout llOp3;
    @BindView(R.id.ll_op)
    LinearLayout llOp;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.rv_search_list)
    RecyclerView mRv;
    /**
     * Selected sort tab: 0 and 1 are the first two tabs, and 2 and 3 are the two directions of the
     * third tab.
     */
    int opIndex = 0;
    /**
     * Zero-based page index sent with each request; page 0 means the list is replaced rather than
     * appended to.
     */
    int page = 0;
    private List<DataBean> listBeans = new ArrayList<>();
    private RlvClassifyItemChildAdapter adapter;
    /**
     * Built fresh for every fly-to-cart animation and read by that animation's update listener.
     */
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2];

    @Override
    protected ClassifyItemPresenter initPresenter() {
        return new ClassifyItemPresenter();
    }

    @Override
    protected void initView() {
        imgQr.setVisibility(View.GONE);
        // Keeps the field from taking focus, so a tap reaches onClick and opens the search screen
        // instead of the keyboard.
        et.setFocusable(false);
        initRv();
        initGoTop(mRv, imgGoTop);
    }

    private void initRv() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        listBeans = new ArrayList<>();
        // The adapter receives this same list instance, so later clear/addAll calls on listBeans
        // plus notifyDataSetChanged are what refresh the rows; the cast holds because the list was
        // just created as an ArrayList.
        adapter = new RlvClassifyItemChildAdapter(this, (ArrayList<DataBean>) listBeans);
        mRv.setAdapter(adapter);
        sm.setEnableLoadMore(true);
        // A transparent 10dp divider acts only as spacing between rows.
        mRv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(10)));
        sm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting; if the request fails, requestListFail
                // undoes this increment.
                page++;
                requestData();
            }
        });
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                requestData();
            }
        });
        adapter.setOnItemInsertClickListener(new RlvClassifyItemChildAdapter.OnInsertShopping() {
            @Override
            public void onItemInsert(DataBean dataBean, int pos, ImageView imageView) {
                String token = SpUtil.getUser().getAppToken();
                addCard(imageView);
                if (TextUtils.isEmpty(token)){
                    saveDataToDb(dataBean);
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_ADD_SHOP_SUCCESS,dataBean.getSpecsId()));
                }else{
                    ArrayList<DataBean> dataBeans = new ArrayList<>();
                    dataBeans.add(dataBean);
                    mPresenter.getInsertShopping(dataBeans);
                }

            }
        });
        adapter.setOnItemClickListener(new RlvClassifyItemChildAdapter.OnItemListener() {
            @Override
            public void onItemListener(DataBean dataBean, int pos) {
                Intent intent = new Intent(GoodsActivity.this, ParticularActivity.class);
                intent.putExtra("format",dataBean.getSpecsId());
                intent.putExtra("goodsid",dataBean.getGoodsId());
                String areapath = (String) SpUtil.getParam("areaidpath","");
                // The details key is the goods id concatenated with the stored area path, which
                // defaults to an empty string.
                intent.putExtra("goods_details",dataBean.getGoodsId() + areapath);
                intent.putExtra("url",dataBean.getGoodsDetails());
                intent.putExtra("goodImg",dataBean.getGoodsMainImgurl());
                startActivity(intent);
            }
        });
    }

    /**
     * Category id from the launching intent; 0 means none was supplied, and then no request is
     * made.
     */
    int id = 0;

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getIntExtra("id",0);
        getIntent().getStringExtra("name");
        if(id > 0){
            requestData();
        }
    }

    @OnClick({R.id.rl_search, R.id.et})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.et:
            case R.id.rl_search:
                startActivity(new Intent(this, SearchForActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cart badge each time the screen returns, since the cart may have changed on
        // another screen.
        getShopingData();
    }

    /**
     * 刷新购物车商品数量
     */
    private void getShopingData() {
        initShopNum();
    }

    /**
     * 初始化购物车商品数量
     */
    private void initShopNum() {
        // The count comes from a static set held by MainActivity; when that set is null the badge
        // is left unchanged. A count of 0 hides the badge.
        if(MainActivity.goodIds != null){
            int num = MainActivity.goodIds.size() ;
            tvNum.setText(String.valueOf(num));
            tvNum.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void requestData(){
        // The page size of 10 here must match the size check in getClassifyChild that decides
        // whether more pages exist.
        mPresenter.getClassifyChild(id, page, 10, getSort(), getType());
    }



    @Override
    public void getFenLeiSuccess(FenLeiBean bean) {

    }

    @Override
    public void getClassifyChild(CategaryFenleiIdBean bean, int page) {
        if(bean != null && bean.getData() != null){
            // Page 0 comes from a refresh, a tab change or the first load, so the old rows are
            // cleared before the new ones are appended.
            if(page == 0){
                if(listBeans == null){
                    listBeans = new ArrayList<>();
                }
                listBeans.clear();
            }
            listBeans.addAll(bean.getData());
            adapter.notifyDataSetChanged();
            // A short page ends paging; for example, 7 rows on page 2 disables load-more, while
            // exactly 10 keeps it enabled.
            if(bean.getData().size() < 10){
                sm.setNoMoreData(true);
            }else{
                sm.setNoMoreData(false);
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The current page tells which indicator is spinning: page 0 came from a refresh, and any
        // higher page came from load-more.
        if (page == 0) {
            sm.finishRefresh();
        } else {
            sm.finishLoadMore();
        }
    }

    @Override
    public void requestListFail() {
       // Rolls back the load-more increment so the same page is requested again next time; the
       // clamp keeps a failed first page at 0.
       page --;
       if(page < 0){
           page = 0;
       }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods;
    }

    @OnClick({R.id.img_back, R.id.rl_shop,  R.id.ll_op3, R.id.tv_op1, R.id.tv_op2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_op3:
                // Each tap on the third tab flips between 2 and 3, so it always reloads. The first
                // two tabs return early when already selected, which avoids a redundant request.
                if (opIndex == 2) {
                    opIndex = 3;
                } else {
                    opIndex = 2;
                }
                setOptionStyle();
                page = 0;
                requestData();
                break;
            case R.id.rl_shop:
                Intent intent = new Intent(this, SameToFragmentActivity.class);
                intent.putExtra("fragment", "GouwuFragment");
                startActivity(intent);
                break;
            case R.id.tv_op1:
                if(opIndex == 0){
                   return;
                }
                opIndex = 0;
                setOptionStyle();
                page = 0;
                requestData();
                break;
            case R.id.tv_op2:
                if(opIndex == 1){
                    return;
                }
                opIndex = 1;
                setOptionStyle();
                page = 0;
                requestData();
                break;
        }
    }

    /**
     * Maps the tab to the request's sort value: tab 0 gives 0, tab 1 gives 2, and both directions
     * of the third tab give 1.
     */
    int getSort() {
        int sort = 0;
        if (opIndex == 0) {
            sort = 0;
        } else if (opIndex == 1) {
            sort = 2;
        } else if (opIndex == 2) {
            sort = 1;
        } else if (opIndex == 3) {
            sort = 1;
        }
        return sort;
    }

    /**
     * Only the third tab sets a type, and it tells the two directions apart: 2 gives 1 and 3 gives
     * 0. The other tabs give 0.
     */
    int getType() {
        int type = 0;
        if (opIndex == 2) {
            type = 1;
        } else if (opIndex == 3) {
            type = 0;
        }
        return type;
    }

    void setOptionStyle() {
        // Highlights the selected tab. The third tab stays highlighted in both of its states, and
        // its arrow image shows the direction, or a neutral arrow when another tab is selected.
        tvOp1.setTextColor(getResources().getColor(opIndex == 0 ? R.color.main2 : R.color.color525252));
        tvOp2.setTextColor(getResources().getColor(opIndex == 1 ? R.color.main2 : R.color.color525252));
        tvOp3.setTextColor(getResources().getColor(opIndex >= 2 ? R.color.main2 : R.color.color525252));
        imgTop.setImageResource(opIndex == 2 ? R.mipmap.arr_sel_top : (opIndex == 3 ? R.mipmap.arr_sel_bot : R.mipmap.arr_unsel_nor));
    }

    /**
     * 保存数据到数据库
     * @param dataBean
     */
    private void saveDataToDb(DataBean dataBean) {
        sendAddGoodSuccessMsg(dataBean);
        DataBeanDao dataBeanDao = BaseApp.getDaoSession().getDataBeanDao();
        // Looks up a stored row with the same goods id and expects at most one, so repeated adds
        // merge into one row.
        DataBean beans = dataBeanDao
                .queryBuilder()
                .where(DataBeanDao.Properties.GoodsId.eq(dataBean.getGoodsId()))
                .unique();
        if(beans != null){
            // Adds the stored count to the new one; for example, a stored num of 2 plus an added
            // num of 1 saves 3 under the same key through insertOrReplace.
            dataBean.setNum(beans.getNum() + dataBean.getNum());
        }
        dataBeanDao.insertOrReplace(dataBean);
        toastShort(BaseApp.getRes().getString(R.string.add_success));
    }

    private void sendAddGoodSuccessMsg(DataBean dataBean) {
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_ADD_SHOP_SUCCESS,dataBean.getSpecsId()));
    }

    private void addCard(ImageView imageView) {
        // 创建一个新的ImageView，该ImageView代表着要飞入购物车的东西，命名为goods
        final ImageView goods = new ImageView(this);
        goods.setImageDrawable(imageView.getDrawable());
        // A 100x100 px copy placed at the root's top-left corner, so its translation equals its
        // position inside the root.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100,100);

        rlRoot.addView(goods, params );

        int[] parentLocation = new int[2];
        // 获取根部局的位置
        rlRoot.getLocationInWindow(parentLocation);


        int[] startLoc = new int[2];

        //获取商品图片相对于(0,0）点的位置
        imageView.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];

        //获取购物车图标相对于(0,0）点的位置
        rlShop.getLocationInWindow(endLoc);


        //所以要想获取商品相对父部局的位置只需：
        float startX = startLoc[0] - parentLocation[0] + imageView.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + imageView.getHeight() / 2;

        //所以要想获取购物车相对于父部局的位置只需：
        float toX = endLoc[0] -  parentLocation[0] + imgShop.getWidth() / 5;
        float toY = endLoc[1] - parentLocation[1];

        Path path = new Path();
        path.moveTo( startX , startY );  //起始位置
        // 创建一个二次贝塞尔路线，结束点为（toX, toY），控制点为（(toX+startX) / 2, startY）。
        path.quadTo((startX+toX)/2 , startY , toX , toY);
        mPathMeasure = new PathMeasure(path, false);

        // 让商品沿着所画的路线移动
        ValueAnimator pathAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        pathAnimator.setDuration(1000);
        pathAnimator.setInterpolator(new LinearInterpolator());
        pathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //  获取当前点坐标封装到mCurrentPosition
                float value = (float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value,mCurrentPosition,null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }

        });
        // 开始执行动画
        pathAnimator.start();

        //动画结束后的执行

        pathAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // 把移动的图片imageView从父布局里移除

                rlRoot.removeView(goods);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        // Cart changes made elsewhere arrive as this event type, and the badge is then re-read
        // from the shared set.
        if (event.typeCode == BaseEvent.TYPE_SYNC_SHOP_NUM) {//刷新数据
            initShopNum();
        }
    }
}
