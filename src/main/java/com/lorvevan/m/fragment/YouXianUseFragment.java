/*
 * Lists one of two sets of the user's cards, chosen by the use argument, and shows a popup with a
 * card's detail when the card is tapped. initData reads the user id and calls getCards. The
 * presenter answers through getCardsSuccess, which fills the adapter and posts the card count on
 * the event bus. A tap calls getCardDetail, and the presenter answers through
 * getCardDetailSuccess. Pull-to-refresh and load-more are both disabled, so the list loads once
 * per initData call.
 */
package com.lorvevan.m.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.YouXianCardAdapter;
import com.lorvevan.m.adapter.refund_adapter.YXDetailAdapter;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.YXDetailBean;
import com.lorvevan.m.bean.YouXianCardBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.YouXianPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.YouXianView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YouXianUseFragment extends BaseFragment<YouXianView, YouXianPresenter> implements YouXianView {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Filled from the stored user id in initData and passed with every presenter request.
     */
    String userId = "";
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * initView reads this flag back from the arguments, so the fragment should be created through
     * this method.
     */
    public static YouXianUseFragment newInstance(boolean use) {
        Bundle args = new Bundle();
        args.putBoolean("use", use);
        YouXianUseFragment fragment = new YouXianUseFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * True for the cards in use and false for the other set. It selects the request type, the
     * adapter mode and the event code.
     */
    boolean use = true;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_rv;
    }

    @Override
    protected YouXianPresenter initPresenter() {
        return new YouXianPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        use=getArguments().getBoolean("use");
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        mAdapter = new YouXianCardAdapter(getActivity(),use);
        rv.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The transparent divider only adds a 10 dp gap between cards.
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(10)));
        rv.setLayoutManager(layoutManager);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The tapped item goes to the presenter and comes back with the detail, so the popup can
        // show the card name as its title.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<YouXianCardBean.Data.YouXian>() {
            @Override
            public void onItemClick(YouXianCardBean.Data.YouXian item, int posi) {
                if (mPresenter != null) {
                    mPresenter.getCardDetail(item, userId);
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        userId = SpUtil.getUserId();
        getData();
    }

    void getData() {
        if (mPresenter != null) {
            // Type 1 requests the cards in use and type 2 the others; for example, use false sends
            // getCards(2, userId).
            mPresenter.getCards(use ? 1 : 2, userId);
        }
    }

    YouXianCardAdapter mAdapter;
    YouXianCardBean bean;

    @Override
    public void getCardsSuccess(YouXianCardBean bean) {
        this.bean = bean;
        List<YouXianCardBean.Data.YouXian> list = bean.getData().getCardList();
        // A null list leaves the adapter and the count untouched. An empty list is still passed on
        // and posts a count of 0.
        if (list != null) {
            mAdapter.upData(list);
            //发送卡片数量通知，使用中为70，否则为71
            EventBus.getDefault().post(new BaseEvent(use ? 70 : 71, list.size()));
        }

    }

    @Override
    public void getCardDetailSuccess(YXDetailBean bean, YouXianCardBean.Data.YouXian item) {
        //弹出支付信息
        View content = View.inflate(getContext(), R.layout.pop_card_pay_detail, null);
        EasyPopup pop = EasyPopup.create(getContext())
                .setContentView(content);
        TextView tvNo = content.findViewById(R.id.tv_no);
        TextView tvTitle = content.findViewById(R.id.tv_title);
        content.findViewById(R.id.tv_know).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                if (pop != null) {
                    pop.dismiss();
                }
            }
        });
        RecyclerView rvContent = content.findViewById(R.id.rv);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The detail rows come from bean.getData() and appear as a vertical list inside the popup.
        YXDetailAdapter youXianUseAdapter=new YXDetailAdapter(getContext(),bean.getData());
        rvContent.setAdapter(youXianUseAdapter);
        // tv_no is hidden, leaving only the card name and the detail list visible.
        tvNo.setVisibility(View.GONE);
        tvTitle.setText(item.getCard_name());
        // The popup is 80% of the screen width and half its height; for example, a 1080 x 1920
        // screen gives 864 x 960. The background is dimmed to 0.7 and the popup is anchored to the
        // decor view.
        pop.setWidth(ScreenUtils.getScreenWidth() * 8 / 10)
                .setHeight(ScreenUtils.getScreenHeight() / 2)
                .setBackgroundDimEnable(true)
                .setDimValue(0.7f)
                .showAtAnchorView(getActivity().getWindow().getDecorView(), 0, 0);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Finishes the refresh only while one is running; the base class handles everything else.
        if (srl != null && srl.getState() == RefreshState.Refreshing) {
            srl.finishRefresh();
        }
    }
}
