/*
 * Shows the goods of one set meal in a two-column staggered grid. The meal and a can-buy flag
 * arrive as fragment arguments through `newInstance`. On load, every item's quantity is reset to 1
 * and a `YXGoodAdapter` is built with the meal's selection count and its repeat and select-less
 * rules. The adapter holds the selection state, which callers read through `getSelectGoods`. It is
 * also updated by `TYPE_ADD_YX_GOODS` events whose payload is a string.
 */
package com.lorvevan.m.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.YXGoodAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.YXGoodBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseFragment<EmptyView, EmptyPresenter> implements EmptyView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    YXGoodAdapter mAdapter;

    /**
     * Comes from the `data` argument. It stays null if that argument was absent.
     */
    YXGoodBean.Data.SetMeals setMeals;


    /**
     * The fragment expects to be created here, because `initData` reads the `data` and `canBuy`
     * arguments without a null check on the bundle.
     */
    public static GoodsFragment newInstance(YXGoodBean.Data.SetMeals setMeals, boolean b) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", setMeals);
        bundle.putBoolean("canBuy", b);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_rv;
    }

    @Override
    protected void initData() {
        setMeals = getArguments().getParcelable("data");
        boolean canBuy = getArguments().getBoolean("canBuy");
        if (setMeals != null) {
            // The adapter is created only when the meal has at least one goods item. Otherwise the
            // list stays empty and `mAdapter` stays null.
            if (setMeals.getGoodsDetail() != null && setMeals.getGoodsDetail().size() > 0) {
                for (YXGoodBean.Data.SetMeals.GoodsDetail goodsDetail : setMeals.getGoodsDetail()) {
                    // Starts every item at quantity 1. This changes the detail objects held by the
                    // restored meal.
                    goodsDetail.setNum(1);
                }
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // The meal's integer flags become booleans only when they equal 1, so any other
                // value counts as false.
                mAdapter = new YXGoodAdapter(getActivity(), setMeals.getGoodsDetail(), setMeals.getSelNums(), setMeals.getIsRepeat() == 1, setMeals.getIsSelLess() == 1, canBuy);
                rv.setAdapter(mAdapter);
                rv.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    protected void initView() {
        // The refresh layout is used only as a container here, with both pull-to-refresh and
        // load-more turned off.
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
    }

    public List<YXGoodBean.Data.SetMeals.GoodsDetail> getSelectGoods() {
        List<YXGoodBean.Data.SetMeals.GoodsDetail> list = new ArrayList<>();
        // Returns a new empty list when no adapter was built, so callers never get null from here.
        if (mAdapter != null) {
            list = mAdapter.getSelectGoods();
        }
        return list;
    }

    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        super.onMainEventBus(baseEvent);
        if (baseEvent.typeCode == BaseEvent.TYPE_ADD_YX_GOODS) {
            if (mAdapter != null) {
                // The payload is cast to a string for the adapter. The event is ignored when this
                // meal had no goods.
                mAdapter.addYXGoodSelect((String) baseEvent.data);
            }
        }
    }
}
