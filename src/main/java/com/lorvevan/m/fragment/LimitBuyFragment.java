/*
 * Shows a list of goods for one party and scene, fetched through LimitBuyPresenter. newInstance
 * stores the two ids as arguments. initData reads them, together with the stored user's id, and
 * asks the presenter for goods. The presenter answers through the getGoods callback, which builds
 * the adapter and attaches it to the list. Tapping a good opens ParticularActivity for it.
 */
package com.lorvevan.m.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.stone.persistent.recyclerview.library.ChildRecyclerView;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.adapter.LimitBuyGoodAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.LimitBuyTabBean;
import com.lorvevan.m.bean.LimitGoods;
import com.lorvevan.m.listener.OnItemClickListener;
import com.lorvevan.m.presenter.LimitBuyPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.LimitBuyView;

public class LimitBuyFragment extends BaseFragment<LimitBuyView, LimitBuyPresenter> implements LimitBuyView {
    @BindView(R.id.rv)
    ChildRecyclerView rv;
    /**
     * These defaults hold only until initData overwrites partyId and scene from the arguments;
     * status keeps the last scene status received.
     */
    String partyId = "309";
    String scene = "";
    String userId = "";
    LimitBuyGoodAdapter adapter;
    String status = "抢购中";

    /**
     * Creating the fragment through this factory is needed, because initData reads both keys back
     * from getArguments without a null check.
     */
    public static LimitBuyFragment newInstance(String partyId, String scene) {
        Bundle bundle = new Bundle();
        bundle.putString("partyId", partyId);
        bundle.putString("scene", scene);

        LimitBuyFragment fragment = new LimitBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LimitBuyPresenter initPresenter() {
        return new LimitBuyPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_limit_buy;
    }

    @Override
    protected void initData() {
        this.partyId = getArguments().getString("partyId");
        this.scene = getArguments().getString("scene");
        userId = SpUtil.getUser().getId();
        if (mPresenter != null) {
            // Data is requested only when a presenter exists, and the result arrives later in
            // getGoods rather than as a return value.
            mPresenter.getGoods(partyId, scene, userId);
        }
    }


    @Override
    public void getTabDataSuccess(LimitBuyTabBean.DataBean result) {

    }

    @Override
    public void getGoods(LimitGoods.DataBean result) {
        if (result == null) {
            return;
        }

        if (result != null) {
            if (result.getGoodsData() != null) {
                status = result.getSceneInformation().getStatus();
                // The adapter's flag is true only when the scene status equals the same literal
                // that status starts with. The adapter and a new layout manager are rebuilt on
                // every callback.
                adapter = new LimitBuyGoodAdapter(getActivity(), result.getGoodsData(), "抢购中".equals(status));
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter.setOnItemClickListener(new OnItemClickListener<LimitGoods.DataBean.Good>() {
                    @Override
                    public void onItemClick(LimitGoods.DataBean.Good item, int position) {
                        // The good's id, detail link and specs id go in under the extra keys
                        // goodsid, url and format.
                        Intent intent = new Intent(getActivity(), ParticularActivity.class);
                        intent.putExtra("goodsid", item.getGoodsId());
                        intent.putExtra("url", item.getGoodsDetails());
                        intent.putExtra("format", item.getSpecsId());
                        startActivity(intent);
                    }
                });
                rv.setAdapter(adapter);
            }
        }
    }
}
