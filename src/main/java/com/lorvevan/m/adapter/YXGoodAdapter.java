/*
 * Lets the user pick goods for a set meal up to a total quantity of max. Selected goods sit in
 * selectGoods keyed by spec id, and totals are summed over their counts. Each of these steps
 * changes a good's select flag or count, refreshes, then posts the remaining allowance on
 * EventBus: checkbox taps, the plus and minus buttons, and addYXGoodSelect. When canRepeat holds,
 * a selected row shows plus/minus controls; otherwise it shows a fixed count. Tapping a row opens
 * CardGoodDetailActivity with an H5 url and a JSON param map.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.shehuan.niv.NiceImageView;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.CardGoodDetailActivity;
import com.lorvevan.m.activity.YXGoodsActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.YXGoodBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class YXGoodAdapter extends BaseAdapter<YXGoodBean.Data.SetMeals.GoodsDetail> {


    //选中的商品
    Map<String, YXGoodBean.Data.SetMeals.GoodsDetail> selectGoods = new HashMap<>();

    //最多可选数量
    int max;
    /**
     * True only when canChooseAll was passed and max exceeds 1. It gates the per-row quantity
     * controls.
     */
    boolean canRepeat;
    //是否可以减
    boolean canLess;

    //是否可以购买
    boolean canDetailBuy;


    /**
     * Example: max 3 with canChooseAll true gives canRepeat true. Max 1 gives false whatever
     * canChooseAll is, so each good can only be on or off.
     */
    public YXGoodAdapter(Context mContext, List<YXGoodBean.Data.SetMeals.GoodsDetail> dataS, int max, boolean canChooseAll, boolean canLess, boolean canDetailBuy) {
        super(mContext, dataS);
        this.max = max;
        this.canRepeat = canChooseAll && max > 1;
        this.canLess = canLess;
        this.canDetailBuy = canDetailBuy;
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, final int position) {
        final YXGoodBean.Data.SetMeals.GoodsDetail data = dataS.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, data.getGoodsMainImgurl(), viewHolder.img, mContext);
        viewHolder.tvName.setText(data.getGoodsName());
        viewHolder.tvPrice.setText(data.getGoodsPrice());
        viewHolder.tvGg.setText(data.getSpecsName());
        // The select state is kept on the bean itself, so it survives recycling and rebinding.
        viewHolder.cbImg.setImageResource(data.isSelect() ? R.mipmap.gouwuche_lest_sel : R.mipmap.gouwuche_lest_nor);

        viewHolder.cbImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting resets the count to 1 before removing the spec id, so the summed
                // total drops by the good's whole count. A later reselect starts from one.
                if (data.isSelect()) {
                    data.setSelect(false);
                    data.setNum(1);
                    selectGoods.remove(data.getSpecsId());
                    notifyItemChanged(position);
                    eventBusNotice();
                } else {
                    // Selection needs the summed count below max. Example: max 3 with selected
                    // counts 2 and 1 sums to 3, so the tap only shows the toast.
                    if (canSelectByNum()) {
                        data.setSelect(true);
                        // Keyed by spec id, so goods sharing a spec id share one entry, and the
                        // later put replaces the earlier.
                        selectGoods.put(data.getSpecsId(), data);
                        notifyItemChanged(position);
                        eventBusNotice();
                    } else {
                        ToastUtil.showCenterToast("该套餐下不能选择更多商品了");
                    }
                }
            }
        });
        //可重复选择并且已经是选中状态，显示修改数量
        viewHolder.llJia.setVisibility(canRepeat && data.isSelect() ? View.VISIBLE : View.GONE);
        viewHolder.llJian.setVisibility(canRepeat && data.isSelect() ? View.VISIBLE : View.GONE);
        viewHolder.tvNum.setVisibility(canRepeat && data.isSelect() ? View.VISIBLE : View.GONE);
        // The fixed count label is the inverse of the three controls. It shows whenever they are
        // hidden, including on unselected goods.
        viewHolder.tvGoodNum.setVisibility(canRepeat && data.isSelect() ? View.GONE : View.VISIBLE);
        // Joining the count to "" passes text to setText. An int passed alone would be taken as a
        // resource id.
        viewHolder.tvNum.setText("" + data.getNum());
        viewHolder.tvGoodNum.setText("x" + data.getNum());

        viewHolder.llJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus checks the same total as selection. Example: max 4 with counts 3 and 1 sums
                // to 4, so one more unit is refused.
                if (canSelectByNum()) {
                    data.setNum(data.getNum() + 1);
                    notifyItemChanged(position);
                    eventBusNotice();
                } else {
                    ToastUtil.showCenterToast("该套餐下不能选择更多商品了");
                }
            }
        });


        viewHolder.llJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never takes a count below 1. Removing a good goes through the checkbox
                // instead.
                if (data.getNum() == 1) {
                    ToastUtil.showCenterToast("最少要选择1个哦");
                    return;
                }
                data.setNum(data.getNum() - 1);
                notifyItemChanged(position);
                eventBusNotice();

            }
        });

        viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                String title = "/#/DetailsCart";
                // Builds the H5 host plus "/#/DetailsCart" with goodsId, the stored userId,
                // specsId and canBuy set to "true" or "false". The areaIdPath parameter is left
                // without a value.
                String url = String.format("%s%s?goodsId=%s&userId=%s&specsId=%s&canBuy=%s&areaIdPath=", BaseUrl.getH5Host(), title, data.getGoodsId(), SpUtil.getUserId(), data.getSpecsId(), String.valueOf(canDetailBuy));

                Intent intent = new Intent(mContext, CardGoodDetailActivity.class);
                // The cast requires the adapter to be built with a YXGoodsActivity as its context.
                // With any other context, tapping a row throws ClassCastException.
                Map<String, Object> param = ((YXGoodsActivity) mContext).getParam();
                //注入商品信息
                List<YXGoodBean.Data.SetMeals.GoodsDetail> set = new ArrayList<>();
                set.add(data);
                // The good goes in a one-element list under "goods", and its getIsJDSupport value
                // under "business". The map is then serialized with fastjson into the "param"
                // extra.
                param.put("goods", set);
                param.put("business", data.getIsJDSupport());

                intent.putExtra("url", url);
                intent.putExtra("param", JSON.toJSONString(param));
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * Posts max minus the summed count. Example: max 5 with counts 2 and 1 selected posts 2. It
     * runs after every change, so listeners can show how many more may be picked.
     */
    void eventBusNotice() {
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GET_YXC_GOOD_CAN_SELECT_NUM, max - selectedNum()));
    }

    /**
     * Adds getNum over every selected good. An empty map gives 0.
     */
    int selectedNum() {
        int findGood = 0;
        if (selectGoods.size() > 0) {
            Set<String> set = selectGoods.keySet();
            for (String key : set) {
                YXGoodBean.Data.SetMeals.GoodsDetail goodsDetail = selectGoods.get(key);
                findGood += goodsDetail.getNum();
            }
        }
        return findGood;
    }


    //搜索物品后选中
    public void addYXGoodSelect(String specId) {
        // Checks every row without stopping at the first match. A good already selected is left as
        // is, with no toast.
        for (YXGoodBean.Data.SetMeals.GoodsDetail data : dataS) {
            if (data.getSpecsId().equals(specId)) {
                //判断是否可选更多
                if (!data.isSelect()) {
                    if (canSelectByNum()) {
                        data.setSelect(true);
                        selectGoods.put(data.getSpecsId(), data);
                        // Refreshes the whole list, since the loop does not track the matching
                        // row's position.
                        notifyDataSetChanged();
                        eventBusNotice();
                    } else {
                        ToastUtil.showCenterToast("该套餐下不能选择更多商品了");
                    }

                }
            }
        }
    }

    /**
     * Sums the same counts as selectedNum and reports whether one more unit still fits under max.
     * With max 0 it is never true.
     */
    boolean canSelectByNum() {
        int findGood = 0;
        if (selectGoods.size() > 0) {
            Set<String> set = selectGoods.keySet();
            for (String key : set) {
                YXGoodBean.Data.SetMeals.GoodsDetail goodsDetail = selectGoods.get(key);
                findGood += goodsDetail.getNum();
            }
        }
        return findGood < max;
    }


    //获取选择的商品们
    public List<YXGoodBean.Data.SetMeals.GoodsDetail> getSelectGoods() {
        // Builds a new list in HashMap key order, which need not match the on-screen order. The
        // list is empty when nothing is selected.
        List<YXGoodBean.Data.SetMeals.GoodsDetail> goodsDetails = new ArrayList<>();
        if (selectGoods.size() > 0) {
            Set<String> set = selectGoods.keySet();
            for (String key : set) {
                goodsDetails.add(selectGoods.get(key));
            }
        }
        return goodsDetails;
    }


    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img)
        NiceImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_gg)
        TextView tvGg;
        @BindView(R.id.cb_img)
        ImageView cbImg;
        @BindView(R.id.ll_jian)
        LinearLayout llJian;
        @BindView(R.id.ll_jia)
        LinearLayout llJia;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_good_num)
        TextView tvGoodNum;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getNormalViewId() {
        // item_yx_good has to contain all nine ids the binding class requires.
        return R.layout.item_yx_good;
    }


}
