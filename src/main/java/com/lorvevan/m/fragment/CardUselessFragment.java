/*
 * Shows a list of cards in a RecyclerView and, when a card is tapped, a popup with that card's
 * details. The fragment sends requests through a CardsPresenter, which answers through the
 * CardsView callbacks getCardsSuccess and getCardDetailSuccess. Those callbacks fill the list
 * adapter or build the popup. The isPay flag comes from the arguments set by newInstance and is
 * handed to the list adapter. Becoming visible to the user posts an EventBus event.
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
import com.lorvevan.m.adapter.CardUselessAdapter;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.CardPayDetailBean;
import com.lorvevan.m.bean.CardsBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.CardsPresenter;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.CardsView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardUselessFragment extends BaseFragment<CardsView, CardsPresenter> implements CardsView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    CardUselessAdapter mAdapter;
    boolean isPay;

    /**
     * Stores isPay in the argument bundle under the same key that initView reads, so the flag is
     * kept with the fragment's arguments.
     */
    public static CardUselessFragment newInstance(boolean isPay){
        Bundle bundle=new Bundle();
        bundle.putBoolean("isPay",isPay);
        CardUselessFragment fragment=new CardUselessFragment();
        fragment.setArguments(bundle);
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
    protected void initData() {
        super.initData();
        getData();
    }


    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh and load-more are both switched off, so the user cannot start either by
        // dragging.
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        // getArguments must be non-null here, which holds when the fragment was created through
        // newInstance.
        isPay=getArguments().getBoolean("isPay");
        mAdapter=new CardUselessAdapter(getActivity(),null,isPay);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<CardsBean.Data.Card>() {
            @Override
            public void onItemClick(CardsBean.Data.Card bean, int position) {
                if(mPresenter!=null){
                    // The card number and name are passed to the presenter. The detail callback
                    // receives a number and a name, and uses the name as the popup title.
                    mPresenter.getCardDetail(bean.getCartNo(),bean.getCardName());
                }
            }
        });
        rv.setAdapter(mAdapter);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        // A transparent 10dp divider gives a gap between cards rather than a visible line.
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent),SystemUtil.dp2px(10)));
        rv.setLayoutManager(manager);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<CardsBean.Data.Card>() {
            @Override
            public void onItemClick(CardsBean.Data.Card bean, int position) {
                if(mPresenter!=null){
                    mPresenter.getCardDetail(bean.getCartNo(),bean.getCardName());
                }
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    void getData(){
        if(mPresenter!=null){
            mPresenter.getCards(2);
        }
    }

    @Override
    public void getCardsSuccess(CardsBean bean) {
        // A null card list leaves the adapter's current items unchanged, but bean.getData() itself
        // is used without a check.
        List<CardsBean.Data.Card> cardList=bean.getData().getCardList();
        if(cardList!=null){
            mAdapter.upData(cardList);
        }
    }

    @Override
    public void getCardDetailSuccess(CardPayDetailBean bean,String cardNo,String cardName) {
        // A new popup view is inflated on every detail reply, so each tap builds a fresh popup
        // with its own list adapter.
        View view = View.inflate(getContext(),R.layout.pop_card_pay_detail,null);
        EasyPopup pop = EasyPopup.create(getContext())
                .setContentView(view);
        TextView tvNo=view.findViewById(R.id.tv_no);
        TextView btn_know=view.findViewById(R.id.tv_know);
        TextView tvTitle=view.findViewById(R.id.tv_title);
        btn_know.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                if (pop!=null){
                    pop.dismiss();
                }
            }
        });
        RecyclerView rv=view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new CardPayAdapter(getContext(),bean.getData()));
        // The number field is hidden, so the popup shows only the title and the detail list.
        tvNo.setVisibility(View.GONE);
        tvTitle.setText(cardName);
        // The sizes use integer arithmetic with the multiply done first. On a 1080 by 1920 screen
        // the popup is 1080*9/10 = 972 wide and 1920/2 = 960 high, anchored on the window's decor
        // view.
        pop.setWidth(ScreenUtils.getScreenWidth() * 9/10)
                .setHeight(ScreenUtils.getScreenHeight()/2)
                .setBackgroundDimEnable(true)
                .setDimValue(0.7f)
                .showAtAnchorView(getActivity().getWindow().getDecorView(),0,0);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (srl!=null){
            // finishRefresh is called only while the layout is actually refreshing, so hiding the
            // loader after other requests leaves the layout state alone.
            if(srl.getState()== RefreshState.Refreshing){
                srl.finishRefresh();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible posts the event; becoming hidden does nothing.
        if(isVisibleToUser){
            manageEvent();
        }
    }

    void manageEvent(){
        // Posts TYPE_SHOW_CARD_CONFIRM_BTN with false on the default EventBus.
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SHOW_CARD_CONFIRM_BTN,false));
    }
}
