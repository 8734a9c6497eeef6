/*
 * Shows a two-level product category browser. It keeps a search bar, a horizontal first-level tab
 * strip, a vertical second-level tab list and a child goods page. The presenter's category
 * response fills `datas`, which builds the first-level tabs. Selecting one of those tabs rebuilds
 * the second-level tabs from that entry's `appCategoryList`. Each second-level choice posts a
 * `TYPE_REFRESH_FENLEI` event on EventBus for the goods page. A grid popup offers another way to
 * jump between first-level categories, and `TYPE_FENLEI_UP_OR_DOWN` events move the second-level
 * selection by a signed step.
 */
package com.lorvevan.m.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.SearchForActivity;
import com.lorvevan.m.adapter.PopCateAdapter;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.base.FenLeiBean;
import com.lorvevan.m.bean.CategaryFenleiIdBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.ClassifyItemPresenter;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.ClassifyItemView;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.QTabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class FenLeiFragment extends BaseFragment<ClassifyItemView, ClassifyItemPresenter> implements ClassifyItemView {
    @BindView(R.id.root)
    LinearLayout llRoot;

    @BindView(R.id.img_qr)
    ImageView imgQr;

    @BindView(R.id.rl_search)
    View rlSearch;

    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.femlei_vtl)
    VerticalTabLayout secondTab;

    @BindView(R.id.tab)
    TabLayout firstTab;

    @BindView(R.id.tv_arr)
    TextView tvArr;

    @BindView(R.id.container)
    FrameLayout container;

    private FragmentManager mManager;

    /**
     * First-level categories from the latest response, in the same order as the `firstTab` tabs,
     * so a tab position indexes straight into this list. It stays null until `getFenLeiSuccess`
     * runs.
     */
    private List<FenLeiBean.FenLei> datas;

    public FenLeiFragment() {
    }

    @Override
    protected ClassifyItemPresenter initPresenter() {
        return new ClassifyItemPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fenlei;
    }

    @Override
    protected int getRootId() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlSearch.getLayoutParams();
        // Adds `statusBarH` to the 10dp top margin so the search bar sits below the status bar.
        // The left and right margins stay at 10dp.
        layoutParams.setMargins(SystemUtil.dp2px(10), statusBarH + SystemUtil.dp2px(10), SystemUtil.dp2px(10), 0);
        rlSearch.setLayoutParams(layoutParams);
        return 0;
    }

    @Override
    protected void initView() {
        imgQr.setVisibility(View.GONE);
        // With focus disabled, a tap on the field reaches `onClick` and opens the search screen
        // instead of a keyboard.
        et.setFocusable(false);

        mManager = getChildFragmentManager();
        // After the fragment is recreated, the child manager has already restored the goods page
        // into the container, so adding it again would stack a duplicate.
        if (mManager.findFragmentById(R.id.container) == null) {
            FragmentTransaction transaction = mManager.beginTransaction();
            //添加分类细节页面
            transaction.add(R.id.container, ClassifyItemFragment.newInstance());
            transaction.commit();
        }
    }

    @Override
    protected void initData() {
        mPresenter.getFenleiVtab();
    }

    @Override
    protected void initListener() {
        // Swaps the custom tab view's styling between highlighted drawables and plain white/grey.
        // On selection it also rebuilds the second level for the new first-level position.
        firstTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                FrameLayout frameLayout = customView.findViewById(R.id.fl);
                TextView textView = customView.findViewById(R.id.tv);
                frameLayout.setBackground(getContext().getResources().getDrawable(R.drawable.c_21_st_main));
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.c_9_mian));
                initSecondCate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                FrameLayout frameLayout = customView.findViewById(R.id.fl);
                TextView textView = customView.findViewById(R.id.tv);
                frameLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                textView.setTextColor(Color.parseColor("#666666"));
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        secondTab.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Reads the sub-categories of the first-level entry currently selected. These
                // align index for index with the vertical tabs.
                List<FenLeiBean.FenLei> appCategoryList = datas.get(firstTab.getSelectedTabPosition()).getAppCategoryList();
                if (appCategoryList != null && appCategoryList.size() > 0) {
                    //切换二级菜单
                    initGoods();
                }
                // Restyles every tab around the new selection: the one just above gets
                // `tab_background3`, the one just below gets `tab_background2`, and the rest,
                // including the selected tab, get `tab_background`. For example, selecting
                // position 2 of 5 gives tab 1 `background3`, tab 3 `background2`, and tabs 0, 2
                // and 4 the default.
                for (int i = 0; i < appCategoryList.size(); i++) {
                    if (i == position - 1) {
                        secondTab.getTabAt(i).setBackground(getResources().getDrawable(R.drawable.tab_background3));
                    } else if (i == position + 1) {
                        secondTab.getTabAt(i).setBackground(getResources().getDrawable(R.drawable.tab_background2));
                    } else {
                        secondTab.getTabAt(i).setBackground(getResources().getDrawable(R.drawable.tab_background));
                    }
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
    }

    @OnClick({R.id.rl_search, R.id.et, R.id.tv_arr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
            case R.id.et:
                // The search bar and its text field both lead to the same search screen.
                startActivity(new Intent(getContext(), SearchForActivity.class));
                break;
            case R.id.tv_arr:
                popCate();
                break;
        }
    }

    void popCate() {
        // There is nothing to show before the first category response arrives, so the popup is
        // skipped.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_cate, null);
        //创建pop
        EasyPopup catePop = EasyPopup.create(getContext())
                .setContentView(popView)
                .setWidth(ScreenUtils.getScreenWidth())
                .setHeight(llRoot.getHeight() - rlSearch.getHeight() - statusBarH - SystemUtil.dp2px(10))
                .apply();

        RecyclerView rv = popView.findViewById(R.id.rv);
        LinearLayout llDis = popView.findViewById(R.id.ll_dis);
        View viewDis = popView.findViewById(R.id.view);
        // Both the bottom strip and the backdrop view close the popup.
        llDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catePop.dismiss();
            }
        });
        viewDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catePop.dismiss();
            }
        });

        // Passes the current first-level category id so the adapter can mark the active entry.
        PopCateAdapter adapter = new PopCateAdapter(getContext(), datas, datas.get(firstTab.getSelectedTabPosition()).getCategoryId());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<FenLeiBean.FenLei>() {
            @Override
            public void onItemClick(FenLeiBean.FenLei fenLei, int position) {
                // The adapter position equals the tab index because both come from `datas` in the
                // same order. Selecting the tab fires `onTabSelected`, which rebuilds the second
                // level.
                catePop.dismiss();
                //切换一级分类
                firstTab.getTabAt(position).select();
            }
        });
        // Shows first-level categories five per row.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rv.setAdapter(adapter);
        catePop.showAsDropDown(rlSearch, 0, 0);
    }

    @Override
    public void requestListFail() {

    }

    @Override
    public void getFenLeiSuccess(FenLeiBean fenLeiBean) {
        // Clears old tabs first so a repeated response does not append a second set.
        firstTab.removeAllTabs();
        datas = fenLeiBean.getData();
        if (datas != null && datas.size() != 0) {
            for (FenLeiBean.FenLei fenLei : datas) {
                TabLayout.Tab tab = firstTab.newTab();
                View tabView = getTabView(fenLei);
                firstTab.addTab(tab.setCustomView(tabView));
            }
            //设置默认的页面
            firstTab.getTabAt(0).select();
            //根据第一级目录，初始化第二级目录
            initSecondCate();
            // The category popup opens as soon as data loads.
            popCate();
        }
    }

    View getTabView(FenLeiBean.FenLei fenLei) {
        // Builds the custom view for a first-level tab: its name, plus its image loaded by URL
        // with `img_default` passed for both fallback drawables. The selection listener later
        // restyles its `fl` and `tv` children.
        View view = View.inflate(getContext(), R.layout.item_pop_cate, null);
        TextView tv = view.findViewById(R.id.tv);
        ImageView img = view.findViewById(R.id.img);
        tv.setText(fenLei.getName());
        GlideUtil.loadUrlImageNoAddType(R.mipmap.img_default, R.mipmap.img_default, fenLei.getImg(), img, getContext());
        return view;
    }

    /**
     * 初始化二级分类
     */
    private void initSecondCate() {
        // Drops the previous first-level entry's tabs before adding the new ones.
        secondTab.removeAllTabs();
        secondTab.setTabMode(VerticalTabLayout.TAB_MODE_SCROLLABLE);
        secondTab.setTabHeight((int) getResources().getDimension(R.dimen.dp_43));
        List<FenLeiBean.FenLei> appCategoryList = datas.get(firstTab.getSelectedTabPosition()).getAppCategoryList();
        // A missing sub-category list is treated as empty, giving no tabs and no goods request.
        if (appCategoryList == null) {
            appCategoryList = new ArrayList<>();
        }
        for (int i = 0; i < appCategoryList.size(); i++) {
            // Each tab's title is 12sp text, with `main2` and `color666` as its two colours.
            ITabView.TabTitle title = new ITabView.TabTitle.Builder()
                    .setContent(appCategoryList.get(i).getName())//设置内容
                    .setTextColor(getActivity().getResources().getColor(R.color.main2), getActivity().getResources().getColor(R.color.color666))//设置文本颜色
                    .setTextSize(12)
                    .build();

            ITabView.TabIcon icon = new ITabView.TabIcon.Builder()
                    .setIcon(R.mipmap.line_c, 0)
                    .setIconGravity(Gravity.START)//设置icon方位
                    .setIconMargin(SystemUtil.dp2px(6))//设置图片和文字之间的空白
                    .setIconSize(SystemUtil.dp2px(2), SystemUtil.dp2px(10))//设置icon大小
                    .build();

            //使用QTabView构造出一个自定义属性的Tab
            QTabView qTabView = new QTabView(getContext())
                    .setTitle(title)//设置title
                    .setIcon(icon)//设置icon
                    .setBackground(R.drawable.tab_background);//设置背景
            secondTab.addTab(qTabView);
        }
        // When the list is empty, nothing is selected and no refresh event is posted, so the goods
        // page keeps its previous content.
        if (appCategoryList.size() > 0) {
            //切换二级分类的时候，默认选中第一个
            secondTab.setTabSelected(0);
            // initGoods posts the category-refresh event with two values: the sub-category id
            // parsed by Integer.valueOf, and whether the selected tab is the last one. A
            // non-numeric id throws NumberFormatException.
            initGoods();
        }
    }

    /**
     * 请求第二级分类下的商品
     */
    private void initGoods() {
        //更新商品相关
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_FENLEI, Integer.valueOf(datas.get(firstTab.getSelectedTabPosition()).getAppCategoryList().get(secondTab.getSelectedTabPosition()).getCategoryId()), secondTab.getSelectedTabPosition() == datas.get(firstTab.getSelectedTabPosition()).getAppCategoryList().size() - 1));
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        // The event data is a signed step such as 1 or -1, applied to the current second-level
        // index.
        if (event.typeCode == BaseEvent.TYPE_FENLEI_UP_OR_DOWN) {
            int i = (int) event.data;
            // The move happens only if the target stays inside the sub-category list. For example,
            // at index 0 a step of -1 is ignored, while at index 2 of 4 a step of 1 selects index
            // 3 and refreshes the goods.
            if (secondTab.getSelectedTabPosition() + i >= 0 && secondTab.getSelectedTabPosition() + i < datas.get(firstTab.getSelectedTabPosition()).getAppCategoryList().size()) {
                secondTab.setTabSelected(secondTab.getSelectedTabPosition() + i);
                initGoods();
            }
        }
    }

    @Override
    public void getClassifyChild(CategaryFenleiIdBean categaryFenleiIdBean, int code) {
    }
}
