/*
 * Builds a home page as a RecyclerView of mixed sections, one per PartyItem in datas.
 * getItemViewType turns an item's partyType and typeValue, and for specials the number of entries
 * in its party payload, into a view type. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder recomputes the type and passes the payload, re-parsed from JSON
 * into the needed bean class, to one set* method. Pager sections share resetPagerCallback so a
 * recycled ViewPager2 keeps a single page callback. clear() stops the last bound banner and
 * empties the list.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.LimitBuyActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.bean.NewHomeBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.fragment.CategaryHomeChildFragment;
import com.lorvevan.m.fragment.LimitBuyFragment;
import com.lorvevan.m.fragment.SortGoodsFragment;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.RouterUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.TextStringUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeAdapter extends BaseRlvAdapter {

    /**
     * Plain types mirror partyType values and composite ones are derived in getItemViewType.
     * Underscored literals are ordinary ints: 6_01 is 601, 13_1 is 131, 10_02 is 1002.
     */
    static final int ITEM_TYPE_BANNER = 1;
    static final int ITEM_TYPE_FUNC = 2;
    static final int ITEM_TYPE_ACTIVITY = 3;
    static final int ITEM_TYPE_QIANGGOU = 4;
    static final int ITEM_TYPE_TUANGOU = 5;
    /**
     * A partyType of 6 never reaches the switches as 6, because getItemViewType replaces it with
     * 600 plus the entry count.
     */
    static final int ITEM_TYPE_SPE = 6;
    /**
     * 600 plus one entry; 603 and 604 below are the three- and four-entry specials, and any other
     * count, such as two or five, has no case of its own.
     */
    static final int ITEM_TYPE_SPE1 = 6_01;
    static final int ITEM_TYPE_SPE3 = 6_03;
    static final int ITEM_TYPE_SPE4 = 6_04;
    static final int ITEM_TYPE_GOODSCATE = 7;
    static final int ITEM_TYPE_MANJIAN = 8;
    static final int ITEM_TYPE_JIFENDUIHUAN = 9;
    static final int ITEM_TYPE_GOODACTIVITY = 10;
    static final int ITEM_TYPE_TITLE = 11;
    static final int ITEM_TYPE_SPE_MORE = 12;
    /**
     * Like 6, a partyType of 13 is always replaced: typeValue "1" gives 131, "2" gives 132, and
     * anything else, null included, gives 133.
     */
    static final int ITEM_TYPE_HOT_GOOD = 13;
    static final int ITEM_TYPE_HOT_GOOD_3 = 13_1;
    static final int ITEM_TYPE_HOT_GOOD_MORE = 13_2;
    static final int ITEM_TYPE_HOT_GOOD_MORE_65 = 13_3;
    static final int ITEM_TYPE_LABA = 14;
    /**
     * Derived from partyType 10 with typeValue "2"; it gets a single-fragment pager instead of the
     * tabbed GoodHolder.
     */
    static final int ITEM_TYPE_GOOD_SORT = 10_02;
    /**
     * Accent for selected category tabs when color is empty; the constructor replaces it with a
     * non-empty homeStyle main color. It must be a string Color.parseColor accepts.
     */
    String mainColor = "#35CD9C";
    /**
     * Page color from the caller: when non-empty it overrides mainColor for tab text, it is handed
     * to SortGoodsFragment, and the exact value "#000000" stops banner page changes from posting
     * background events.
     */
    String color = "";
    private Context mContext;
    /**
     * The caller's list, stored without copying, so clear() empties it for the caller too.
     */
    List<NewHomeBean.Data.PartyItem> datas;
    HomeBean.DataBean.HomeStyle homeStyle;
    /**
     * Banner from the most recent setBanner call; clear() stops only this one.
     */
    Banner mBanner;
    FragmentManager fm;

    /**
     * Only homeStyle's main color is read here; homeStyle itself is kept for the ydb and activity
     * images that setTab passes to each category fragment, and may be null.
     */
    public HomeAdapter(List<NewHomeBean.Data.PartyItem> datas, Context context, FragmentManager fm, HomeBean.DataBean.HomeStyle homeStyle, String color, ImageView imgBg) {
        this.datas = datas;
        this.mContext = context;
        this.fm = fm;
        this.homeStyle = homeStyle;
        if (homeStyle != null && !TextUtils.isEmpty(homeStyle.getMainColor())) {
            this.mainColor = homeStyle.getMainColor();
        }
        this.color = color;
        this.imgBg = imgBg;
    }


    /**
     * Called by RecyclerView and again inside onBindViewHolder, so it must give the same answer
     * for the same item each time; it re-serializes the payload on every call. Example: partyType
     * "6" whose party holds three entries gives 6 * 100 + 3 = 603, which onCreateViewHolder maps
     * to SpecHolder3.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // A missing or non-numeric partyType throws inside parseInt; the exception is logged and
        // type stays 0, which ends in a BannerHolder bound through setBanner(null, ...).
        try {
            type = Integer.parseInt(datas.get(position).getPartyType());
        } catch (Exception e) {
            Logger.logE("exception", e.getMessage());
        }
        if (type == ITEM_TYPE_SPE) {
            // Counts the entries by round-tripping getParty() through fastjson into SpecialBeanX
            // objects; only the list size is used here.
            type = type * 100 + JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty()), HomeBean.DataBean.SpecialBeanX.class).size();
        }
        if (type == ITEM_TYPE_HOT_GOOD)
            if ("1".equals(datas.get(position).getTypeValue())) type = ITEM_TYPE_HOT_GOOD_3;
            else if ("2".equals(datas.get(position).getTypeValue())) type = ITEM_TYPE_HOT_GOOD_MORE;
            else type = ITEM_TYPE_HOT_GOOD_MORE_65;
        // Only typeValue "2" splits off. Every other such item stays ITEM_TYPE_GOODACTIVITY.
        if (type == ITEM_TYPE_GOODACTIVITY && "2".equals(datas.get(position).getTypeValue()))
            type = ITEM_TYPE_GOOD_SORT;
        return type;
    }


    /**
     * Each case must create the holder class that onBindViewHolder casts to for the same type, or
     * binding throws ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case ITEM_TYPE_BANNER:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.home_banner, parent, false);
                holder = new BannerHolder(itemView);
                break;
            case ITEM_TYPE_FUNC:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.home_func, parent, false);
                holder = new FuncHolder(itemView);
                break;
            case ITEM_TYPE_SPE1:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.home_spec, parent, false);
                holder = new SpecHolder(itemView);
                break;
            case ITEM_TYPE_HOT_GOOD_3:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_hot_good_3, parent, false);
                holder = new HotGoodHolder3(itemView);
                break;
            // Both wide hot goods variants share the home_spec layout and one holder class;
            // setHotGoodMor styles them apart using the type.
            case ITEM_TYPE_HOT_GOOD_MORE:
            case ITEM_TYPE_HOT_GOOD_MORE_65:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.home_spec, parent, false);
                holder = new HotGoodHolder(itemView);
                break;
            case ITEM_TYPE_SPE3:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_3special, parent, false);
                holder = new SpecHolder3(itemView);
                break;
            case ITEM_TYPE_SPE4:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.home_spec4, parent, false);
                holder = new SpecHolder4(itemView);
                break;
            case ITEM_TYPE_GOODACTIVITY:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.home_good, parent, false);
                holder = new GoodHolder(itemView);
                break;
            case ITEM_TYPE_LABA:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.home_laba, parent, false);
                holder = new LabaHolder(itemView);
                break;
            case ITEM_TYPE_GOOD_SORT:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_sort_goods, parent, false);
                holder = new SortGoodHolder(itemView);
                break;
            default:
                // unknown types fall back to a banner holder
                itemView = LayoutInflater.from(mContext).inflate(R.layout.home_banner, parent, false);
                holder = new BannerHolder(itemView);
                break;
        }

        return holder;
    }

    /**
     * The type is recomputed from datas instead of read from the holder, so datas must not change
     * between creation and binding without a notify call, or a cast below meets another holder
     * class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_TYPE_BANNER:
                BannerHolder bannerHolder = (BannerHolder) holder;
                // Each BannerBean carries the image URL, the click target and the optional start
                // and end colors that setBanner reads.
                setBanner(JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty()), HomeBean.DataBean.BannerBean.class)
                        , bannerHolder.banner);
                break;
            case ITEM_TYPE_FUNC:
                FuncHolder funcHolder = (FuncHolder) holder;
                setFunction(JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty()), HomeBean.DataBean.FunctionBean.class)
                        , funcHolder.rvFunc);
                break;
            case ITEM_TYPE_SPE1:
                List<HomeBean.DataBean.SpecialBeanX> specs = JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty()), HomeBean.DataBean.SpecialBeanX.class);
                // For type 601 getItemViewType counted exactly one entry, so setSpecial is the
                // branch that runs, and SpecHolder is the holder onCreateViewHolder makes for 601.
                if (1 == specs.size()) {
                    setSpecial(specs, ((SpecHolder) holder).rvSpec);
                } else if (3 == specs.size())
                    setSpecial3(specs, (SpecHolder3) holder);
                else {
                    setSpecial4(specs, ((SpecHolder4) holder).rvSpec);
                }
                break;
            case ITEM_TYPE_SPE3:
                setSpecial3(JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty()), HomeBean.DataBean.SpecialBeanX.class)
                        , (SpecHolder3) holder);
                break;
            case ITEM_TYPE_SPE4:
                setSpecial4(JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty()), HomeBean.DataBean.SpecialBeanX.class)
                        , ((SpecHolder4) holder).rvSpec);
                break;
            case ITEM_TYPE_HOT_GOOD_MORE:
            case ITEM_TYPE_HOT_GOOD_MORE_65:
                HotGoodHolder hotHolder2 = (HotGoodHolder) holder;
                setHotGoodMor(JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty())
                        , HomeBean.DataBean.SpecialBeanX.class)
                        , hotHolder2, getItemViewType(position));
                break;
            case ITEM_TYPE_HOT_GOOD_3:
                HotGoodHolder3 hotHolder3 = (HotGoodHolder3) holder;
                setHotGood3(JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty())
                        , HomeBean.DataBean.SpecialBeanX.class)
                        , hotHolder3);
                break;
            case ITEM_TYPE_GOODACTIVITY:
                GoodHolder goodHolder = (GoodHolder) holder;

                if ("6".equals(datas.get(position).getTypeValue())) {//限时抢购
                    // typeValue "6" builds tabs that show a status text beside each name, with one
                    // LimitBuyFragment per category.
                    setLimitBuy(JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty()), HomeBean.DataBean.CategoryBean.class)
                            , goodHolder.tab, goodHolder.vp);

                } else {
                    // The llAll row, whose click opens the category popup built in setTab, is
                    // shown only for typeValue "3"; setTab attaches its click listener either way.
                    if ("3".equals(datas.get(position).getTypeValue())) {
                        goodHolder.llAll.setVisibility(View.VISIBLE);
                    } else {
                        goodHolder.llAll.setVisibility(View.GONE);
                    }
                    setTab(JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty()), HomeBean.DataBean.CategoryBean.class)
                            , goodHolder.tab, goodHolder.vp, goodHolder.llAll);


                }
                break;
            case ITEM_TYPE_LABA:
                LabaHolder labaHolder = (LabaHolder) holder;
                // Reads the item's content string, not its party payload.
                setLaba(datas.get(position).getContent(), labaHolder);
                break;
            case ITEM_TYPE_GOOD_SORT:
                SortGoodHolder sortHolder = (SortGoodHolder) holder;
                setSortHolder(JSONArray.parseArray(JSON.toJSONString(datas.get(position).getParty()), HomeBean.DataBean.SpecialBeanX.class)
                        , sortHolder);
                break;
            default:
                // Default holders are BannerHolder, so they get a banner with no images: setBanner
                // skips the image setup for a null list but still attaches both listeners.
                setBanner(null, ((BannerHolder) holder).banner);
                break;
        }
    }

    /**
     * Sizes the tips text to the app screen width minus 24dp and shows content, or an empty string
     * when content is null or empty, so a recycled holder loses its previous text.
     */
    private void setLaba(String content, LabaHolder holder) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tvTips.getLayoutParams();
        holder.tvTips.setWidth(ScreenUtils.getAppScreenWidth() - SystemUtil.dp2px(24));
        holder.tvTips.setText(TextUtils.isEmpty(content) ? "" : content);
        holder.tvTips.requestFocus();
    }

    /**
     * Builds a pager with one SortGoodsFragment for the first entry's partyId, turned into a
     * string by concatenation, plus the page color. The list must hold at least one entry, and
     * mContext must be a FragmentActivity for the cast below.
     */
    private void setSortHolder(List<HomeBean.DataBean.SpecialBeanX> list, SortGoodHolder holder) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SortGoodsFragment.newInstance(list.get(0).getPartyId() + "", color));
        BaseFragmentAdapter2 adapter = new BaseFragmentAdapter2<>((FragmentActivity) mContext, fragments);
        holder.vp.setAdapter(adapter);
    }

    /**
     * 限时抢购
     */
    private void setLimitBuy(List<HomeBean.DataBean.CategoryBean> category, TabLayout tabLayout, ViewPager2 vp) {
        // Fixes the tab strip height at 70dp so each custom tab has room for both its name and its
        // status.
        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        layoutParams.height = SystemUtil.dp2px(70);
        tabLayout.setLayoutParams(layoutParams);

        List<Fragment> fragments = new ArrayList<>();
        // A recycled holder still carries the previous bind's tabs and listener, so both are
        // removed before new tabs are added.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        List<String> titles = new ArrayList<>();
        // Tab i, fragment i and title i are added together, so tab positions and pager pages stay
        // index-aligned; the listeners below map one to the other by that index.
        for (int i = 0; i < category.size(); i++) {
            View tabView = View.inflate(mContext, R.layout.tab_limit_buy, null);
            TextView tv = tabView.findViewById(R.id.tab);
            TextView status = tabView.findViewById(R.id.status);
            tv.setText(category.get(i).getPartyName());
            status.setText(category.get(i).getPartyStatus());
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
            fragments.add(LimitBuyFragment.newInstance(category.get(i).getPartyId(), category.get(i).getPartyName()));
            titles.add(category.get(i).getPartyName());
        }
        // Selecting a tab moves the pager and paints the tab with #FE2C2A text and a white status
        // on the corner_7 drawable; unselecting restores #333333 text and a transparent status
        // background.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                // This fires onPageSelected below, which selects this same tab again; TabLayout
                // treats selecting the already-selected tab as a reselection, so the two-way sync
                // does not loop.
                vp.setCurrentItem(tab.getPosition());


                if (tabView != null) {
                    TextView tv = tabView.findViewById(R.id.tab);
                    TextView status = tabView.findViewById(R.id.status);


                    tv.setTextColor(Color.parseColor("#FE2C2A"));
                    status.setTextColor(Color.parseColor("#ffffff"));
                    status.setBackground(mContext.getResources().getDrawable(R.drawable.corner_7_solid_efe0e1));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();

                if (tabView != null) {
                    TextView tv = tabView.findViewById(R.id.tab);
                    TextView status = tabView.findViewById(R.id.status);


                    tv.setTextColor(Color.parseColor("#333333"));
                    status.setTextColor(Color.parseColor("#333333"));
                    status.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                }
            }

            // Repeats the selected styling because TabLayout selects the first tab as it is added,
            // before this listener exists; the select() at the end of the method therefore arrives
            // here as a reselection, and this is what paints tab 0.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();

                if (tabView != null) {
                    TextView tv = tabView.findViewById(R.id.tab);
                    TextView status = tabView.findViewById(R.id.status);


                    tv.setTextColor(Color.parseColor("#FE2C2A"));
                    status.setTextColor(Color.parseColor("#ffffff"));
                    status.setBackground(mContext.getResources().getDrawable(R.drawable.corner_7_solid_efe0e1));
                }
            }
        });

        // Goes through resetPagerCallback so the callback from an earlier bind of this pager is
        // removed first; swiping to a page selects the tab with the same index.
        resetPagerCallback(vp, new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        BaseFragmentAdapter2 adapter = new BaseFragmentAdapter2<>((FragmentActivity) mContext, fragments);
        vp.setAdapter(adapter);
        // A zero indicator height hides the underline, leaving the custom tab views to show the
        // selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Guards the empty case, where getTabAt(0) would return null.
        if (fragments.size() > 0) {
            tabLayout.getTabAt(0).select();
        }
    }


    /**
     * Shows the first special's goods as a horizontal list titled with its partyName; any further
     * entries in specs are ignored. Type 133 only gets an 8dp inner padding on left, right and
     * bottom, while 132 gets the c_8_so_f background, 8dp margins on three sides and 4dp
     * horizontal padding.
     */
    private void setHotGoodMor(List<HomeBean.DataBean.SpecialBeanX> specs, HotGoodHolder holder, int type) {
        if (specs == null || specs.size() == 0) return;
        HomeBean.DataBean.SpecialBeanX special = specs.get(0);
        List<HomeBean.DataBean.SpecialBeanX.GoodsBeanXXX> goods = special.getGoods();
        int padding = SystemUtil.dp2px(8);
        if (type == ITEM_TYPE_HOT_GOOD_MORE_65) {
            holder.rv.setPadding(padding, 0, padding, padding);
        } else {
            holder.rv.setBackground(mContext.getResources().getDrawable(R.drawable.c_8_so_f));
            // The cast requires the list's parent in home_spec to be a LinearLayout.
            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) holder.rv.getLayoutParams();
            // No bottom margin: only left, top and right get 8dp.
            params.setMargins(padding, padding, padding, 0);
            holder.rv.setLayoutParams(params);

            holder.rv.setPadding(padding / 2, 0, padding / 2, 0);
        }

        holder.tvTitle.setText(TextUtils.isEmpty(special.getPartyName()) ? "" : special.getPartyName());
        // A null or empty partyName hides the title view as well as blanking it.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(special.getPartyName()) ? View.GONE : View.VISIBLE);
        if (goods == null || goods.size() < 0) return;
        // A new HotGoodAdapter and layout manager are created on every bind, replacing whatever a
        // recycled holder held.
        HotGoodAdapter hotGoodAdapter = new HotGoodAdapter(mContext, goods, type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.rv.setAdapter(hotGoodAdapter);
        holder.rv.setLayoutManager(layoutManager);

    }

    /**
     * Fills three fixed slots from the first three goods of the first special; with no special or
     * fewer than three goods it returns before touching any view. Goods past the third are not
     * shown, and the buy texts are not set here.
     */
    private void setHotGood3(List<HomeBean.DataBean.SpecialBeanX> specs, HotGoodHolder3 holder) {
        HomeBean.DataBean.SpecialBeanX dataBean = null;
        if (specs != null && specs.size() > 0) dataBean = specs.get(0);
        // finalDataBean and goods are effectively final so the click listeners below can capture
        // them; each listener routes its own slot's good through RouterUtil.managerHomeGood.
        HomeBean.DataBean.SpecialBeanX finalDataBean = dataBean;
        List<HomeBean.DataBean.SpecialBeanX.GoodsBeanXXX> goods = finalDataBean == null ? null : finalDataBean.getGoods();
        if (goods == null || goods.size() < 3) return;

        holder.tvLabel.setText(finalDataBean.getPartyName());
        holder.tvName1.setText(goods.get(0).getGoodsName());
        holder.tvName2.setText(goods.get(1).getGoodsName());
        holder.tvName3.setText(goods.get(2).getGoodsName());

        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default,
                goods.get(0).getGoodsMainImgurl(), holder.img1, mContext);
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default,
                goods.get(1).getGoodsMainImgurl(), holder.img2, mContext);
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default,
                goods.get(2).getGoodsMainImgurl(), holder.img3, mContext);

        holder.rlGood1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.managerHomeGood(mContext, goods.get(0));
            }
        });
        holder.rlGood2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.managerHomeGood(mContext, goods.get(1));
            }
        });
        holder.rlGood3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.managerHomeGood(mContext, goods.get(2));
            }
        });
    }

    static class LabaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        TextView tvTips;

        LabaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 1002, whose pager setSortHolder fills with one fragment.
     */
    static class SortGoodHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp)
        ViewPager2 vp;

        SortGoodHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 10 sections: a tab strip, its pager, and the llAll row that opens the
     * category popup.
     */
    static class GoodHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp)
        ViewPager2 vp;
        @BindView(R.id.tab)
        TabLayout tab;
        @BindView(R.id.ll)
        LinearLayout llAll;

        GoodHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 604: one RecyclerView that setSpecial4 lays out as a two-column staggered
     * grid.
     */
    static class SpecHolder4 extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        RecyclerView rvSpec;

        SpecHolder4(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 603 with three clickable sections; setSpecial3 fills the title, image and
     * price fields section by section.
     */
    static class SpecHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.tv_title3)
        TextView tvTitle3;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.tv_price3)
        TextView tvPrice3;
        @BindView(R.id.tv_price4)
        TextView tvPrice4;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_good1)
        ImageView imgGood1;
        @BindView(R.id.img_good2)
        ImageView imgGood2;
        @BindView(R.id.img_good3)
        ImageView imgGood3;
        @BindView(R.id.img_good4)
        ImageView imgGood4;
        @BindView(R.id.rl_spec1)
        RelativeLayout rlSpec1;
        @BindView(R.id.ll_spec2)
        LinearLayout llSpec2;
        @BindView(R.id.ll_spec3)
        LinearLayout llSpec3;

        SpecHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 131: three fixed good slots, each with a name, a buy text, an image and a
     * clickable container.
     */
    static class HotGoodHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_name)
        TextView tvName1;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_name3)
        TextView tvName3;
        @BindView(R.id.tv_buy)
        TextView tvBuy1;
        @BindView(R.id.tv_buy2)
        TextView tvBuy2;
        @BindView(R.id.tv_buy3)
        TextView tvBuy3;
        @BindView(R.id.img)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.rl_good1)
        RelativeLayout rlGood1;
        @BindView(R.id.rl_good2)
        RelativeLayout rlGood2;
        @BindView(R.id.rl_good3)
        RelativeLayout rlGood3;

        HotGoodHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for types 132 and 133, built on the home_spec layout; tvTitle shows the special's
     * partyName.
     */
    static class HotGoodHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        HotGoodHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 601, on the same home_spec layout as HotGoodHolder but binding only the
     * list.
     */
    static class SpecHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        RecyclerView rvSpec;

        SpecHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FuncHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        RecyclerView rvFunc;

        FuncHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 1, and also the one the default case binds with an empty banner.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;

        BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    int lastBannerOffset = 0;
    ImageView imgBg;

    /**
     * Configures banner as an auto-playing carousel of the given BannerBean list, attaches click
     * and page listeners, and remembers it in mBanner for clear(). The image list holds the beans
     * themselves, so the ImageLoader receives each BannerBean as its path argument and casts it
     * back. With a null or empty list, images, delay and loader are skipped but both listeners are
     * still set.
     */
    private void setBanner(List<HomeBean.DataBean.BannerBean> bean, Banner banner) {
        this.mBanner = banner;
        List<String[]> startColors = new ArrayList<>();
        if (bean != null && bean.size() > 0) {

            for (HomeBean.DataBean.BannerBean bannerBean : bean) {
                // A color pair is kept only when both its start and end color are non-empty.
                if (!TextUtils.isEmpty(bannerBean.getStartColor()) && !TextUtils.isEmpty(bannerBean.getEndColor()))
                    startColors.add(new String[]{bannerBean.getStartColor(), bannerBean.getEndColor()});
            }
            banner.setImages(bean);
            // The delay is in milliseconds, so each slide stays four seconds.
            banner.setDelayTime(4000);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    HomeBean.DataBean.BannerBean bannerBean = (HomeBean.DataBean.BannerBean) path;
                    // FIT_XY stretches the image to fill the slot exactly, ignoring its aspect
                    // ratio, before Glide loads the image with corner value 8.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default,
                            bannerBean.getPartyImgUrl(), imageView, GlideUtil.TYPE_B, mContext);
                }
            }).start();
        }

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the same bean list handed to setImages, so the clicked slide
                // routes to that bean's URL, name and id.
                RouterUtil.managerUrlParam(mContext, bean.get(position).getPartyUrl()
                        , bean.get(position).getPartyName(), bean.get(position).getPartyId());
            }
        });
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Posts the selected slide index as a TYPE_CHANGE_BANNER_BG event, except when
                // color is exactly "#000000".
                if (!"#000000".equals(color)) {
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_BANNER_BG, i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Lays the functions out as a grid and routes clicks by jump type; a null or empty list leaves
     * the RecyclerView untouched.
     */
    private void setFunction(List<HomeBean.DataBean.FunctionBean> bean, RecyclerView rvFunc) {
        if (bean == null || bean.size() <= 0)
            return;
        int size = bean.size();
        // Five columns only when the count is a multiple of five, otherwise four: 10 items give 5
        // columns in two rows, 8 items give 4 columns in two rows, and 7 items give 4 columns with
        // 3 in the second row.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(
                mContext, size % 5 != 0 ? 4 : 5);
        rvFunc.setLayoutManager(linearLayoutManager);
        FunctionHomeAdapter mAdapter = new FunctionHomeAdapter(bean, mContext);
        rvFunc.setAdapter(mAdapter);
        // Nested scrolling is off so the grid does not scroll on its own inside the home list.
        rvFunc.setNestedScrollingEnabled(false);

        mAdapter.setOnClickListener(new FunctionHomeAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(List<HomeBean.DataBean.FunctionBean> beans, int position) {
                if (bean == null)
                    return;
                if (bean.get(position).getJumpType() == null) {

                } else {
                    // Jump type "2" branches on jumpUrl: JumpClassifyVC posts a
                    // TYPE_CHANGE_MAIN_TAB event with 1, JumpFlashSaleVC opens LimitBuyActivity
                    // with jumpParam as the "id" extra, and any other value falls back to URL
                    // routing.
                    if ("2".equals(bean.get(position).getJumpType())) {
                        if ("JumpClassifyVC".equals(bean.get(position).getJumpUrl())) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_MAIN_TAB, 1));
                        } else if ("JumpFlashSaleVC".equals(bean.get(position).getJumpUrl())) {
                            mContext.startActivity(new Intent(mContext, LimitBuyActivity.class)
                                    .putExtra("id", bean.get(position).getJumpParam()));
                        } else {
                            // Jump type and URL are read from the captured bean list, while
                            // routing uses the beans list the callback passes; both are indexed by
                            // the same position.
                            RouterUtil.managerUrlParam(mContext, beans.get(position).getPartyUrl(),
                                    beans.get(position).getPartyName(),
                                    beans.get(position).getPartyId());
                        }

                    } else {
                        RouterUtil.managerUrlParam(mContext, beans.get(position).getPartyUrl(),
                                beans.get(position).getPartyName(),
                                beans.get(position).getPartyId());
                    }
                }
            }
        });
    }

    /**
     * Shows the specials as a vertical list through SpecialHomeAdapter; a null or empty list hides
     * the RecyclerView instead.
     */
    private void setSpecial(List<HomeBean.DataBean.SpecialBeanX> bean, RecyclerView rvSpec) {
        // Set before the empty check so both paths leave nested scrolling off.
        rvSpec.setNestedScrollingEnabled(false);
        if (bean == null || bean.size() <= 0) {
            rvSpec.setVisibility(View.GONE);
            return;
        }
        rvSpec.setLayoutManager(new LinearLayoutManager(mContext));
        rvSpec.setAdapter(new SpecialHomeAdapter(bean, mContext));
    }

    /**
     * Requires at least three entries: entry 0 supplies the first title and the large image, while
     * entries 1 and 2 each supply a title and, when they hold at least two goods, two prices and
     * two goods images. An entry with fewer goods leaves those price and image views as they were.
     */
    private void setSpecial3(List<HomeBean.DataBean.SpecialBeanX> bean, SpecHolder3 holder) {
        holder.tvTitle1.setText(bean.get(0).getPartyName());
        holder.tvTitle2.setText(bean.get(1).getPartyName());
        holder.tvTitle3.setText(bean.get(2).getPartyName());

        GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default,
                bean.get(0).getPartyImgUrl(), holder.img, GlideUtil.TYPE_B, mContext);

        if (bean.get(1).getGoods() != null && bean.get(1).getGoods().size() >= 2) {
            holder.tvPrice1.setText(TextStringUtil.getMoneyStr(bean.get(1).getGoods().get(0).getGoodsPrice()));
            holder.tvPrice2.setText(TextStringUtil.getMoneyStr(bean.get(1).getGoods().get(1).getGoodsPrice()));
            GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default,
                    bean.get(1).getGoods().get(0).getGoodsMainImgurl(), holder.imgGood1, GlideUtil.TYPE_B, mContext);
            GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default,
                    bean.get(1).getGoods().get(1).getGoodsMainImgurl(), holder.imgGood2, GlideUtil.TYPE_B, mContext);
        }

        if (bean.get(2).getGoods() != null && bean.get(2).getGoods().size() >= 2) {
            holder.tvPrice3.setText(TextStringUtil.getMoneyStr(bean.get(2).getGoods().get(0).getGoodsPrice()));
            holder.tvPrice4.setText(TextStringUtil.getMoneyStr(bean.get(2).getGoods().get(1).getGoodsPrice()));
            GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default,
                    bean.get(2).getGoods().get(0).getGoodsMainImgurl(), holder.imgGood3, GlideUtil.TYPE_B, mContext);
            GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default,
                    bean.get(2).getGoods().get(1).getGoodsMainImgurl(), holder.imgGood4, GlideUtil.TYPE_B, mContext);
        }

        // Each section container opens its own entry through RouterUtil.managerSpecUrl.
        holder.rlSpec1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RouterUtil.managerSpecUrl(mContext, bean.get(0));

            }
        });
        holder.llSpec2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RouterUtil.managerSpecUrl(mContext, bean.get(1));

            }
        });
        holder.llSpec3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.managerSpecUrl(mContext, bean.get(2));
            }
        });
    }


    /**
     * Shows every entry in a two-column vertical staggered grid through Spec4GoodAdapter, then
     * calls the adapter's doTimer once both adapter and layout manager are attached.
     */
    private void setSpecial4(List<HomeBean.DataBean.SpecialBeanX> bean, RecyclerView rvSpec) {
        // The cast on the next line requires the RecyclerView's item animator to be a
        // SimpleItemAnimator, which the default animator is.
        rvSpec.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rvSpec.getItemAnimator()).setSupportsChangeAnimations(false);//防止动画闪烁

        Spec4GoodAdapter adapter = new Spec4GoodAdapter(mContext, bean);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvSpec.setAdapter(adapter);
        rvSpec.setLayoutManager(layoutManager);
        adapter.doTimer();
    }

    /**
     * Rebuilds a category tab strip and its pager: one custom tab and one
     * CategaryHomeChildFragment per category, index-aligned, with tab and page selection kept in
     * step as in setLimitBuy. It also wires llAll to a popup grid that jumps to a chosen category.
     */
    private void setTab(List<HomeBean.DataBean.CategoryBean> category, TabLayout tab, ViewPager2 vp, LinearLayout llAll) {
        List<Fragment> fragments = new ArrayList<>();
        tab.clearOnTabSelectedListeners();
        tab.removeAllTabs();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < category.size(); i++) {
            tab.addTab(tab.newTab().setCustomView(getGoodsTabView(category.get(i).getPartyName())));
            // Each fragment gets the category's partyId and homeStyle's ydb and activity images,
            // or empty strings when homeStyle is null.
            fragments.add(CategaryHomeChildFragment.newInstance(category.get(i).getPartyId()
                    , homeStyle == null ? "" : homeStyle.getYdbImg()
                    , homeStyle == null ? "" : homeStyle.getActivityImg()));
            titles.add(category.get(i).getPartyName());
        }
        // Up to four tabs share the width in fixed mode, and from five on the strip scrolls: 4
        // categories are fixed, 5 are scrollable.
        tab.setTabMode(titles.size() <= 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabLayout) {
                if (tabLayout == null)
                    return;
                vp.setCurrentItem(tabLayout.getPosition());

                // R.id.tv comes from the tab_home_page layout inflated by getGoodsTabView, so
                // every tab must carry that custom view.
                TextView tv = tabLayout.getCustomView().findViewById(R.id.tv);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Uses color when non-empty, else mainColor; either must parse with
                // Color.parseColor, which throws IllegalArgumentException on a malformed string.
                tv.setTextColor(Color.parseColor(TextUtils.isEmpty(color) ? mainColor : color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabLayout) {
                if (tabLayout == null)
                    return;
                TextView tv = tabLayout.getCustomView().findViewById(R.id.tv);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextColor(Color.parseColor("#333333"));
            }

            // Same styling as onTabSelected, needed because the first tab is selected before this
            // listener is attached, so the final select() arrives as a reselection.
            @Override
            public void onTabReselected(TabLayout.Tab tabLayout) {
                if (tabLayout == null)
                    return;
                TextView tv = tabLayout.getCustomView().findViewById(R.id.tv);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(Color.parseColor(TextUtils.isEmpty(color) ? mainColor : color));
            }
        });
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click, 234dp high and full screen width with a 0.7
                // dim, and dropped below llAll.
                EasyPopup ppAddress = new EasyPopup(mContext);
                View pv = View.inflate(mContext, R.layout.pop_cate_addr, null);
                RecyclerView rvAddr = pv.findViewById(R.id.rv);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                CateAddrAdapter cateAddrAdapter = new CateAddrAdapter(mContext, category, tab.getSelectedTabPosition());
                rvAddr.setAdapter(cateAddrAdapter);
                rvAddr.setLayoutManager(gridLayoutManager);
                cateAddrAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<HomeBean.DataBean.CategoryBean>() {
                    @Override
                    public void onItemClick(HomeBean.DataBean.CategoryBean categoryBean, int position) {

                        // Grid positions equal tab positions because both come from the same
                        // category list in the same order.
                        tab.getTabAt(position).select();
                        ppAddress.dismiss();
                    }
                });
                ppAddress.setContentView(pv)
                        .setBackgroundDimEnable(true)
                        .setDimValue(0.7f)
                        .setHeight(SystemUtil.dp2px(234))
                        .setWidth(ScreenUtils.getScreenWidth());
                ppAddress.showAsDropDown(llAll, 0, 0);
            }
        });

        // Replaces the previous bind's callback on this pager; page swipes select the tab with the
        // same index.
        resetPagerCallback(vp, new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tab.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        BaseFragmentAdapter2 adapter = new BaseFragmentAdapter2<>((FragmentActivity) mContext
                , fragments);
        vp.setAdapter(adapter);
        tab.setSelectedTabIndicatorHeight(0);
        // Same guard and reselection path as setLimitBuy: tab 0 is already selected, so this call
        // triggers onTabReselected, which styles it.
        if (fragments.size() > 0) {
            tab.getTabAt(0).select();
        }
    }


    /**
     * Inflates one tab view with its title in R.id.tv, the id the tab listeners in setTab look up.
     */
    View getGoodsTabView(String title) {
        View inflate = View.inflate(mContext, R.layout.tab_home_page, null);
        TextView tv = inflate.findViewById(R.id.tv);
        tv.setText(title);
        return inflate;
    }

    /**
     * Keeps at most one page callback per ViewPager2 across holder recycling by storing the active
     * callback in the pager's tag. Example: the first bind finds no callback in the tag and just
     * registers A; a later bind of the same pager unregisters A, then stores and registers B.
     * Anything else written to this pager's tag would stop the old callback from being found and
     * removed.
     */
    private void resetPagerCallback(ViewPager2 vp, ViewPager2.OnPageChangeCallback callback) {
        if (vp.getTag() instanceof ViewPager2.OnPageChangeCallback) {
            vp.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) vp.getTag());
        }
        vp.setTag(callback);
        vp.registerOnPageChangeCallback(callback);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Stops only the banner last passed to setBanner, detaching its page listener so no more
     * background events are posted, then empties the shared datas list and redraws.
     */
    public void clear() {
        if (mBanner != null) {
            mBanner.setOnPageChangeListener(null);
            mBanner.stopAutoPlay();
        }
        datas.clear();
        notifyDataSetChanged();
    }
}
