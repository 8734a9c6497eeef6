/*
 * Declares the order screen that shows all orders; it builds an EmptyPresenter, inflates
 * fragment_all, and loads no data yet, since initData and toastShort are empty.
 */
package com.lorvevan.m.fragment.dingdanchild;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.view.EmptyView;

import java.util.ArrayList;

/*
 *
 * 全部订单
 *
 */
public class AllFragment extends BaseFragment<EmptyView, EmptyPresenter> implements EmptyView {
    /**
     * ButterKnife fills this from dingdan_all_rv once AllFragment_ViewBinding runs against the
     * inflated layout.
     */
    @BindView(R.id.dingdan_all_rv)
    RecyclerView dingdanAllRv;
    private ArrayList<String> strings;
    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    public void toastShort(String s) {

    }
}
