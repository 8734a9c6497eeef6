/*
 * Shows one category's goods in a two-column staggered grid that requests further pages as the
 * user scrolls to the end. Arguments from newInstance supply the partyId used in every request and
 * two optional image strings for the adapter. A scroll listener calls onLoadMore, and the
 * presenter replies through getHomeCategaryChild or requestListFail. Those replies adjust page and
 * lastItemCount, which decide when the next request may go out. Tapping a goods item opens
 * ParticularActivity, and the go-top image posts an event that onMainEventBus turns into a scroll
 * to the first item.
 */
package com.lorvevan.m.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.adapter.CategaryHomeAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.CategaryHomeChildPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.CategaryHomeChildView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategaryHomeChildFragment extends BaseFragment<CategaryHomeChildView, CategaryHomeChildPresenter> implements CategaryHomeChildView {


    @BindView(R.id.home_child_categary_rv)
    RecyclerView homeChildCategaryRv;
    private String categoryId;
    private CategaryHomeAdapter categaryHomeAdapter;
    private List<DataBean> data;
    private StaggeredGridLayoutManager gridLayoutManager;

    /**
     * lastItemCount is the item count at the last load request. A new request fires only when the
     * count has changed since then, so reaching the same end twice does not request twice.
     */
    private int lastItemCount;
    private int itemCount;
    private int lastPosition;

    /**
     * Page index sent with the next request; it starts at 0 and grows after every successful
     * reply.
     */
    private int page = 0;
    private String partyId="0";
    private String size="10";
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;
    String ydImg,activityImg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categaryhomechild;

    }


    @Override
    protected void initData() {
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            categoryId = bundle.getString("data");
            // Replaces the "0" default with the id stored by newInstance. The yd and activity keys
            // may be absent, which leaves those strings null.
            partyId=bundle.getString("partyId");
            ydImg=bundle.getString("yd");
            activityImg=bundle.getString("activity");
        }
        data = new ArrayList<>();
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        homeChildCategaryRv.setLayoutManager(gridLayoutManager);
        categaryHomeAdapter = new CategaryHomeAdapter(data, getContext(),ydImg,activityImg);
        homeChildCategaryRv.setAdapter(categaryHomeAdapter);
        homeChildCategaryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    gridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    itemCount = gridLayoutManager.getItemCount();
                    // Two slots because the layout manager has two spans; the larger of the two
                    // last visible positions marks the true end of what is shown.
                    int[] positions = new int[2];
                    gridLayoutManager.findLastVisibleItemPositions(positions);
                    lastPosition = Math.max(positions[0], positions[1]);
                    // Example: with 10 items, lastItemCount 0 and last visible position 9,
                    // lastItemCount becomes 10 and one request is made. Further scrolls with 10
                    // items make no request until a reply adds items or a failure resets
                    // lastItemCount.
                    if (lastItemCount != itemCount && lastPosition == itemCount - 1) {
                        lastItemCount = itemCount;
                        onLoadMore();
                    }
                }
            }
        });
        categaryHomeAdapter.setOnItemClick(new CategaryHomeAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(List<DataBean> data, int position) {
                Intent intent = new Intent(getContext(), ParticularActivity.class);
                intent.putExtra("goodsid", data.get(position).getGoodsId());
                intent.putExtra("url", data.get(position).getGoodsDetails());
                intent.putExtra("format", data.get(position).getSpecsId());
                // The stored area path, or an empty string if none is saved, is appended to the
                // goods detail string sent as goods_details.
                String areaidpath = (String) SpUtil.getParam("areaidpath", "");
                intent.putExtra("goods_details", data.get(position).getGoodsDetails() + areaidpath);
                startActivity(intent);
            }
        });
        imgGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only posts TYPE_GO_TOP; onMainEventBus scrolls the grid to position 0
                // when such an event arrives.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GO_TOP));
            }
        });
    }

    public void onLoadMore() {
        // Each request sends the current page and a page size of "10"; the two trailing zeros are
        // passed as they stand.
        mPresenter.getHomeChildCategary(partyId, page, size, 0,0);
    }

    /**
     * 初始化Presenter
     */
    @Override
    protected CategaryHomeChildPresenter initPresenter() {
        return new CategaryHomeChildPresenter();
    }

    @Override
    public void getHomeCategaryChild(HomeCategaryBean categaryBean) {
        if (categaryBean.getData() != null && categaryBean.getData().size() > 0) {
            categaryHomeAdapter.addData(categaryBean.getData(), page);
        }
        // page advances even when the reply carries no items, so the next request asks for the
        // following page.
        page++;
    }

    @Override
    public void requestListFail() {
        // lastItemCount is cleared so that reaching the last item again retries this page.
        lastItemCount = -1;
        finishLoadMore();
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        // The scroll is skipped when the grid has no adapter or no items.
        if (event.typeCode== BaseEvent.TYPE_GO_TOP&&homeChildCategaryRv.getAdapter()!=null&&homeChildCategaryRv.getAdapter().getItemCount()!=0){
            homeChildCategaryRv.scrollToPosition(0);
        }
    }

    public static CategaryHomeChildFragment newInstance(String categaryId,String yd,String activity) {
        CategaryHomeChildFragment fragment = new CategaryHomeChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("partyId", categaryId);
        // The two image strings are stored only as a pair; if either one is empty, neither is
        // saved.
        if (!TextUtils.isEmpty(yd)&&!TextUtils.isEmpty(activity)) {
            bundle.putString("yd", yd);
            bundle.putString("activity", activity);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

}
