/*
 * Shows the goods of one category in a two-column staggered grid, with three sort options whose
 * choice sets the sort and type values sent to CategaryHomeChildPresenter. opIndex holds the
 * choice, setOptionStyle paints the option labels from it, and getSort and getType turn it into
 * request values. Pages are fetched by onLoadMore. It is called when an option is tapped, after
 * page is reset to 0, and when scrolling reveals the last item. Each successful reply increments
 * page. Tapping the go-top image posts an event, which onMainEventBus handles by scrolling back to
 * the first item.
 */
package com.lorvevan.m.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.stone.persistent.recyclerview.library.ChildRecyclerView;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.adapter.CategaryHomeAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.CategaryHomeChildPresenter;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.CategaryHomeChildView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortGoodsFragment extends BaseFragment<CategaryHomeChildView, CategaryHomeChildPresenter> implements CategaryHomeChildView {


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
    @BindView(R.id.rv)
    ChildRecyclerView rv;
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;
    private int page = 0;
    private String size = "10";
    private String partyId = "0";
    /**
     * 0 and 1 are the first two options; the third option toggles between 2 (arrow up) and 3
     * (arrow down).
     */
    int opIndex = 0;
    private List<DataBean> data;
    private CategaryHomeAdapter categaryHomeAdapter;
    private StaggeredGridLayoutManager gridLayoutManager;  //瀑布流布局管理器
    private int lastPosition;   //最后一个可见Item的位置（瀑布流）
    private int itemCount;      //Item总数
    private int lastItemCount = 0;   //上次触发加载更多时的Item总数

    /**
     * Maps opIndex to the request sort: 0 gives 0, 1 gives 2, and 2 or 3 give 1.
     */
    int getSort() {
        return opIndex == 0 ? 0 : (opIndex == 1 ? 2 : 1);
    }

    /**
     * Only opIndex 2 sends type 1. Option 3 shares sort 1 with it but sends type 0, so flipping
     * the third option's arrow flips only the type.
     */
    int getType() {
        return opIndex == 2 ? 1 : 0;
    }

    /**
     * Calls the presenter without a null check, so the presenter from initPresenter must already
     * be in place.
     */
    public void onLoadMore() {
        mPresenter.getHomeChildCategary(partyId, page, size, getSort(), getType());
    }

    public static SortGoodsFragment newInstance(String id, String color) {
        Bundle bundle = new Bundle();
        SortGoodsFragment fragment = new SortGoodsFragment();
        bundle.putString("id", id);
        bundle.putString("color", color);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_good_frament;
    }

    @Override
    protected CategaryHomeChildPresenter initPresenter() {
        return new CategaryHomeChildPresenter();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // partyId and color come from newInstance's arguments; when there is no bundle, the
            // defaults "0" and "" stay.
            partyId = bundle.getString("id");
            color = bundle.getString("color");
        }
        opIndex = 0;
        // Must run after color is read from the arguments, because the selected label is painted
        // with it.
        setOptionStyle();
        data = new ArrayList<>();
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //给RecyclerView设置布局管理器
        rv.setLayoutManager(gridLayoutManager);

        // The adapter shares the data list created just above.
        categaryHomeAdapter = new CategaryHomeAdapter(data, getContext(), ydImg, activityImg);
        rv.setAdapter(categaryHomeAdapter);
        categaryHomeAdapter.setOnItemClick(new CategaryHomeAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(List<DataBean> data, int position) {
                Intent intent = new Intent(getContext(), ParticularActivity.class);
                intent.putExtra("goodsid", data.get(position).getGoodsId());
                intent.putExtra("url", data.get(position).getGoodsDetails());
                intent.putExtra("format", data.get(position).getSpecsId());
                // Appends the stored areaidpath preference, empty by default, to the goods details
                // URL.
                intent.putExtra("goods_details", data.get(position).getGoodsDetails()+(String) SpUtil.getParam("areaidpath", ""));

                startActivity(intent);
            }
        });
        // The event goes out through EventBus, so this fragment receives it in onMainEventBus like
        // any other subscriber.
        imgGoTop.setOnClickListener(view -> EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GO_TOP)));
        //RecyclerView的滚动监听（这里是用于瀑布流的加载更多）
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //获取瀑布流布局管理器
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    gridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

                    //因为瀑布流有多列，所以需要传一个数组进去
                    int[] positions = new int[2];
                    // positions holds one last-visible index per column, and its size of 2 matches
                    // the two spans.
                    itemCount = gridLayoutManager.getItemCount();
                    gridLayoutManager.findLastVisibleItemPositions(positions);
                    // The larger index across the two columns is the last visible item.
                    lastPosition = Math.max(positions[0], positions[1]);

                    //最后一个Item可见且Item总数有变化时触发加载更多
                    if ((lastItemCount != itemCount) && lastPosition == itemCount - 1) {
                        // Recording the count stops repeated loads while the list keeps the same
                        // length. For example, with 20 items and position 19 visible, one load
                        // fires, and the next one fires only after the count changes.
                        lastItemCount = itemCount;
                        onLoadMore();
                    }


                } else {
                    Logger.logE("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
                }


            }
        });
    }

    /**
     * Reselecting the first or second option returns without a request, while the third option
     * always toggles and reloads.
     */
    @OnClick({R.id.tv_op1, R.id.tv_op2, R.id.ll_op3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_op1:
                if (opIndex == 0)
                    return;
                opIndex = 0;
                setOptionStyle();
                page = 0;
                break;
            case R.id.tv_op2:
                if (opIndex == 1)
                    return;
                opIndex = 1;
                setOptionStyle();
                page = 0;
                break;
            case R.id.ll_op3:
                if (opIndex == 2)
                    opIndex = 3;
                else {

                    opIndex = 2;
                }
                setOptionStyle();
                page = 0;
                break;
        }
        // Runs with page 0 after any option change, and the success reply then moves page to 1.
        onLoadMore();
    }

    String color = "";

    void setOptionStyle() {
        // The selected label uses the color argument parsed by Color.parseColor, or R.color.main2
        // when that argument is empty; the other labels use color525252. A value that parseColor
        // cannot read throws.
        tvOp1.setTextColor(opIndex == 0 ? (!TextUtils.isEmpty(color) ? Color.parseColor(color) : getResources().getColor(R.color.main2)) : getResources().getColor(R.color.color525252));
        tvOp2.setTextColor(opIndex == 1 ? (!TextUtils.isEmpty(color) ? Color.parseColor(color) : getResources().getColor(R.color.main2)) : getResources().getColor(R.color.color525252));
        tvOp3.setTextColor(opIndex >= 2 ? (!TextUtils.isEmpty(color) ? Color.parseColor(color) : getResources().getColor(R.color.main2)) : getResources().getColor(R.color.color525252));
        tvOp1.setTextSize(opIndex == 0 ? 16 : 14);
        tvOp2.setTextSize(opIndex == 1 ? 16 : 14);
        tvOp3.setTextSize(opIndex < 2 ? 14 : 16);
        // The arrow points up for 2, down for 3, and is neutral while the first or second option
        // is selected.
        imgTop.setImageResource(opIndex == 2 ? R.mipmap.arr_sel_top : ((opIndex == 3) ? R.mipmap.arr_sel_bot : R.mipmap.arr_unsel_nor));
    }

    String ydImg;
    String activityImg;

    @Override
    protected void initData() {

    }


    @Override
    public void getHomeCategaryChild(HomeCategaryBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            // page tells the adapter where this batch belongs; empty or null data is not passed
            // on.
            categaryHomeAdapter.addData(bean.getData(), page);
        }
        // Incremented even for an empty reply, so the next load asks for the following page.
        page++;
    }

    @Override
    public void finishLoadMore() {
    }

    @Override
    public void requestListFail() {
        // Clearing lastItemCount lets the next scroll to the last item start a load again, even at
        // the same item count.
        lastItemCount = 0;
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        if (event.typeCode == BaseEvent.TYPE_GO_TOP) {
            // Skips the scroll when there is nothing to scroll to.
            if (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) return;
            rv.scrollToPosition(0);
        }
    }
}
