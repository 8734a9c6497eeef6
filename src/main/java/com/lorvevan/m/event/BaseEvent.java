/*
 * Defines the integer event codes and the event object that screens post to and receive from the
 * shared EventBus. A sender builds a BaseEvent with one of these codes and an optional payload,
 * and each subscriber switches on typeCode to pick its action. The payload type depends on the
 * code: the pay screens send a formatted String with TYPE_PAY_BUTTON_MSG, and the card dialog
 * expects a SelectCardsBean with TYPE_SELECT_CARD and a Boolean with TYPE_SHOW_CARD_CONFIRM_BTN.
 * The code values declared here are all distinct, so a switch can tell every event apart.
 */
package com.lorvevan.m.event;

public class BaseEvent  {
    public static final int TYPE_GET_USER = 1;
    public static final int TYPE_CLEAR_USER = 2;
    public static final int TYPE_PAY_SUCCESS = 3;
    /**
     * 新增\修改地址
     */
    public static final int TYPE_CHANGE_ADDRESS = 4;
    /**
     * 跑腿地址选择
     */
    public static final int TYPE_CHANGE_ADDRESS_2 = 401;
    /**
     * 取消支付
     */
    public static final int TYPE_PAY_CANCEL = 5;
    /**
     * 刷新商品列表
     */
    public static final int TYPE_REFRESH_SHOP_LIST = 6;
    /**
     * 配送地址选择对话框
     */
    public static final int TYPE_SHOW_ADDRESS_POP = 7;
    /**
     * 清空无法销售商品 （中台）
     */
    public static final int TYPE_SHOP_CLEAR_NO_GOODS = 8;
    public static final int TYPE_GO_HOME = 9;
    /**
     * Not every value follows the running sequence, so place a new code by checking every existing
     * value for a clash, not just the last one.
     */
    public static final int TYPE_REFRESH_FENLEI = 1002;

    /**
     * 删除地址
     */
    public static final int TYPE_DELETE_ADDRESS = 10;
    public static final int TYPE_WEB_GUIGE = 11;
    public static final int TYPE_WEB_ADDRESS = 12;
    public static final int TYPE_REFRESH_CAN_BUY_STATUS = 13;
    public static final int TYPE_FINISH_ORDER_DETAIL = 14;

    /**
     * 刷新订单页面信息（我的，支付成功）
     */
    public static final int TYPE_REFRESH_ORDER = 15;
    /**
     * 退出APP(静默清除数据，补充相关字段)
     */
    public static final int TYPE_EXIT = 16;

    /**
     * 设置支付密码成功
     */
    public static final int TYPE_SET_PAYWORD_SUCCESS = 17;
    /**
     * 检测购物车中商品数量
     */
    public static final int TYPE_CHECK_SHOP_NUM = 18;

    /**
     * 添加商品成功
     */
    public static final int TYPE_ADD_SHOP_SUCCESS = 19;
    /**
     * 删除商品成功
     */
    public static final int TYPE_DELETE_SHOP_SUCCESS = 191;
    /**
     * 车中店内立即购买商品品类数
     */
    public static final int TYPE_SAME_SHOP_NUM = 20;
    /**
     * 取消加载中 (关闭)
     */
    public static final int TYPE_HIDE_LOAD = 21;
    /**
     * 加载中
     */
    public static final int TYPE_SHOW_LOAD = 22;
    /**
     * 改变用户信息（包括支付密码，手机号，地址，支付成功变更余额）
     */
    public static final int TYPE_CHANGE_USER_STATUS = 23;

    public static final int TYPE_REFRESH_ME = 24;
    public static final int TYPE_GO_MSG_LIST = 25;

