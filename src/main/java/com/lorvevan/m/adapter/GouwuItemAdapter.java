/*
 * Shows one cart group as RecyclerView rows: an optional header row, then one row per entry of the
 * group's result list. getItemViewType, getItemCount and the goods branch of onBindViewHolder each
 * run the same four-field test on the group bean to decide whether the header exists, and that
 * decision shifts goods rows down by one. The shared cartIds list drives which checkboxes are set
 * at bind time. Check, quantity and delete actions update the beans, ask GouWuModel to change the
 * quantity on the server, and report through OnCheckChangeListener and OnLongListener.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.model.GouWuModel;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.TextStringUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.widget.numberkeyboard.KeyboardUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GouwuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; getItemViewType can return TYPE_TOP only for position 0.
     */
    private final static int TYPE_TOP=0x00;
    private final static int TYPE_GOODS=0x01;
    /**
     * Selected cart ids, kept by reference from the caller. Binding an invalid group (lable "0")
     * removes its rows' ids from this list, and binding a valid row checks its bean only when its
     * id is present.
     */
    List<String> cartIds;
    private InquiryShopping.DataBean mGouwuBean;
    /**
     * The group's rows, read once in the constructor. getItemCount returns 0 when this is null or
     * empty.
     */
    public final List<InquiryShopping.DataBean.ResultBean> mResult;
    private final GouWuModel mGouWuModel;
    private int viewType;//0顶部 1商品
    private OnCheckChangeListener mListener;
    private OnLongListener mLongListener;
    private Context mContext;

    /**
     * b.getResult() is read at once, so b must not be null.
     */
    public GouwuItemAdapter(Context context,InquiryShopping.DataBean b,List<String> cartIds) {
        mContext = context;
        mGouwuBean = b;
        this.cartIds=cartIds;
        mResult=b.getResult();
        mGouWuModel = new GouWuModel();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        if (type == TYPE_TOP) {
            View topview = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_top, null, false);
            return new TopVh(topview);
        } else {
            View goodsview = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_googs, null, false);
            return new ViewHolder(goodsview);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
        // i holds the view type, not a list index; in the header branch it is TYPE_TOP, which is
        // 0.
        final int i = getItemViewType(position);
        viewType=i;
        if(i==TYPE_TOP){
            TopVh holder=(TopVh)baseHolder;
            int jumpType=0;
            // All party fields empty with lable "1": every header view is hidden.
            if (mGouwuBean.getPartyName().equals("") && mGouwuBean.getPartyType().equals("") && mGouwuBean.getLable().equals("1") && mGouwuBean.getPartyButton().equals("")) {
                holder.llTop.setVisibility(View.GONE);
                holder.mTvActive.setVisibility(View.GONE);
                holder.mTvActiveType.setVisibility(View.GONE);
                holder.mTvTogether.setVisibility(View.GONE);
                holder.mImg_back.setVisibility(View.GONE);
            } else if (mGouwuBean.getLable().equals("1")) {
                holder.llTop.setVisibility(View.VISIBLE);
                holder.mTvTogether.setText(mGouwuBean.getPartyButton());
                // The button text and arrow appear only when there is a party URL to open.
                if (TextUtils.isEmpty(mGouwuBean.getPartyUrl())){
                    holder.mImg_back.setVisibility(View.GONE);//去购物跳转
                    holder.mTvTogether.setVisibility(View.GONE);
                }else {
                    holder.mImg_back.setVisibility(View.VISIBLE);//去购物跳转
                    holder.mTvTogether.setVisibility(View.VISIBLE);
                }
                holder.mTvActive.setVisibility(View.VISIBLE);
                holder.mTvActiveType.setVisibility(View.VISIBLE);
                holder.mTvActive.setText(mGouwuBean.getPartyType());
                // i is 0 here, so this label comes from the first row's party name.
                holder.mTvActiveType.setText(mResult.get(i).getPartyName());
                holder.mCb.setVisibility(View.VISIBLE);
                // Select-all is checked only when every row's cart id is in cartIds. For example,
                // rows A and B with cartIds [A] stop at B and give false. A null or empty list
                // gives false.
                if (cartIds != null && cartIds.size() > 0) {//取出所有选中的cartIds 循环判断目前内容是否都全选
                    boolean checked = true;
                    for (InquiryShopping.DataBean.ResultBean bean : mResult) {
                        if (!cartIds.contains(bean.getCartId())) {
                            checked = false;
                            break;
                        }
                    }
                    holder.mCb.setChecked(checked);
                }else {
                    holder.mCb.setChecked(false);
                }
                jumpType=1;
            } else if (mGouwuBean.getPartyName().equals("") && mGouwuBean.getPartyType().equals("") && mGouwuBean.getLable().equals("0")) {
                jumpType=2;
                holder.llTop.setVisibility(View.VISIBLE);
                holder.mTvTogether.setText("点击删除");//全部删除
                holder.mTvActive.setVisibility(View.GONE);
                holder.mTvActiveType.setVisibility(View.GONE);
                holder.mImg_back.setVisibility(View.GONE);
                holder.mImg_delete.setVisibility(View.VISIBLE);
                holder.mCb.setVisibility(View.GONE);
            }

            // setChecked during binding also fires this listener, and isPressed filters those
            // calls out. A real press stores the group flag, copies it into every row bean and
            // redraws the list. cartIds itself is left unchanged.
            holder.mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(buttonView.isPressed()){
                        mGouwuBean.setChecked(isChecked);
                        changeAllCheckBox(isChecked);
                        if (mListener != null) {
                            mListener.onCheckedChanged(buttonView);
                        }
                    }

                }
            });
           // Copied into a final local so the anonymous click listener can read it.
           final int finalJumpType = jumpType;
           holder.llRight.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(finalJumpType ==1){
                       Intent intent=new Intent();
                       intent.setClass(mContext,FunctionWebActivity.class);
                       intent.putExtra("url",mGouwuBean.getPartyUrl());
                       intent.putExtra("web_name",mGouwuBean.getPartyName());
                       mContext.startActivity(intent);

                   }else if(finalJumpType ==2){
                       // This local string shadows the cartIds field. It joins all row ids with
                       // commas and no trailing comma: ids 5, 8 and 9 give "5,8,9". mLongListener
                       // must be set before this tap.
                       String cartIds="";
                       for (int j=0;j<mResult.size();j++){
                           if(j== mResult.size()-1){
                               cartIds += (mResult.get(j).getCartId());
                           }else {
                               cartIds += (mResult.get(j).getCartId())+",";
                           }
                       }
                       mLongListener.onLongListener(cartIds);
                   }
               }
           });

        }else{
            final ViewHolder holder=(ViewHolder)baseHolder;
            //获取数组下标
            int index = position;
            //判断是否第一条展示活动
            if(!mGouwuBean.getPartyName().equals("") || !mGouwuBean.getPartyType().equals("") || !mGouwuBean.getLable().equals("1") ||!mGouwuBean.getPartyButton().equals("")){
                index=position-1;//有活动所以下标-1
            }
            final InquiryShopping.DataBean.ResultBean resultBean= mResult.get(index);
            // String form used for lookups in cartIds.
            final String cartId = String.valueOf(resultBean.getCartId());
                // imgYoudian shows only for a positive company id, and the service-fee text shows
                // only for a positive fee.
                holder.imgYoudian.setVisibility(resultBean.getCompanyId()>0?View.VISIBLE:View.GONE);
                CommonViewUtil.isGuigeViewGoneOrShowMsg(holder.tvGuige,resultBean.getSpecsName());
                holder.mItem_shopping_tv.setText(resultBean.getGoodsName());
                holder.tvSprice.setText(String.format("服务费 ¥%s",resultBean.getServiceFee()));
                holder.tvSprice.setVisibility(resultBean.getServiceFee()>0?View.VISIBLE:View.GONE);
                // Invalid group: the row is drawn with the cray checkbox and label and without
                // price or quantity controls. Its id is removed from the shared selection during
                // binding.
                if (mGouwuBean.getLable().equals("0")) { //失效
                    holder.tvTooMore.setVisibility(View.GONE);
                    if(cartIds.contains(cartId)){
                        cartIds.remove(cartId);//移除失效的选择
                    }
                    holder.mCb_cray.setVisibility(View.VISIBLE);
                    holder.mCb.setVisibility(View.GONE);
                    holder.mItem_shoping_price.setVisibility(View.GONE);
                    holder.mItem_shopping_price_cray.setVisibility(View.VISIBLE);
                    holder.ll.setVisibility(View.GONE);
                    holder.mItem_shopping_price_cray.setText(resultBean.getLable());
                    GlideUtil.loadUrlImage(R.mipmap.img_default,R.mipmap.img_default,resultBean.getGoodsMainImgurl(),holder.mItem_shopping_img,GlideUtil.TYPE_L,mContext);
                    holder.mItem_shopping_jianhao.setVisibility(View.GONE);
                    holder.mItem_shopping_jianhao.setVisibility(View.GONE);
                    holder.mEt_shoping_number.setVisibility(View.GONE);
                    holder.mCb_cray.setChecked(false);

                } else {
                    holder.mCb_cray.setVisibility(View.GONE);
                    // While the checkbox is visible, touches on the row body are passed to it, and
                    // the checkbox's return value decides whether the touch is consumed.
                    holder.rl.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if(holder.mCb.getVisibility() == View.VISIBLE){
                                return holder.mCb.onTouchEvent(event);
                            }
                            return false;
                        }
                    });
                    holder.mCb.setVisibility(View.VISIBLE);
                    holder.mItem_shopping_price_cray.setVisibility(View.GONE);
                    holder.mItem_shoping_price.setText(TextStringUtil.getMoneyStr(resultBean.getGoodsPrice(),11));
                    GlideUtil.loadUrlImage(R.mipmap.img_default,R.mipmap.img_default,resultBean.getGoodsMainImgurl(),holder.mItem_shopping_img,GlideUtil.TYPE_L,mContext);

                    // A quantity at or above stock switches the plus icon to g_jia, and a quantity
                    // above stock also shows tvTooMore. Example: quantity 5 with stock 3 does
                    // both; quantity 3 with stock 3 only changes the icon.
                    if (resultBean.getGoodsNum()>=resultBean.getGoodsSum()) {//大于等于真实库存
                        holder.mItem_shopping_jiahao.setImageResource(R.mipmap.g_jia);
                        if (resultBean.getGoodsNum()>resultBean.getGoodsSum()){
                            holder.tvTooMore.setVisibility(View.VISIBLE);
                        }else {
                            holder.tvTooMore.setVisibility(View.GONE);
                        }
                    } else {
                        holder.tvTooMore.setVisibility(View.GONE);
                        holder.mItem_shopping_jiahao.setImageResource(R.mipmap.b_jia);
                    }
                    // A quantity of 1 is the minimum, so the minus icon switches to g_jian.
                    if (resultBean.getGoodsNum() == 1) {//等于最小值
                        holder.mItem_shopping_jianhao.setImageResource(R.mipmap.g_jian);
                    } else {
                        holder.mItem_shopping_jianhao.setImageResource(R.mipmap.b_jian);
                    }
                    holder.mEt_shoping_number.setText(resultBean.getGoodsNum() + "");
                    // The bean's checked flag is recomputed from cartIds on every bind, replacing
                    // whatever the bean held.
                    if (cartIds.contains(cartId)) {//cartid存在则选中
                        resultBean.setChecked(true);
                    }else {
                        resultBean.setChecked(false);
                    }
                    holder.mCb.setChecked(resultBean.isChecked());
                }
                // The image, the title and the right area each open the goods detail screen
                // through goWeb.
                holder.mItem_shopping_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goWeb(resultBean);
                    }
                });
                holder.mItem_shopping_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goWeb(resultBean);
                    }
                });

                holder.rlRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goWeb(resultBean);
                    }
                });

            // Plus shows the stock toast once the new quantity would pass stock: quantity 3 with
            // stock 3 gives 4 > 3. Otherwise the bean takes the new value before the server call,
            // which is why the add path of modifyNumber rolls back to j-1.
            holder.llJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//真实库存值
                        int MaxStock= resultBean.getGoodsSum();//最大值
                        int num = resultBean.getGoodsNum()+1;
                        if(num >MaxStock){//+1
                            ToastUtil.showCenterToast("已达到最大库存");
                        } else{
                            resultBean.setGoodsNum(num);
                            holder.mEt_shoping_number.setText(""+num);//数量变中间
                            // getAdapterPosition is read at tap time, so it follows any moves
                            // since binding.
                            modifyNumber(resultBean,num,holder.getAdapterPosition(),true);
                            if (mListener != null&&resultBean.isChecked()) {
                                mListener.onCheckedChanged(v);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                //减号
                holder.llJian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A stock of 0 makes minus do nothing.
                        if(resultBean.getGoodsSum()==0){//无效商品减号不可点击
                            return;
                        }
                        int num=resultBean.getGoodsNum()-1;
                        // Above stock, minus drops straight to stock instead of stepping by one:
                        // quantity 7 with stock 4 gives 4.
                        if(resultBean.getGoodsNum()>resultBean.getGoodsSum()){
                            num = resultBean.getGoodsSum();//最大值
                        }
                        // At quantity 1 the result is 0, so only the minimum toast is shown.
                        if(num>0){
                            modifyNumber(resultBean,num,holder.getAdapterPosition(),false);
                            resultBean.setGoodsNum(num);
                            holder.mEt_shoping_number.setText(""+num);
                            if (mListener != null&&resultBean.isChecked()) {
                                mListener.onCheckedChanged(v);
                            }
                            notifyDataSetChanged();
                        }else{
                            ToastUtil.showCenterToast("最少购买一件哦");
                        }
                    }
                });
                // A pressed row checkbox stores the flag on its bean and recomputes the header
                // flag. cartIds is not updated here.
                holder.mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(buttonView.isPressed()){//判断为按下操作才执行以下设置，代码执行设置无效
                            resultBean.setChecked(isChecked);
                            switchMainSwitch();
                            if (mListener != null) {
                                mListener.onCheckedChanged(buttonView);
                            }
                        }
                    }
                });

                // Sends this row's single cart id to mLongListener, which must be set.
                holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLongListener.onLongListener(resultBean.getCartId());
                    }
                });
            // Leaving the field without confirming puts the bean's quantity back, so typed text is
            // discarded.
            holder.mEt_shoping_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){//失去焦点
                        holder.mEt_shoping_number.setText(""+resultBean.getGoodsNum());
                    }
                }
            });
            // Only the Done action applies the typed value. Returning false leaves the event
            // unconsumed, so default editor handling also runs.
            holder.mEt_shoping_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if(actionId == EditorInfo.IME_ACTION_DONE){
                            checkAndSetNum(resultBean,holder.mEt_shoping_number.getText().toString().trim(),holder.getAdapterPosition(), holder.mEt_shoping_number);
                        }
                        return false;
                    }
                });

        }
    }

    /**
     * Text that is empty or not a number counts as 0. Zero or less resets the row and closes the
     * keyboard. A value above stock is clamped: typing 12 with stock 8 sends 8. Any other value is
     * sent as typed.
     */
    void checkAndSetNum(InquiryShopping.DataBean.ResultBean resultBean,String num,int position, EditText et){
        int changeNum;
        try {
             changeNum=Integer.parseInt(num);
        } catch (Exception e) {
            changeNum=0;
        }
        if(changeNum<=0){//0以下
            ToastUtil.showCenterToast("最少购买一件哦");
            // Rebinding the row writes the bean's unchanged quantity back into the field.
            notifyItemChanged(position);//重置数值
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REMOVE_FOCUS));
            et.clearFocus();
            KeyboardUtil.hideSystemSofeKeyboard(mContext,et);
        }else if(changeNum>resultBean.getGoodsSum()){//大于真实库存
            changeNum=resultBean.getGoodsSum();//重置为最大值
            ToastUtil.showCenterToast("超出最大库存");
            modifyNumber(resultBean, changeNum, position,et);
        } else {
            modifyNumber(resultBean, changeNum, position,et);
        }
    }

    /**
     * Opens ParticularActivity with the goods id, the detail value and the specs id under the
     * extras goodsid, url and format.
     */
    private void goWeb(InquiryShopping.DataBean.ResultBean resultBean) {
        Intent intent=new Intent(mContext,ParticularActivity.class);
        intent.putExtra("goodsid",resultBean.getGoodsId());
        intent.putExtra("url",resultBean.getGoodsDetails());
        intent.putExtra("format",resultBean.getSpecsId());
        mContext.startActivity(intent);
    }


    /**
     * Applies one flag to every row bean and then redraws every row.
     */
    private void changeAllCheckBox(boolean isChecked) {
        for (int i = 0; i < mResult.size(); i++) {
            mResult.get(i).setChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * The header flag is true only when every row bean is checked, and it is also true for an
     * empty list. Only position 0 is redrawn.
     */
    private void switchMainSwitch() {
        boolean checked = true;
        for (int i = 0; i < mResult.size(); i++) {
            if (!mResult.get(i).isChecked()) {
                checked = false;
                break;
            }
        }
        mGouwuBean.setChecked(checked);
        notifyItemChanged(0);
    }

    /**
     * Path for typed input. The new quantity is written into the bean before the request, and cur
     * is kept so a failure can restore it. onComplete rebinds the row and notifies the listener
     * when the row is checked.
     */
    private void modifyNumber(InquiryShopping.DataBean.ResultBean resultBean,int j, int position,EditText et) {
        int cur = resultBean.getGoodsNum();//记录原始数量
        resultBean.setGoodsNum(j);
        // mContext is cast to BaseActivity for the loading indicator, so this adapter needs a
        // BaseActivity context.
        mGouWuModel.modifyNumber(resultBean.getCartId(), j, new ResultCallBack<BaseBean>() {
                    @Override
                    public void onStart() {
                        ((BaseActivity) mContext).showLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {

                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        resultBean.setGoodsNum(cur);//恢复原始数量
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        et.requestFocus();
                        KeyboardUtil.hideSystemSofeKeyboard(mContext,et);
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REMOVE_FOCUS));
                        notifyItemChanged(position);
                        ((BaseActivity) mContext).hideLoading();
                        if (mListener != null&&resultBean.isChecked()) {
                            mListener.onCheckedChanged(et);
                        }
                    }
                });
    }
    /**
     * Used by the plus and minus buttons. The plus button has already written j into the bean;
     * the minus button writes it after this call, so the bean still holds the old quantity here.
     */
    private void modifyNumber(InquiryShopping.DataBean.ResultBean resultBean,int j, int position,boolean isAdd) {
        final int prev = resultBean.getGoodsNum();
        mGouWuModel.modifyNumber(resultBean.getCartId(), j, new ResultCallBack<BaseBean>() {
            @Override
            public void onStart() {
                ((BaseActivity) mContext).showLoading();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // An add rolls back to one below the value sent; a subtract restores the
                // quantity held before it. For example, an add of 4 that fails restores 3.
                int cur;
                if (isAdd){
                    cur = j-1;
                }else {
                    cur = prev;
                }
                resultBean.setGoodsNum(cur);
                // Only this row is rebound to show the restored quantity. On success nothing is
                // redrawn here, because the click handler already updated the field and called
                // notifyDataSetChanged.
                notifyItemChanged(position);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ((BaseActivity) mContext).hideLoading();
            }
        });
    }


    /**
     * A header exists when the party name, type or button is non-empty, or when lable is not "1".
     * In that case position 0 is TYPE_TOP. This test must stay the same as the ones in
     * getItemCount and onBindViewHolder, and equals is called on each getter, so none of them may
     * return null.
     */
    @Override
    public int getItemViewType(int position) {
        //第一条有活动信息时为顶部，其余为商品
        if (position == 0) {
            if (!mGouwuBean.getPartyName().equals("") ||
                    !mGouwuBean.getPartyType().equals("") ||
                    !mGouwuBean.getLable().equals("1")
                    || !mGouwuBean.getPartyButton().equals("")) {
                return TYPE_TOP;
            }
            return TYPE_GOODS;
        }
        return TYPE_GOODS;
    }

    /**
     * Adds one row for the header when the test passes: 3 results with a header give 4 rows. Null
     * or empty results give 0 even when a header would apply.
     */
    @Override
    public int getItemCount() {
        if(mResult!=null&&mResult.size()>0){
            //总数量
            if (!mGouwuBean.getPartyName().equals("") || !mGouwuBean.getPartyType().equals("") || !mGouwuBean.getLable().equals("1") ||!mGouwuBean.getPartyButton().equals("")) {
                return mResult.size()+1;
            } else {
                return mResult.size();
            }
        }else {
            return 0;
        }
    }


    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        mListener = listener;
    }

    /**
     * Called after a selection change, or after a quantity change on a checked row, with the view
     * that caused it.
     */
    public interface OnCheckChangeListener {
        void onCheckedChanged(View view);
    }

    public void setOnLongListener(OnLongListener listener) {
        mLongListener = listener;
    }

    /**
     * onLongListener receives either one cart id from a row's delete button or a comma-joined list
     * from the header.
     */
    public interface OnLongListener {
        void onLongListener(String cartId);
        void  reFreshFatherAdapter();
    }

    //顶部
    class TopVh extends RecyclerView.ViewHolder{
        @BindView(R.id.cb)
        CheckBox mCb;
        @BindView(R.id.tv_active)
        TextView mTvActive;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_active_type)
        TextView mTvActiveType;
        @BindView(R.id.tv_together)
        TextView mTvTogether;
        @BindView(R.id.img_back)
        ImageView mImg_back;
        @BindView(R.id.img_delete)
        ImageView mImg_delete;
        @BindView(R.id.ll_right)
        LinearLayout llRight;

        public TopVh(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through GouwuItemAdapter$TopVh_ViewBinding; a missing id
            // fails here.
            ButterKnife.bind(this,itemView);
        }
    }

    //商品
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_youdian)
        ImageView imgYoudian;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_sprice)
        TextView tvSprice;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.rl)
        RelativeLayout rl;


        /**
         * These fields are looked up by hand in the constructor, not by ButterKnife, and
         * findViewById returns null for an id that is not in the layout.
         */
        private TextView mItem_shopping_tv;
        public ImageView mItem_shopping_img;
        private TextView mItem_shoping_price;
        private ImageView mItem_shopping_jianhao;
        private EditText mEt_shoping_number;
        private ImageView mItem_shopping_jiahao;
        LinearLayout llJia,llJian;
        private CheckBox mCb;
        private CheckBox mCb_cray;
        private TextView mItem_shopping_price_cray;
        private LinearLayout ll;
        private TextView tvDelete;
        private TextView tvTooMore;//库存超出显示

        public ViewHolder(View itemView) {
            super(itemView);
            mItem_shopping_tv = (TextView) itemView.findViewById(R.id.item_shopping_tv);
            mItem_shopping_img = (ImageView) itemView.findViewById(R.id.item_shopping_img);
            mItem_shoping_price = (TextView) itemView.findViewById(R.id.item_shoping_price);
            mItem_shopping_jianhao = (ImageView) itemView.findViewById(R.id.img_jian);
            mEt_shoping_number = (EditText) itemView.findViewById(R.id.tv_num);
            mItem_shopping_jiahao = (ImageView) itemView.findViewById(R.id.img_jia);
            llJia=itemView.findViewById(R.id.ll_jia);
            llJian=itemView.findViewById(R.id.ll_jian);
            mCb = (CheckBox) itemView.findViewById(R.id.cb);
            mCb_cray = (CheckBox) itemView.findViewById(R.id.cb_cray);
            mItem_shopping_price_cray = (TextView) itemView.findViewById(R.id.item_shoping_price_cray);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            tvTooMore = (TextView) itemView.findViewById(R.id.tv_too_more);
            // Runs after the manual lookups and fills the five @BindView fields above.
            ButterKnife.bind(this, itemView);
        }
    }
}
