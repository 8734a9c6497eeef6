/*
 * Extends BaseView with methods that take a CardsBean, or a CardPayDetailBean together with
 * message id and card type strings.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.CardPayDetailBean;
import com.lorvevan.m.bean.CardsBean;

public interface CardsView extends BaseView {

   void getCardsSuccess(CardsBean data);

    void getCardDetailSuccess(CardPayDetailBean data,  String msgID, String cardType);
}
