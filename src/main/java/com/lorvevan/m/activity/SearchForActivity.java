/*
 * Runs a product search screen: typed text asks the presenter for suggestions, and each way of
 * submitting (enter key, search button, suggestion row, history chip, "queryParam" extra, pull to
 * refresh, sort options) leads to requestSearch. readyBeforeSearch resets paging first. The
 * presenter answers through getSearchFor, which replaces or appends to whichever list adapter is
 * active and stores the dingwei and buchong values to send with the next page. An empty first page
 * swaps in recommended goods. Add-to-cart taps play a fly-to-cart animation, and success posts an
 * event and refreshes the badge.
 */
package com.lorvevan.m.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.CategaryHomeAdapter;
import com.lorvevan.m.adapter.SearchForAdapter;
import com.lorvevan.m.adapter.StringAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.SearchForBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.SearchForPresenter;
import com.lorvevan.m.utils.KeybordUtil;
import com.lorvevan.m.utils.ListDataSave;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.SearchForView;
import com.lorvevan.m.widget.AutoNewLineLayout;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the SearchForView callbacks that the presenter calls with search, suggestion,
 * recommendation, cart and failure results.
 */
public class SearchForActivity extends BaseActivity<SearchForView, SearchForPresenter> implements SearchForView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_shop_num)
    TextView tvNum;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_op1)
    TextView tvOp1;
    @BindView(R.id.tv_op2)
    TextView tvOp2;
    @BindView(R.id.tv_op3)
    TextView tvOp3;
    @BindView(R.id.ll_op3)
    LinearLayout llOp3;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.ll_op)
    LinearLayout llOp;
    @BindView(R.id.root)
    RelativeLayout rlRoot;//用来做飞入购物车动画的
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Holds one chip per saved history entry; initHis rebuilds it from storage.
     */
    @BindView(R.id.ll_his)
    AutoNewLineLayout llHis;

    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;

    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.img_column)
    ImageView imgColumn;
    @BindView(R.id.ll_column)
    LinearLayout llColumn;
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    /**
     * Suggestion list, shown only while the search box has focus.
     */
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    /**
     * Recommended goods, shown inside scrollView when a search returns nothing.
     */
    @BindView(R.id.rv_push_goods)
    RecyclerView rvPushGoods;

    /**
     * Sort option 0 to 3, read by getSort and getType; tapping the third option switches between 2
     * and 3.
     */
    int opIndex = 0;
    /**
     * Page size sent with each request; getSearchFor's "fewer than 10" check for the last page
     * assumes this same value.
     */
    String sizes="10";
    /**
     * First fully visible item saved by changeAdapter so the new layout can scroll back to it.
     */
    int lastItemIndex=-1;

    /**
     * Search history, oldest first and capped at 20 entries by requestSearch.
     */
    private List<String> mSearchList;
    private ListDataSave mListDataSave;

    /**
     * adapter1 draws the one-column list and adapter2 the two-column staggered grid; each is
     * created lazily and reused.
     */
    private SearchForAdapter adapter1;
    private CategaryHomeAdapter adapter2;
    private CategaryHomeAdapter pushAdapter;
    private List<DataBean> listBeans;
    private String name;

    private QBadgeView mQBadgeView;
    private PathMeasure mPathMeasure;
    /**
     * Receives the x,y point that getPosTan finds on each animation frame.
     */
    private float[] mCurrentPosition = new float[2];
    private int i = 0;
    /**
     * Created together with their adapters in initAdapter1 and initAdapter2; changeAdapter relies
     * on both existing before it swaps.
     */
    StaggeredGridLayoutManager glm;
    LinearLayoutManager lm;
    StringAdapter helpAdapter;

    @Override
    protected SearchForPresenter initPresenter() {
        return new SearchForPresenter();
    }

    /**
     * Shows the back-to-top button once the previous scroll offset is past 2000 px; tapping it
     * hides the button and jumps to the top.
     */
    void initGoTop() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.logE("scroll", "" + oldScrollY);
                // Uses oldScrollY, so the button tracks the position from before this scroll step.
                if (oldScrollY > 2000) {
                    imgGoTop.setVisibility(View.VISIBLE);
                } else {
                    imgGoTop.setVisibility(View.GONE);
                }
            }
        });
        imgGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgGoTop.setVisibility(View.GONE);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    @Override
    protected void initView() {
        // searchRvHistory runs first so mListDataSave exists before any search can write history;
        // searchGoods then builds the default grid adapter.
        searchRvHistory();
        searchGoods();
        initGoTop(rvSearchList, imgGoTop);
        initRvHelp();
        initRvPushGood();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only text clears the suggestions instead of asking the
                // server.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    helpAdapter.upData(new ArrayList<>(), "");
                } else {
                    // The untrimmed text is sent; searchNoticeSuccess fills the list with the
                    // results.
                    if (mPresenter != null)
                        mPresenter.searchNotice(editable.toString());
                }
            }
        });
    }

    private void initRvPushGood() {
        pushAdapter = new CategaryHomeAdapter(new ArrayList<>(), this, true);
        // This local grid manager hides the field of the same name; the scroll listener below
        // resets span assignments on this one.
        StaggeredGridLayoutManager glm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
        };
        rvPushGoods.setLayoutManager(glm);
        rvPushGoods.setAdapter(pushAdapter);
        pushAdapter.setOnItemInsertClickListener(new CategaryHomeAdapter.OnInsertShopping() {
            @Override
            public void onItemInsert(DataBean bean, int position, ImageView img) {
                String token = SpUtil.getUser().getAppToken();
                // The animation runs before the token check, so it also plays when the user is
                // about to be sent to login.
                addCard(img);
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showCenterToast("请先登录");
                    startActivity(new Intent(SearchForActivity.this, LoginActivity.class));
                } else {
                    ArrayList<DataBean> beanList = new ArrayList<>();
                    beanList.add(bean);
                    mPresenter.getInsertShopping(beanList);
                }

            }
        });
        pushAdapter.setOnItemClick(new CategaryHomeAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(List<DataBean> list, int position) {
                Intent intent = new Intent(SearchForActivity.this, ParticularActivity.class);
                intent.putExtra("goodsid", list.get(position).getGoodsId());
                intent.putExtra("url", list.get(position).getGoodsDetails());
                intent.putExtra("format", list.get(position).getSpecsId());
                // The stored area path, empty by default, is appended to the detail string passed
                // as "goods_details".
                String areaidpaths = (String) SpUtil.getParam("areaidpath", "");
                intent.putExtra("goods_details", list.get(position).getGoodsDetails() + areaidpaths);
                startActivity(intent);
            }
        });
        rvPushGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes staggered spans whenever the scroll state changes, so items that
                // changed height get placed in the right column again.
                glm.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A non-empty "queryParam" extra fills the box and starts a search at once.
        String content = getIntent().getStringExtra("queryParam");
        if (!TextUtils.isEmpty(content)) {
            etSearch.setText(content);
            readyBeforeSearch();
        }
    }

    void initRvHelp() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        helpAdapter = new StringAdapter(this, new ArrayList<>());
        rvHelp.setAdapter(helpAdapter);
        rvHelp.setLayoutManager(lm);
        // Divider height is dp2px(1.0f) / 2, half a dp converted to pixels with integer division.
        rvHelp.addItemDecoration(new ColorDividerItemDecoration(Color.parseColor("#cccccc"), SystemUtil.dp2px(1.0f) / 2, false));

        helpAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                // setText also fires afterTextChanged, so a suggestion request goes out alongside
                // the search.
                etSearch.setText(s);
                readyBeforeSearch();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart may have changed on other screens, so the badge is re-read on every resume.
        getShopingData();
    }


    private void getShopingData() {
        initShopNum();
    }


    /**
     * 加入购物车成功
     */
    @Override
    public void addGoodSuccess(ArrayList<DataBean> dataBeanArrayList) {
        // Posts one add-success event per bean, then refreshes the badge once.
        for (DataBean bean : dataBeanArrayList) {
            sendAddGoodSuccessMsg(bean);
        }
        initShopNum();
    }

    @Override
    public void searchNoticeSuccess(List<String> strings, String word) {
        // A null or empty result leaves the current suggestions on screen.
        if (helpAdapter != null && strings != null && strings.size() > 0)
            helpAdapter.upData(strings, word);
    }

    /**
     * true means adapter1 in one column with lm; false, the starting state, means adapter2 in the
     * grid with glm.
     */
    boolean showOne = false;


    /**
     * Saves the first fully visible item of the current layout, flips showOne, creates the target
     * adapter on first use, swaps manager and adapter, then scrolls back. Example: the grid shows
     * item 7 first, so after switching, the list scrolls to 7.
     */
    synchronized void changeAdapter() {
        if (showOne) {
            // lm is set here because showOne becomes true only after initAdapter1 has run.
            lastItemIndex = lm.findFirstCompletelyVisibleItemPosition();
        } else {
            int[] itemsToShop = new int[2];
            // One slot per span in the two-column grid; the first column's position is kept.
            glm.findFirstCompletelyVisibleItemPositions(itemsToShop);
            lastItemIndex = itemsToShop[0];
        }
        showOne = !showOne;
        if (showOne) {
            imgColumn.setImageResource(R.mipmap.grid_2);
            if (adapter1 == null) {
                initAdapter1();
            }
            rvSearchList.setLayoutManager(lm);
            rvSearchList.setAdapter(adapter1);
        } else {
            imgColumn.setImageResource(R.mipmap.grid_1);
            if (adapter2 == null) {
                initAdapter2();
            }
            rvSearchList.setLayoutManager(glm);
            rvSearchList.setAdapter(adapter2);
            // Rebinds the items above the restore point after the grid adapter is attached again.
            if(lastItemIndex>0) adapter2.notifyItemRangeChanged(0, lastItemIndex);
        }
        // An index of 0 needs no scroll, and -1 (nothing fully visible) is skipped.
        if(lastItemIndex>0)  rvSearchList.scrollToPosition(lastItemIndex);
    }


    void initAdapter1() {
        adapter1 = new SearchForAdapter(listBeans, this);
        lm = new LinearLayoutManager(this);
        adapter1.setOnItemInsertClickListener(new SearchForAdapter.OnInsertShopping() {
            @Override
            public void onItemInsert(DataBean data, int position, ImageView img) {
                String token = SpUtil.getUser().getAppToken();
                // The list adapter checks login before the animation, so nothing flies when the
                // user is sent to login.
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showCenterToast("请先登录");
                    startActivity(new Intent(SearchForActivity.this, LoginActivity.class));
                    return;
                } else {
                    addCard(img);
                    ArrayList<DataBean> beanList = new ArrayList<>();
                    beanList.add(data);
                    mPresenter.getInsertShopping(beanList);
                }
            }
        });
    }

    void initAdapter2() {
        adapter2 = new CategaryHomeAdapter(listBeans, this, true);
        glm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
        };
        glm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        adapter2.setOnItemInsertClickListener(new CategaryHomeAdapter.OnInsertShopping() {
            @Override
            public void onItemInsert(DataBean bean, int position, ImageView img) {
                String token = SpUtil.getUser().getAppToken();
                addCard(img);
                if (TextUtils.isEmpty(token)) {
                    ToastUtil.showCenterToast("请先登录");
                    startActivity(new Intent(SearchForActivity.this, LoginActivity.class));
                } else {
                    ArrayList<DataBean> beanList = new ArrayList<>();
                    beanList.add(bean);
                    mPresenter.getInsertShopping(beanList);
                }

            }
        });
        adapter2.setOnItemClick(new CategaryHomeAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(List<DataBean> list, int position) {
                Intent intent = new Intent(SearchForActivity.this, ParticularActivity.class);
                intent.putExtra("goodsid", list.get(position).getGoodsId());
                intent.putExtra("url", list.get(position).getGoodsDetails());
                intent.putExtra("format", list.get(position).getSpecsId());
                String areaidpaths = (String) SpUtil.getParam("areaidpath", "");
                intent.putExtra("goods_details", list.get(position).getGoodsDetails() + areaidpaths);
                startActivity(intent);
            }
        });
        rvSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                glm.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }


    /**
     * 初始化购物车数量
     */
    private void initShopNum() {
        // Badge count is the size of MainActivity.goodIds; zero hides the badge, and null leaves
        // it unchanged.
        if (MainActivity.goodIds != null) {
            int num = MainActivity.goodIds.size();
            tvNum.setText(String.valueOf(num));
            tvNum.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
        }
    }


    //搜索列表
    private void searchGoods() {
        listBeans = new ArrayList<>();

        // The grid is the starting layout, matching showOne being false.
        initAdapter2();
        rvSearchList.setAdapter(adapter2);
        rvSearchList.setLayoutManager(glm);

        sm.setEnableLoadMore(true);
        sm.setEnableRefresh(true);
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // falsePage counts load-mores since the last reset, and page is the page index
                // sent to the server; requestListFail undoes both.
                falsePage++;
                page++;
                requestSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh restarts from page 0 with fresh dingwei and buchong values.
                readyBeforeSearch();
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ENTER key-up, so one press searches once; returning false lets
                // default key handling go on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(SearchForActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank text is ignored here silently, while the search button shows a toast.
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {

                    } else {
                        readyBeforeSearch();
                    }
                }
                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    readyBeforeSearch();
                } else {
                    ToastUtil.showCenterToast("请输入要搜索的商品");
                }
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // With focus the screen switches to editing: results and cart hide, and dismiss,
                // history and suggestions appear. History is rebuilt each time focus arrives.
                imgBack.setVisibility(b ? View.GONE : View.VISIBLE);
                rlShop.setVisibility(b ? View.GONE : View.VISIBLE);
                sm.setVisibility(b ? View.GONE : View.VISIBLE);
                tvDismiss.setVisibility(b ? View.VISIBLE : View.GONE);
                ll.setVisibility(b ? View.VISIBLE : View.GONE);
                rvHelp.setVisibility(b ? View.VISIBLE : View.GONE);
                if (b) {
                    initHis();
                }
            }
        });
    }

    /**
     * Starts a new search: closes the keyboard, shows the results layout and resets both counters
     * and the dingwei and buchong values, so the response replaces the list.
     */
    void readyBeforeSearch() {
        KeybordUtil.closeKeybord(this);
        // Also hides the recommendations and the sort bar; getSearchFor shows the bar again when
        // results arrive.
        initSearchStatusView();
        falsePage = 0;
        page = 0;
        dingwei = "0";
        buchong = "0";
        requestSearch();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // falsePage 0 means this request was a first page, so the refresh indicator ends;
        // otherwise the load-more indicator ends.
        if (falsePage == 0) {
            sm.finishRefresh();
        } else {
            sm.finishLoadMore();
        }

    }


    /**
     * Taken from each response and sent back with the next request; reset to "0" whenever a search
     * starts over.
     */
    String dingwei = "0";
    String buchong = "0";
    private int page = 0;


    public void requestSearch() {
        // Every path into a search passes through this blank check, including refresh and sort
        // changes.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.showCenterToast("请输入要搜索的内容");
            return;
        }
        if (mSearchList == null) {
            mSearchList = new ArrayList<>();
        }
        // A new term is appended, and at 20 entries the oldest (index 0) is dropped first, so the
        // count stays 20. A repeated term keeps its old position.
        if (!mSearchList.contains(etSearch.getText().toString().trim())) {
            if (mSearchList.size() >= 20) {
                mSearchList.remove(0);
            }
            mSearchList.add(etSearch.getText().toString().trim());
            // History is saved on each new term, before the request is sent.
            mListDataSave.setDataList("list_search", mSearchList);
        }

        // Sends trimmed text, page and size as strings, the dingwei and buchong values, and the
        // codes from the current option.
        mPresenter.getSearchFor(etSearch.getText().toString().trim(), page + "", sizes, dingwei, buchong, getSort(), getType());
    }

    /**
     * 按当前选项返回排序参数
     */
    int getSort() {
        // Maps option to sort code: 0 gives 0, 1 gives 2, and 2 or 3 give 1.
        int type;
        if (opIndex == 0) {
            type = 0;
        } else if (opIndex == 1) {
            type = 2;
        } else {
            type = 1;
        }
        return type;
    }

    /**
     * 按当前选项返回商品类型参数
     */
    int getType() {
        // Only option 2 sends type 1, so options 2 and 3 share sort code 1 and differ only in type
        // (1 versus 0).
        int type;
        if (opIndex == 2) {
            type = 1;
        } else {
            type = 0;
        }
        return type;
    }


    /**
     * 加入购物车成功消息事件
     */
    private void sendAddGoodSuccessMsg(DataBean bean) {
        // Carries the specs id so listeners can tell which item was added.
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_ADD_SHOP_SUCCESS, bean.getSpecsId()));
    }


    private void searchRvHistory() {
        //搜索历史
        mListDataSave = new ListDataSave(BaseApp.getInstance(), "search");
        // initHis below reads storage again and overwrites this value.
        mSearchList = mListDataSave.getDataList("list_search");
        initHis();
    }

    private void initHis() {
        // Re-reads storage each time, so the chips match what requestSearch last saved.
        mSearchList = getHistorySearch();
        llHis.removeAllViews();
        if (mSearchList != null) {
            for (String str : mSearchList) {
                // One chip per entry in stored order, oldest first.
                TextView textView = (TextView) View.inflate(this, R.layout.item_guige_tv, null);
                textView.setText(str);
                textView.setBackground(getResources().getDrawable(R.drawable.corner_4_solide_eaeaea));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each listener captures its own term, so a tap searches that exact text.
                        etSearch.setText(str);
                        readyBeforeSearch();
                    }
                });
                llHis.addView(textView);
            }
        }
    }

    private void initSearchStatusView() {
        imgBack.setVisibility(View.VISIBLE);//恢复后退或搜索按钮
        rlShop.setVisibility(View.VISIBLE);
        tvDismiss.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        sm.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        llOp.setVisibility(View.GONE);
        rvHelp.setVisibility(View.GONE);
    }


    @OnClick({R.id.img_back, R.id.tv_dismiss, R.id.img_delete, R.id.ll_column, R.id.tv_op1, R.id.tv_op2, R.id.ll_op3, R.id.rl_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.tv_dismiss:
                finish();
                break;
            case R.id.img_delete:
                // Clears storage and the in-memory list; initHis then reads storage again and
                // leaves no chips.
                mListDataSave.clearData();
                mSearchList.clear();
                initHis();
                break;
            case R.id.ll_column:
                changeAdapter();
                break;
            case R.id.tv_op1:
                // Tapping the active option does nothing; the third option instead switches
                // direction on every tap.
                if (opIndex == 0)
                    return;
                opIndex = 0;
                setOptionStyle();
                falsePage = 0;
                page = 0;
                dingwei = "0";
                buchong = "0";
                requestSearch();
                break;
            case R.id.tv_op2:
                if (opIndex == 1)
                    return;
                opIndex = 1;
                setOptionStyle();
                falsePage = 0;
                page = 0;
                dingwei = "0";
                buchong = "0";
                requestSearch();
                break;
            case R.id.ll_op3:
                if (opIndex == 2) {
                    opIndex = 3;
                } else {
                    opIndex = 2;
                }
                setOptionStyle();
                falsePage = 0;
                page = 0;
                dingwei = "0";
                buchong = "0";
                requestSearch();
                break;
            case R.id.rl_shop:
                // Opens the cart through the generic fragment host, naming the fragment by string.
                Intent intent1 = new Intent(this, SameToFragmentActivity.class);
                intent1.putExtra("fragment", "GouwuFragment");
                startActivity(intent1);
                break;
        }
    }


    //获取历史记录
    private List<String> getHistorySearch() {
        return mListDataSave.getDataList("list_search");
    }

    /**
     * Highlights the active option. The third option is highlighted for both 2 and 3, with an up
     * arrow for 2, a down arrow for 3 and a neutral arrow otherwise.
     */
    void setOptionStyle() {
        tvOp1.setTextColor(getResources().getColor(opIndex == 0 ? R.color.main2 : R.color.color525252));
        tvOp2.setTextColor(getResources().getColor(opIndex == 1 ? R.color.main2 : R.color.color525252));
        tvOp3.setTextColor(getResources().getColor(opIndex < 2 ? R.color.color525252 : R.color.main2));
        imgTop.setImageResource(opIndex == 2 ? R.mipmap.arr_sel_top : (opIndex == 3 ? R.mipmap.arr_sel_bot : R.mipmap.arr_unsel_nor));
    }

    /**
     * Load-more count since the last reset; 0 means the next response replaces the list.
     */
    private int falsePage = 0;

    @Override
    public void getSearchFor(SearchForBean searchForBean) {
        if (searchForBean != null && searchForBean.getData() != null) {
            // Saved so the next load-more request sends them back.
            dingwei = searchForBean.getData().getDingwei();
            buchong = searchForBean.getData().getBuchong();
            // A response reporting page 0 sets page to -1, so the next load-more increments it and
            // sends 0.
            if (searchForBean.getData().getPage() == 0) {
                page = -1;
            }
            if (searchForBean.getData().getList() != null) {
                // A first page replaces the list and shows the sort bar only when it has items;
                // later pages append. Either way the adapter is chosen by showOne.
                if (falsePage == 0) {
                    llOp.setVisibility(searchForBean.getData().getList().size() > 0 ? View.VISIBLE : View.GONE);
                    if (showOne) {
                        adapter1.upData(searchForBean.getData().getList());
                    } else {
                        adapter2.upData(searchForBean.getData().getList());
                    }
                } else {
                    if (showOne) {
                        adapter1.addList(searchForBean.getData().getList());
                    } else {
                        adapter2.addList(searchForBean.getData().getList());
                    }
                }
                // Fewer than 10 items is treated as the last page and turns off load-more; 10
                // items or more turns it back on.
                if (searchForBean.getData().getList().size() < 10) {
                    sm.setNoMoreData(true);
                } else {
                    sm.setNoMoreData(false);
                }
                // An empty first page swaps the results for recommendations. They are fetched only
                // while the recommendation adapter reports at most one item, so later empty
                // searches reuse the loaded list.
                if (searchForBean.getData().getList().size() == 0 && falsePage <= 0) {
                    sm.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    if(pushAdapter.getItemCount()<=1)
                       mPresenter.getPushGoods();
                }
            }
        }
    }

    @Override
    public void getPushGoodsSuccess(List<DataBean> data) {
        // An empty response keeps any recommendations already shown.
        if (data != null && data.size() > 0)
            pushAdapter.upData(data);
    }


    @Override
    public void setEtNoFocus() {
        // Moving focus to the container fires the focus listener with false, which brings back the
        // results layout.
        etSearch.clearFocus();
        searchRl.requestFocus();
    }

    @Override
    public void requestListFail() {
        // Undoes the increments a load-more made. Only falsePage is kept at 0 or above; for
        // example, a failed first page ends with page -1 and falsePage 0.
        page--;
        falsePage--;
        if (falsePage < 0) falsePage = 0;
    }

    @Override
    public void getGouwuSuccess(InquiryShopping gouwuBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_for;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    //添加动画（飞入购物车）
    private void addCard(final ImageView ig) {
        //设置动画
        final ImageView goods = new ImageView(this);
        goods.setImageDrawable(ig.getDrawable());
        // A 100x100 px copy of the tapped image is added to the root layout to carry the
        // animation.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        rlRoot.addView(goods, params);//在root根布局中添加飞入框
        //得到root布局坐标
        int[] rootLoc = new int[2];
        rlRoot.getLocationInWindow(rootLoc);
        //得到view的坐标
        int[] viewLoc = new int[2];
        ig.getLocationInWindow(viewLoc);
        //得到购物车坐标
        int[] shopLoc = new int[2];
        rlShop.getLocationInWindow(shopLoc);
        //路径起点的x,y
        float startX = viewLoc[0] - rootLoc[0] + (ig.getWidth() / 2);
        float startY = viewLoc[1] - rootLoc[1] + (ig.getHeight() / 2);
        //路径终点的x,y
        float endX = shopLoc[0] - rootLoc[0] + imgShop.getWidth() / 5;
        float endY = shopLoc[1] - rootLoc[1];
        //绘制贝塞尔曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the copy first moves
        // sideways and then bends toward the cart. Example: start (100,800) and end (600,50) give
        // control (350,800).
        float controllX = (startX + endX) / 2;
        float controllY = startY;
        path.quadTo(controllX, controllY, endX, endY);
        //属性动画
        mPathMeasure = new PathMeasure(path, false);
        // Animates distance along the curve from 0 to its full length over 1000 ms at constant
        // speed; each frame turns that distance back into a point.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);//mCurrentPosition此时就是当前的坐标
                // The copy was added at the root's origin with no offset, so its translation
                // equals the curve point.
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();//开始动画

        // When the animation ends, the counter i goes up and the copy is removed from the root
        // layout.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                i++;
                rlRoot.removeView(goods);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 消息接收
     */
    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        super.onMainEventBus(baseEvent);
        // Only the cart-count sync event is handled here, and it refreshes the badge.
        switch (baseEvent.typeCode) {
            case BaseEvent.TYPE_SYNC_SHOP_NUM://更新购物车数量
                initShopNum();
                break;
        }
    }

}
