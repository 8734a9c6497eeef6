/*
 * Shows a paged product list for one category inside a RelativeLayout, with three sort options,
 * pull gestures that ask the host to switch category, and an add-to-cart action. A
 * category-refresh event on the EventBus supplies cateId and resets paging and sorting. Every
 * reload then goes through requestData to the presenter, whose answer comes back in
 * getClassifyChild with the page number it was asked for. The fields page, opIndex,
 * lastLoadDataSize and cateIsLast are shared by the click handlers, the refresh layout listeners
 * and the event handler, and each path that changes the filter resets page to 0 first. Adding to
 * cart sends a one-item list to the presenter and flies a copy of the item image toward the third
 * tab of MainActivity.
 */
package com.lorvevan.m.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MainActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.adapter.RlvClassifyItemChildAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.base.FenLeiBean;
import com.lorvevan.m.bean.CategaryFenLeiBean;
import com.lorvevan.m.bean.CategaryFenleiIdBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.dao.DataBeanDao;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.ClassifyItemPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.ClassifyItemView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;
import com.lorvevan.m.widget.MyFooter;
import com.lorvevan.m.widget.MyHeader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ClassifyItemFragment extends BaseFragment<ClassifyItemView, ClassifyItemPresenter>
        implements View.OnClickListener, ClassifyItemView {
    @BindView(R.id.rlv)
    RecyclerView mRv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl)
    RelativeLayout mRl;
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
    /**
     * Zero-based page index sent to the presenter, and a fixed page size of 10 items; page only
     * grows through load-more and goes back to 0 whenever the filter, category or user changes.
     */
    private int page = 0, size = 10;
    /**
     * Selected sort option: 0 and 1 are the first two text options, 2 and 3 are the two states of
     * the third option; getSort and getType turn it into request parameters.
     */
    int opIndex = 0;
    private RlvClassifyItemChildAdapter adapter;
    private ArrayList<DataBean> mList;
    private CategaryFenLeiBean.DataBean mDataBean;
    MyHeader header;
    MyFooter footer;
    /**
     * Built by addCard and read by its animation update listener to find points along the flight
     * path.
     */
    private PathMeasure mPathMeasure;
    /**
     * Buffer that PathMeasure.getPosTan fills with the x and y of the current point on the path.
     */
    private float[] mCurrentPosition = new float[2];
    /**
     * Counts finished add-to-cart animations.
     */
    private int animEndCount = 0;
    private int cateId;

    public static ClassifyItemFragment newInstance() {
        return new ClassifyItemFragment();
    }

    @Override
    protected ClassifyItemPresenter initPresenter() {
        return new ClassifyItemPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_item;
    }

    @Override
    protected void initView() {
        initRv();
        ((BaseActivity) getActivity()).initGoTop(mRv, imgGoTop);
    }

    /**
     * Copied from category-refresh events. It decides whether an empty page shows as "no more data".
     */
    boolean cateIsLast = false;
    /**
     * Size of the most recent page received; it is -1 before any page arrives so the first
     * load-more still requests, and 0 makes the next load-more ask for the adjacent category
     * instead.
     */
    int lastLoadDataSize = -1;

    /**
     * Wires the refresh header and footer, the adapter over mList and the adapter's two item
     * callbacks; auto load-more is off, so loading needs an explicit pull up.
     */
    private void initRv() {
        header = new MyHeader(getActivity());
        footer = new MyFooter(getActivity());
        srl.setRefreshHeader(header);
        srl.setRefreshFooter(footer);
        srl.setEnableAutoLoadMore(false);

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        adapter = new RlvClassifyItemChildAdapter(getContext(), mList);
        mRv.setAdapter(adapter);

        srl.setEnableLoadMore(true);
        // A transparent 1dp divider only adds spacing between rows.
        mRv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(1)));

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // An empty last page means this category is exhausted, so pulling up posts
                // direction 1 for the host to move to the next category instead of asking for
                // another page.
                if (lastLoadDataSize == 0) {
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_FENLEI_UP_OR_DOWN, 1));
                } else {
                    page++;
                    requestData();
                }
                // The footer closes at once; the list itself updates later, when the presenter
                // answers.
                srl.finishLoadMore();
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down does not reload this list; it posts -1 so the host can move to the
                // previous category.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_FENLEI_UP_OR_DOWN, -1));
                srl.finishRefresh();
            }
        });

        adapter.setOnItemInsertClickListener(new RlvClassifyItemChildAdapter.OnInsertShopping() {
            @Override
            public void onItemInsert(DataBean dataBean, int index, ImageView img) {
                // Without an app token the user gets a centered toast and the login screen, and
                // nothing is added.
                if (TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    ToastUtil.showCenterToast("请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    ArrayList<DataBean> mArr = new ArrayList<>();
                    mArr.add(dataBean);
                    // The presenter takes a list, so the single item is wrapped; the flight
                    // animation starts right away, without waiting for the server answer.
                    mPresenter.getInsertShopping(mArr);
                    addCard(img);
                }
            }
        });
        adapter.setOnItemClickListener(new RlvClassifyItemChildAdapter.OnItemListener() {
            @Override
            public void onItemListener(DataBean bean, int position) {
                Intent mIntent = new Intent(getContext(), ParticularActivity.class);
                mIntent.putExtra("format", bean.getSpecsId());
                mIntent.putExtra("goodsid", bean.getGoodsId());
                String areaidpath = (String) SpUtil.getParam("areaidpath", "");
                // goods_details is the goods id followed directly by the saved areaidpath string,
                // or by nothing if none is saved; for example, id 42 and path "1,5" give "421,5".
                mIntent.putExtra("goods_details", bean.getGoodsId() + areaidpath);
                mIntent.putExtra("url", bean.getGoodsDetails());
                mIntent.putExtra("goodImg", bean.getGoodsMainImgurl());
                startActivity(mIntent);
            }
        });
    }

    /**
     * Looks up a local row with the same goods id and, if one is found, adds its count to item's
     * before insertOrReplace, so adding 2 of a product already stored with 3 stores 5; then it
     * shows the add-success toast.
     */
    private void saveDataToDb(DataBean item) {
        DataBeanDao dataBeanDao = BaseApp.getDaoSession().getDataBeanDao();
        DataBean now = dataBeanDao.queryBuilder()
                .where(DataBeanDao.Properties.GoodsId.eq(item.getGoodsId())).unique();
        if (now != null) {
            item.setNum(now.getNum() + item.getNum());
        }
        dataBeanDao.insertOrReplace(item);
        DataBean unique = dataBeanDao
                .queryBuilder()
                .where(DataBeanDao.Properties.GoodsId.eq(item.getGoodsId()))
                .unique();
        toastShort(BaseApp.getRes().getString(R.string.add_success));
    }

    private void requestData() {
        // cateId stays 0 until a category-refresh event sets it, so no request goes out before a
        // category is chosen.
        if (cateId <= 0) {
            return;
        }
        mPresenter.getClassifyChild(cateId, page, size, getSort(), getType());
    }

    /**
     * Maps opIndex to the sort parameter: 0 gives 0, 1 gives 2, and both 2 and 3 give 1.
     */
    int getSort() {
        return opIndex == 0 ? 0 : (opIndex == 1 ? 2 : 1);
    }

    /**
     * Type is 1 only for opIndex 2, so the third option switches between sort 1 with type 1 and
     * sort 1 with type 0.
     */
    int getType() {
        return opIndex == 2 ? 1 : 0;
    }

    @Override
    protected void initListener() {
        tvOp1.setOnClickListener(this);
        tvOp2.setOnClickListener(this);
        llOp3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The first two options ignore a repeat tap, while the third flips between 2 and 3 on
        // every tap; each real change restyles, resets page to 0 and reloads.
        switch (v.getId()) {
            case R.id.tv_op1:
                if (opIndex == 0) {
                    return;
                }
                opIndex = 0;
                setOptionStyle();
                page = 0;
                requestData();
                break;
            case R.id.tv_op2:
                if (opIndex == 1) {
                    return;
                }
                opIndex = 1;
                setOptionStyle();
                page = 0;
                requestData();
                break;
            case R.id.ll_op3:
                opIndex = opIndex == 2 ? 3 : 2;
                setOptionStyle();
                page = 0;
                requestData();
                break;
        }
    }

    /**
     * Colors the selected option main2 and the others color525252; the arrow image is the top one
     * for 2, the bottom one for 3 and the unselected one otherwise.
     */
    void setOptionStyle() {
        tvOp1.setTextColor(getContext().getResources().getColor(opIndex == 0 ? R.color.main2 : R.color.color525252));
        tvOp2.setTextColor(getContext().getResources().getColor(opIndex == 1 ? R.color.main2 : R.color.color525252));
        tvOp3.setTextColor(getContext().getResources().getColor(opIndex >= 2 ? R.color.main2 : R.color.color525252));
        imgTop.setImageResource(opIndex == 2 ?
                R.mipmap.arr_sel_top : (opIndex == 3 ?
                R.mipmap.arr_sel_bot : R.mipmap.arr_unsel_nor));

        // Scrolling back to the first row shows the start of the list that is about to be
        // replaced; any exception from the scroll is ignored.
        try {
            mRv.scrollToPosition(0);
        } catch (Exception e) {
        }
    }

    @Override
    public void getFenLeiSuccess(FenLeiBean fenLeiBean) {

    }

    /**
     * page is the page the request was made for: page 0 replaces the list and later pages append
     * to it. A null response or null data leaves everything unchanged.
     */
    @Override
    public void getClassifyChild(CategaryFenleiIdBean categaryFenleiIdBean, int page) {
        if (categaryFenleiIdBean != null && categaryFenleiIdBean.getData() != null) {
            if (page == 0) {
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
            }
            lastLoadDataSize = categaryFenleiIdBean.getData().size();
            // An empty page switches the footer to its alternate text; no-more-data is set only
            // for a last category, so other categories still allow the pull that moves on.
            if (categaryFenleiIdBean.getData().size() == 0) {
                footer.setSetNewText(true);
                if (cateIsLast) {
                    srl.setNoMoreData(true);
                } else {
                    srl.setNoMoreData(false);
                }
            } else {
                footer.setSetNewText(false);
            }
            mList.addAll(categaryFenleiIdBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes the increment from load-more so the next pull retries the same page: a failed request
     * for page 3 sets page back to 2, and the next load-more asks for 3 again; page never goes
     * below 0.
     */
    @Override
    public void requestListFail() {
        page--;
        if (page < 0) {
            page = 0;
        }
    }

    /**
     * Copies the tapped image into a 100x100 px view added to mRl, then moves it along a quadratic
     * curve from the image centre to the cart tab over one second.
     */
    private void addCard(final ImageView mImg) {
        final ImageView goods = new ImageView(getContext());
        goods.setImageDrawable(mImg.getDrawable());
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(100, 100);
        mRl.addView(goods, mLayoutParams);

        // Window coordinates of the source image and the tab are made relative to mRl by
        // subtracting rootLocation, so translations of the new view, which has no layout rules and
        // so sits at mRl's top-left, land on them; an image at (300,500) sized 100x100 with mRl at
        // (0,200) starts at (350,350).
        int rootLocation[] = new int[2];
        mRl.getLocationInWindow(rootLocation);

        int solidLocation[] = new int[2];
        mImg.getLocationInWindow(solidLocation);
        int numLocation[] = new int[2];

        // Target: the custom view of the third tab in the main activity
        View customView = ((MainActivity) getActivity()).mTabLayout.getTabAt(2).getCustomView();
        customView.getLocationInWindow(numLocation);

        float x = solidLocation[0] - rootLocation[0] + mImg.getWidth() / 2;
        float y = solidLocation[1] - rootLocation[1] + mImg.getHeight() / 2;
        // The end point lies a fifth of the way across the tab view, on its top edge.
        float endX = numLocation[0] - rootLocation[0] + customView.getWidth() / 5;
        float endY = numLocation[1] - rootLocation[1];

        Path mPath = new Path();
        mPath.moveTo(x, y);
        // Putting the control point at the horizontal midpoint and the start height makes the path
        // leave sideways before curving toward the tab.
        mPath.quadTo((x + endX) / 2, y, endX, endY);

        //计算位移
        mPathMeasure = new PathMeasure(mPath, false);
        // Animates the distance along the path from 0 to its full length linearly, so the view
        // moves at constant speed.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        mValueAnimator.setDuration(1000);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);//mCurrentPosition此时就是当前的坐标值，可以用来做动画

                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        mValueAnimator.start();
        // The listener is added right after start(), and onAnimationEnd still fires because the
        // animation ends a second later.
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animEndCount++;
                mRl.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * A category refresh sets the category and its last flag and resets sort and paging before
     * loading. User-related events reload page 0 of the current category, and requestData ignores
     * them while no category is set.
     */
    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        super.onMainEventBus(baseEvent);
        switch (baseEvent.typeCode) {
            case BaseEvent.TYPE_GET_USER:
                page = 0;
                requestData();
                break;
            case BaseEvent.TYPE_REFRESH_FENLEI:
                cateIsLast = baseEvent.bool1;
                srl.setNoMoreData(false);
                page = 0;
                opIndex = 0;
                setOptionStyle();
                // baseEvent.data must hold an Integer category id for this cast.
                cateId = (int) baseEvent.data;
                requestData();
                break;
            case BaseEvent.TYPE_EXIT:
            case BaseEvent.TYPE_CHANGE_USER_STATUS:
                page = 0;
                requestData();
                break;
        }
    }
}
