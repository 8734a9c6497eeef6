/*
 * Splits an order payment between a balance currency (sent as "YouDianBi"), gift cards and one of
 * WeChat or Alipay, then submits the chosen mix. initData reads the order from the "data" argument
 * and decides whether the balance may be used. It then pre-fills the balance input with the
 * smaller of the balance and the order total. After that, changes to the input, the balance box or
 * the card selection run setMixMes. setMixMes works out the amount left for the third-party method
 * and enables or disables the WeChat and Alipay boxes. Cards are picked in CardFragment and
 * applied through a card-selection event. Choosing cards unchecks the balance box, and checking
 * the balance box drops the card selection. managePay maps the checked boxes to one of the
 * inherited payment calls.
 */
package com.lorvevan.m.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.SelectCardsBean;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.utils.CommonUtil;
import com.lorvevan.m.utils.DoubleUtil;
import com.lorvevan.m.utils.KeybordUtil;
import com.lorvevan.m.utils.NumUtli;
import com.lorvevan.m.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayMixFragment extends BasePayFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

  @BindView(R.id.tv_pay_method)
  TextView tvPayMethod;
  @BindView(R.id.cb_youdian)
  CheckBox cbYoudian;
  @BindView(R.id.tv_youdianbi)
  TextView tvYoudianbi;
  @BindView(R.id.img_youdian)
  ImageView imgYoudian;
  @BindView(R.id.tv_youdianbi_num)
  TextView tvYoudianbiNum;
  @BindView(R.id.et_youdianbi)
  EditText etYoudianbi;
  @BindView(R.id.ll_input)
  LinearLayout llInput;
  @BindView(R.id.rl_youdianbi)
  RelativeLayout rlYoudianbi;
  @BindView(R.id.wechat_img)
  ImageView wechatImg;
  @BindView(R.id.cb_wechat)
  CheckBox cbWechat;
  @BindView(R.id.tv_wx)
  TextView tvWx;
  @BindView(R.id.rl_wx)
  RelativeLayout rlWx;
  @BindView(R.id.zhifubao_img)
  ImageView zhifubaoImg;
  @BindView(R.id.cb_zhifubao)
  CheckBox cbZhifubao;
  @BindView(R.id.tv_ali)
  TextView tvAli;
  @BindView(R.id.rl_ali)
  RelativeLayout rlAli;
  @BindView(R.id.tv_mix_pay)
  TextView tvMixPay;
  @BindView(R.id.tv_card_select)
  TextView tvCardSelect;
  @BindView(R.id.tv_card_detail)
  TextView tvCardDetail;

  /**
   * Order data read back from the "data" argument in initData.
   */
  PayMethodBean paySelect;
  double orderMoney;
  /**
   * True only when the pay type list has a "YouDianBi" entry whose select flag is "1".
   */
  boolean canYouPay;
  SelectCardsBean selectCards;

  double hasYou;
  /**
   * Balance amount currently entered. It is parsed again from the input on each text change and in
   * managePay, and is 0 when the text cannot be parsed.
   */
  double inputYou;
  double otherPayMoney = 0;//支付宝微信要支付的金额

  /**
   * Set by setCardSelect to the smaller of the order total and the card sum; initCard resets it to
   * 0.
   */
  double requireCardPayNum;//礼品卡需要支付的钱数
  /**
   * Number of usable cards from the order data, shown by initCard.
   */
  int cardCanUseNum=0;

  public static PayMixFragment newInstance(PayMethodBean data) {
    Bundle args = new Bundle();
    args.putParcelable("data", data);
    PayMixFragment fragment = new PayMixFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView() {
    super.initView();
    initCard();
    tvCardDetail.setOnClickListener(this);
    cbYoudian.setOnCheckedChangeListener(this);
    cbWechat.setOnCheckedChangeListener(this);
    cbZhifubao.setOnCheckedChangeListener(this);

    etYoudianbi.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // The input is capped at the smaller of balance and order total; for example, a balance of
        // 30 on an order of 50 allows at most 30.
        double min = Math.min(hasYou, orderMoney);
        if (i > 0 && MIN_MARK != -1 && min != -1) {
          double wz = 0;
          try {
            wz = Double.parseDouble(charSequence.toString());
          } catch (Exception e) {

          }
          if (wz > min) {
            etYoudianbi.setText(String.valueOf(min));
            etYoudianbi.setSelection(etYoudianbi.getText().length());
          } else if (wz < MIN_MARK) {
            String.valueOf(MIN_MARK);
          }
        }
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        double min = Math.min(hasYou, orderMoney);
        if (editable != null && !editable.equals("")) {
          // Input starting with "." or "00" is replaced by "0." and counted as zero.
          if (editable.toString().startsWith(".") || editable.toString().startsWith("00")) {
            etYoudianbi.setText("0.");
            etYoudianbi.setSelection(etYoudianbi.getText().length());
            inputYou = 0;
          } else {
            double wz = 0;
            try {
              wz = Double.parseDouble(editable.toString());
            } catch (NumberFormatException e) {

            }

            // A value above the cap is replaced by the cap. Otherwise min takes the typed value,
            // so the decimal trim below reformats the typed amount and not the cap.
            if (wz > min) {
              etYoudianbi.setText(NumUtli.format(min));
              etYoudianbi.setSelection(etYoudianbi.getText().length());
            } else {
              min = wz;
            }
            String contenttext = etYoudianbi.getText().toString().trim();
            if (contenttext.contains(".")) {
              // More than two decimals, for example "12.345" where length minus the dot index is
              // 4, rewrites the text as NumUtli.format(min).
              if (contenttext.length() - contenttext.indexOf(".") > 3) {
                etYoudianbi.setText(NumUtli.format(min));
                etYoudianbi.setSelection(etYoudianbi.getText().length());
              }
            }
          }
        }
        try {
          // Reads the text after any rewrite above. Each setText inside afterTextChanged runs the
          // watcher again, so the final text is the one parsed.
          inputYou = Double.parseDouble(etYoudianbi.getText().toString().trim());
        } catch (Exception e) {
          inputYou = 0;
        }
        setMixMes();
        // setCbCanClick checks both boxes when it enables them. Checking Alipay unchecks WeChat,
        // and checking WeChat then unchecks Alipay, so WeChat ends up selected. Re-checking Alipay
        // afterwards restores the user's earlier choice.
        boolean aliChosen = cbZhifubao.isChecked();
        setCbCanClick(cbZhifubao, !DoubleUtil.equal(inputYou, orderMoney));
        setCbCanClick(cbWechat, !DoubleUtil.equal(inputYou, orderMoney));
        if (aliChosen && cbZhifubao.isEnabled()) {
          cbZhifubao.setChecked(true);
        }
      }
    });

    // Each row passes its touches to its checkbox, so tapping anywhere on the row toggles the box.
    rlYoudianbi.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        return cbYoudian.onTouchEvent(motionEvent);
      }
    });
    rlWx.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        return cbWechat.onTouchEvent(motionEvent);
      }
    });
    rlAli.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        return cbZhifubao.onTouchEvent(motionEvent);
      }
    });
  }


  /**
   * Enabling a box also checks it and disabling it also unchecks it. For WeChat and Alipay this
   * fires the listeners that keep only one of them checked.
   */
  void setCbCanClick(CheckBox cb, boolean canSelec) {
    cb.setEnabled(canSelec);
    cb.setChecked(canSelec);
    cb.setClickable(canSelec);
  }

  @Override
  protected void initData() {
    super.initData();
    try {
      // If the order data fails to parse, a toast is shown and the rest of this block is skipped.
      paySelect = getArguments().getParcelable("data");
      orderMoney = Double.parseDouble(paySelect.getData().getPayMoney());
      mOrderId = paySelect.getData().getOrderId();
      jumpFlag = paySelect.getData().getJumpFlag();
      List<PayMethodBean.DataBean.PayTypeBean> payType = paySelect.getData().getPayType();
      canYouPay = false;
      String youName = "优点币";
      if (payType != null && payType.size() > 0) {
        for (PayMethodBean.DataBean.PayTypeBean bean : payType) {
          // Both the availability and the display name of the balance option come from the
          // "YouDianBi" entry.
          if (bean.getPayType().equals("YouDianBi")) {
            if ("1".equals(bean.getSelect())) {
              canYouPay = true;
            }

            youName = bean.getPayName();
          }
        }
      }
      tvYoudianbi.setText(youName);
      tvYoudianbiNum.setVisibility(canYouPay ? View.VISIBLE : View.GONE);
      llInput.setVisibility(canYouPay ? View.VISIBLE : View.GONE);
      rlYoudianbi.setAlpha(canYouPay ? 1 : 0.5f);
      hasYou = Double.parseDouble(paySelect.getData().getYouDianBiMoney());
      tvYoudianbiNum.setText("余额：" + NumUtli.format(hasYou));


    } catch (Exception e) {
      ToastUtil.showCenterToast("数据出错，请重试");
    }

    cardCanUseNum=paySelect.getData().getUsableCard();
    initCard();
    // Sets the pay button label to the full order amount.
    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_BUTTON_MSG, "支付 ¥" + NumUtli.format(orderMoney)));

    // There are three starting cases. If the balance is not allowed or is zero, the whole total
    // goes to the third party with WeChat preselected. If the balance is below the total, for
    // example 30 on 50, it is filled in and 20 is left. If the balance covers the total, the whole
    // total is filled in and 0 is left.
    if (!canYouPay) {
      cbYoudian.setChecked(false);
      otherPayMoney = orderMoney;

      setCbCanClick(cbYoudian, false);

      etYoudianbi.setEnabled(false);
      // The input is disabled and made unfocusable so it cannot be edited or open the keyboard.
      etYoudianbi.setShowSoftInputOnFocus(false);
      etYoudianbi.setFocusable(false);

      cbWechat.setChecked(true);
    } else {
      if (hasYou == 0) {
        otherPayMoney = orderMoney;

        setCbCanClick(cbYoudian, false);
        rlYoudianbi.setAlpha(0.5f);

        etYoudianbi.setEnabled(false);
        etYoudianbi.setEnabled(false);
        etYoudianbi.setShowSoftInputOnFocus(false);
        etYoudianbi.setFocusable(false);

        cbWechat.setChecked(true);
      } else {
        if (hasYou < orderMoney) {
          cbYoudian.setChecked(true);
          etYoudianbi.setText(NumUtli.format(hasYou));
          etYoudianbi.setSelection(etYoudianbi.getText().length());
          otherPayMoney = DoubleUtil.sub(orderMoney, hasYou);

        } else {
          cbYoudian.setChecked(true);
          inputYou = orderMoney;
          etYoudianbi.setText(NumUtli.format(orderMoney));
          etYoudianbi.setSelection(etYoudianbi.getText().length());
          otherPayMoney = 0;
        }
      }

    }

    tvMixPay.setText(String.format(getActivity().getResources().getString(R.string.mix_pay), NumUtli.format(otherPayMoney)));
    // Keeps the pre-filled input from holding focus and from leaving the keyboard open.
    etYoudianbi.clearFocus();
    if (getActivity() != null) {
      KeybordUtil.hideKeyboard(getActivity());
    }


  }


  @Override
  public void managePay() {
    //pay
    inputYou = 0;
    try {
      inputYou = Double.parseDouble(etYoudianbi.getText().toString().trim());
    } catch (Exception e) {
    }
    // Alipay is tested last, so it would win if both boxes were checked; the checkbox listeners
    // keep at most one of them checked.
    String otherPayType = "";
    if (cbWechat.isChecked()) {
      otherPayType = "WeChat";
    }
    if (cbZhifubao.isChecked()) {
      otherPayType = "Alipay";
    }

    if (cbYoudian.isChecked()) {//use youdianbi
      //not use other pay
      if (TextUtils.isEmpty(otherPayType) && inputYou == orderMoney) {
        mixPay(false, "YouDianBi", 0, "");
      } else {
        // The balance box is checked but the amount is 0, so this falls back to a plain
        // third-party payment.
        if (inputYou == 0) {//no youdianbi amount entered
          if ("WeChat".equals(otherPayType)) {
            wechatPay();
          } else if ("Alipay".equals(otherPayType)) {
            aliPay();
          } else {
            ToastUtil.showCenterToast("请输入优点币金额");
          }

        } else {
          if (TextUtils.isEmpty(otherPayType)) {
            ToastUtil.showCenterToast("请选择三方支付方式");
          } else {
            mixPay(true, otherPayType + ",YouDianBi", inputYou, "");
          }

        }
      }

    } else {//dont use youdianbi

      // Gift cards apply only while the balance box is unchecked, which setCardSelect ensures when
      // cards are chosen.
      if (selectCards != null && selectCards.cardIds != null && selectCards.cardIds.size() > 0) {

        String ids = "";

        for (int i = 0; i < selectCards.cardIds.size(); i++) {

          // Joins the ids with commas, with none after the last one; for example [3, 7] becomes
          // "3,7".
          ids += i == selectCards.cardIds.size() - 1 ? selectCards.cardIds.get(i) : selectCards.cardIds.get(i) + ",";
        }
        // otherPayMoney is the value last set by setMixMes. A positive value means the cards do
        // not cover the order, so the card amount is sent along with a third-party type.
        if (otherPayMoney>0) {//use other pay
          if (TextUtils.isEmpty(otherPayType)) {
            ToastUtil.showCenterToast("请选择三方支付方式");
          } else {
            mixPay(true, otherPayType + ",GiftCard", requireCardPayNum, ids);
          }
        }else{
          mixPay(false, "GiftCard", 0, ids);
        }
      } else {//no gift card selected
        if ("WeChat".equals(otherPayType)) {
          wechatPay();
        } else if ("Alipay".equals(otherPayType)) {
          aliPay();
        } else {
          ToastUtil.showCenterToast("请选择支付方式");
        }
      }

    }
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
    switch (compoundButton.getId()) {
      case R.id.cb_wechat:
        isWxCheck(isCheck);
        break;
      case R.id.cb_youdian:
        isYouCheck(isCheck);
        break;
      case R.id.cb_zhifubao:
        isAliCheck(isCheck);
        break;
    }
  }

  /**
   * Checking Alipay unchecks WeChat, and isWxCheck does the reverse, so at most one stays checked.
   */
  private void isAliCheck(boolean isCheck) {
    if (isCheck) {
      cbWechat.setChecked(false);
    }
  }

  private void isWxCheck(boolean isCheck) {
    if (isCheck) {
      cbZhifubao.setChecked(false);
    }
  }

  /**
   * Checking the box enables input and drops any card selection through initCard. Unchecking it
   * clears the text and the entered amount.
   */
  private void isYouCheck(boolean isCheck) {
    etYoudianbi.setEnabled(isCheck);
    etYoudianbi.setShowSoftInputOnFocus(isCheck);
    etYoudianbi.setFocusable(isCheck);
    if (isCheck) {
      initCard();
      // The first check, made when initData pre-fills the balance, leaves focus and the keyboard
      // alone; later checks by the user focus the input and open the keyboard.
      if (isFirstShow) {
        etYoudianbi.clearFocus();
        isFirstShow = false;
      } else {
        etYoudianbi.requestFocus();
        KeybordUtil.showSoftInput(getActivity(), etYoudianbi);
      }
    } else {
      etYoudianbi.clearFocus();
      etYoudianbi.setText("");
      inputYou = 0;
    }
    llInput.setVisibility(isCheck ? View.VISIBLE : View.GONE);
    setMixMes();
  }

  private void setMixMes() {
    // Remaining amount is order total minus balance input minus card amount; for example 100 − 30
    // − 0 = 70.
    otherPayMoney =DoubleUtil.sub(orderMoney, inputYou);
    otherPayMoney =DoubleUtil.sub(otherPayMoney, requireCardPayNum);
    tvMixPay.setText(String.format(getActivity().getResources().getString(R.string.mix_pay), NumUtli.format(otherPayMoney)));
    // At zero or below, both third-party boxes are unchecked and disabled.
    if (otherPayMoney <= 0) {
      cbWechat.setChecked(false);
      setCbCanClick(cbZhifubao, otherPayMoney > 0);
      setCbCanClick(cbWechat, otherPayMoney > 0);
    } else if (!cbWechat.isEnabled()) {
      setCbCanClick(cbZhifubao, true);
      setCbCanClick(cbWechat, true);
    }
  }


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mix_pay;
  }

  @Override
  public void onClick(View v) {
    // Rapid repeated taps are ignored.
    if (CommonUtil.isFastClick()) return;
    switch (v.getId()) {
      case R.id.tv_card_detail:
        showCardPp();
        break;
    }
  }

  CardFragment cardFragment;
  private double MIN_MARK = 0;//最少输入
  boolean isFirstShow = true;

  private void showCardPp() {
    // A new selection starts with the order total. Later opens reuse the current one until
    // initCard discards it.
    if (selectCards == null) {
      selectCards = new SelectCardsBean();
      selectCards.orderMoney = orderMoney;
    }

    cardFragment = CardFragment.newInstance(selectCards);
    cardFragment.show(getChildFragmentManager(), "card");
  }


  /**
   * Clears the card selection and its amount; the label shows the usable count instead.
   */
  void initCard() {
    selectCards = null;
    requireCardPayNum = 0;
    tvCardSelect.setVisibility(View.GONE);
    tvCardDetail.setText(cardCanUseNum == 0 ? "无可用" : cardCanUseNum + "张可用");
  }

  void setCardSelect() {
    // The card amount is capped at the order total; for example, cards worth 120 on an order of
    // 100 give 100.
    requireCardPayNum = orderMoney > selectCards.sumMoney ? selectCards.sumMoney : orderMoney;
    tvCardSelect.setVisibility(View.VISIBLE);
    tvCardSelect.setText(String.format("已选%d张", selectCards.cardIds.size()));
    tvCardDetail.setText("-¥" + NumUtli.format(requireCardPayNum));
    // Setting "0" and unchecking the balance box make cards and balance mutually exclusive. The
    // text change also reruns setMixMes with the new card amount.
    etYoudianbi.setText("0");
    cbYoudian.setChecked(false);
    // When cards cover the whole order, no third-party method is needed, so both boxes are
    // disabled.
    if (requireCardPayNum==orderMoney) {
      setCbCanClick(cbWechat,false);
      setCbCanClick(cbZhifubao,false);
    }
  }

  @Override
  public void onMainEventBus(BaseEvent event) {
    super.onMainEventBus(event);
    switch (event.typeCode) {
      case BaseEvent.TYPE_SELECT_CARD_AND_CONFRIM:
        selectCards= (SelectCardsBean) event.data;
        // A null selection means the cards were cleared, so the card amount is reset and the
        // remaining amount is recomputed.
        if (selectCards==null){
          initCard();
          setMixMes();
        }else{
          setCardSelect();
        }
        break;
    }
  }
}
