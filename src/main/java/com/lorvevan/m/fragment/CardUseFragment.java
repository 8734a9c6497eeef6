/*
 * One page of the card dialog listing the user's usable coupon cards. It loads the list through
 * CardsPresenter and tells the enclosing dialog, by EventBus, whether to show its confirm button.
 * Tapping a card fetches its details, which appear in a popup. The selection and the isPay flag
 * come from the arguments and go straight to CardUseAdapter.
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
import com.lorvevan.m.adapter.CardPayAdapter;
import com.lorvevan.m.adapter.CardUseAdapter;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.CardPayDetailBean;
import com.lorvevan.m.bean.CardsBean;
import com.lorvevan.m.bean.SelectCardsBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.CardsPresenter;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.CardsView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardUseFragment extends BaseFragment<CardsView, CardsPresenter> implements CardsView{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * The selection given at creation. It goes to the adapter and is never changed in this class.
     */
    SelectCardsBean selectCards;
    /**
     * The last loaded response. It stays null until the first load succeeds, and manageEvent reads
     * it.
     */
    CardsBean bean;
    CardUseAdapter mAdapter;
    boolean isPay;

    /**
     * Builds the page without a preselected card; the "cards" argument is then null.
     */
    public static CardUseFragment newInstance(boolean isPay) {
        return newInstance(isPay,null);
    }
    public static CardUseFragment newInstance(boolean isPay,SelectCardsBean selectCards) {
        Bundle args = new Bundle();
        args.putBoolean("isPay",isPay);
        args.putParcelable("cards",selectCards);
        CardUseFragment fragment = new CardUseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CardsPresenter initPresenter() {
        return new CardsPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_rv;
    }

    @Override
    protected void initView() {
        super.initView();
        selectCards = getArguments().getParcelable("cards");
        // Both pull gestures are turned off, so the list loads through initData.
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        isPay = getArguments().getBoolean("isPay");
        // The adapter starts with no data; getCardsSuccess fills it once the cards arrive.
        mAdapter =new CardUseAdapter(getActivity(),null,isPay,selectCards);
        rv.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(10.0f)));
        rv.setLayoutManager(linearLayoutManager);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<CardsBean.Data.Card>() {
            @Override
            public void onItemClick(CardsBean.Data.Card data, int position) {
                // Asks for the card's details by number and name. getCardDetailSuccess shows the
                // answer.
                if (mPresenter!=null)mPresenter.getCardDetail(data.getCartNo(),data.getCardName());
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }
    void getData(){
        // Loads the card list with argument 1; the answer arrives in getCardsSuccess.
        if (mPresenter!=null)mPresenter.getCards(1);
    }

    @Override
    public void getCardsSuccess(CardsBean bean) {
        this.bean = bean;
        // Button visibility is reported before the list check, so an empty or missing list still
        // posts false.
        manageEvent();
        List<CardsBean.Data.Card> cardList = bean.getData().getCardList();
        // A null list leaves the adapter's current rows unchanged.
        if (cardList!=null){
            mAdapter.upData(cardList);
        }
    }

    @Override
    public void getCardDetailSuccess(CardPayDetailBean bean,String cardNo,String cardName) {
        View topView = View.inflate(getContext(), R.layout.pop_card_pay_detail, null);
        EasyPopup pop= EasyPopup.create(getContext()).setContentView(topView);
        TextView tvCardNo=topView.findViewById(R.id.tv_no);
        TextView tvKnow=topView.findViewById(R.id.tv_know);
        TextView tvTitle=topView.findViewById(R.id.tv_title);
        tvKnow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                if (pop!=null){
                    pop.dismiss();
                }
            }
        });
        RecyclerView rv = topView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new CardPayAdapter(getContext(),bean.getData()));
        tvCardNo.setVisibility(View.GONE);
        tvTitle.setText(cardName);

        pop.setWidth(ScreenUtils.getScreenWidth()*9/10)
                .setHeight(ScreenUtils.getScreenHeight()/2)
                .setBackgroundDimEnable(true)
                .setDimValue(0.7f)
                .showAtAnchorView(getActivity().getWindow().getDecorView(), 0 ,0);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (srl!=null){
            // The refresh animation is finished only while one is running, so other loading ends
            // leave the layout alone.
            if (srl.getState()== RefreshState.Refreshing)srl.finishRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the ViewPager shows this page, the button state is posted again, so the
        // dialog's confirm button matches this page's list.
        if (isVisibleToUser){
            manageEvent();
        }
    }
    void manageEvent(){
        // True only with a loaded response whose card list holds at least one card. Before any
        // load, bean is null and false is posted. A non-null bean is assumed to have non-null
        // data.
        if (bean!=null&&bean.getData().getCardList()!=null&&bean.getData().getCardList().size()>0){
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SHOW_CARD_CONFIRM_BTN,true));
        }else {
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SHOW_CARD_CONFIRM_BTN,false));
        }
    }


}