    public static final int TYPE_REFRESH_YIJIAN = 26;
    /**
     * 下次支付输入密码(退到后台)
     */
    public static final int TYPE_INPUT_NUM = 27;
    /**
     * 返回顶部
     */
    public static final int TYPE_GO_TOP = 28;
    /**
     * 进入我的页面
     */
    public static final int TYPE_GO_ME_PAGE = 29;
    /**
     * 提交反馈
     */
    public static final int TYPE_SUB_ZIXUN_SUCCESS = 30;
    public static final int TYPE_GO_OUT_PAGE = 31;
    /**
     * 刷新抢购列表
     */
    public static final int TYPE_NOTICE_QIANGGOU_REFRESH = 32;
    /**
     * 设置支付按钮提示
     */
    public static final int TYPE_PAY_BUTTON_MSG = 33;
    /**
     * 点击支付按钮，发起支付
     */
    public static final int TYPE_PAY_BUTTON_CLICK = 34;
    public static final int TYPE_WEB_LAUNCH = 35;
    /**
     * 同步店铺车商品
     */
    public static final int TYPE_SYNC_SHOP_NUM = 36;
    public static final int TYPE_CHANGE_MAIN_TAB = 37;
    public static final int TYPE_SELECT_CARD = 38;
    public static final int TYPE_SHOW_CARD_CONFIRM_BTN = 39;
    /**
     * 刷新网页
     */
    public static final int TYPE_REFRESH_WEB = 40;
    public static final int TYPE_REFRESH_GOUWU_ADDRESS = 41;

    /**
     * 重置默认地址
     */
    public static final int TYPE_RESET_DEFAULT_ADDRESS = 50;
    /**
     * 381 sits next to 38 (TYPE_SELECT_CARD): that one only stores the chosen card, while this one
     * carries the final selection when the card dialog's confirm button is pressed.
     */
    public static final int TYPE_SELECT_CARD_AND_CONFRIM = 381;

    /**
     * 刷新消息
     */
    public static final int TYPE_REFRESH_MSG = 60;
    /**
     * 刷新消息数量
     */
    public static final int TYPE_REFRESH_MSG_NUM = 61;
    public static final int TYPE_NOTICE_MSG_NUM = 62;

    // 优质厂商进度条
    /**
     * 获取优质厂商商品选中数量
      */
    public static final int TYPE_GET_YXC_NUM = 70;
    /**
     * 获取(未抢购，已抢购但是无用)
     */
    public static final int TYPE_GET_YXC_USELESS_NUM = 71;
    public static final int TYPE_GET_YXC_GOOD_CAN_SELECT_NUM = 72;

    /**
     * 增加优质厂商商品
     * 勾选
     */
    public static final int TYPE_ADD_YX_GOODS = 73;
    /**
     * 去掉焦点
     */
    public static final int TYPE_REMOVE_FOCUS = 74;
    public static final int TYPE_HOME_LOAD_END = 75;
    public static final int TYPE_PJ_SUCCESS = 76;
    /**
     * 首页促销选择后，切换背景色
     */
    public static final int TYPE_CHANGE_BANNER_BG = 77;
    /**
     * 隐藏首页底部动态栏
     */
    public static final int TYPE_CHANGE_BOTTOM_TAB = 99;

    /**
     * This value lies outside the 1 to 99 block, as do 191, 381, 401, 1001 and 1002; keep it
     * distinct from them when adding codes.
     */
    public static final int TYPE_DISMIS_ADDRESS_POP = 701;



    public static final int TYPE_FENLEI_UP_OR_DOWN = 1001;

    /**
     * Subscribers switch on this value. It is always set by the constructor, and codes a
     * subscriber does not list are simply ignored.
     */
    public int typeCode;
    /**
     * The payload is untyped and stays null with the one-argument constructor. A receiver casts it
     * to the type its sender used, so the sender and receiver of one code must agree on that type.
     */
    public Object data;
    /**
     * This extra flag defaults to false unless the three-argument constructor is used.
     */
    public boolean bool1;

    /**
     * Use this form for events that carry no payload, such as TYPE_PAY_SUCCESS.
     */
    public BaseEvent(int typeCode) {
        this.typeCode = typeCode;
    }

    public BaseEvent(int typeCode, Object data) {
        this.typeCode = typeCode;
        this.data = data;
    }

    /**
     * Use this form when a receiver needs a payload and a flag together.
     */
    public BaseEvent(int typeCode, Object data,boolean bool1) {
        this.typeCode = typeCode;
        this.data = data;
        this.bool1=bool1;
    }
}
