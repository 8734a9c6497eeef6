/*
 * Bottom-sheet dialog where the user picks a coupon card for a payment, with tabs for usable and
 * unusable cards. The current selection arrives in the arguments, is shown on the usable tab, and
 * is replaced whenever a TYPE_SELECT_CARD event arrives. The confirm button's visibility follows
 * TYPE_SHOW_CARD_CONFIRM_BTN events. Pressing it posts the latest selection as
 * TYPE_SELECT_CARD_AND_CONFRIM and closes the dialog. The dialog registers with the EventBus while
 * its view is created and unregisters in onDestroy.
 */
package com.lorvevan.m.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.BaseFragmentAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.SelectCardsBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardFragment extends DialogFragment {
    SlidingTabLayout tabLayout;
    ViewPager vpCards;
    /**
     * Tab labels showing the usable and unusable card counts from the stored user.
     */
    String[] titles ;
    Button confirmBtn;
    List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Starts as the "cards" argument and then follows TYPE_SELECT_CARD events, so confirm sends
     * the newest choice.
     */
    SelectCardsBean selectCards;

    public static CardFragment newInstance(SelectCardsBean selectCards) {
        Bundle args = new Bundle();
        // The bean travels as a Parcelable under "cards", which onCreateView reads back.
        args.putParcelable("cards",selectCards);
        CardFragment fragment = new CardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        selectCards = getArguments().getParcelable("cards");
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        View view = View.inflate(getContext(), R.layout.fragment_card, null);
        ImageView closeIv = view.findViewById(R.id.img_close);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmBtn=(Button) view.findViewById(R.id.btn);
        tabLayout = view.findViewById(R.id.tabLayout);
        vpCards = view.findViewById(R.id.vp_cards);
        // With no stored user both counts read "0". A user with 3 usable cards gets the label
        // "可用券(3)".
        titles = new String[] { String.format("可用券(%s)",SpUtil.getUser()==null?"0":SpUtil.getUser().getUsableCard()),
                String.format("不可用券(%s)",SpUtil.getUser()==null?"0":SpUtil.getUser().getDisabledCard())};
        // Page order matches titles: index 0 holds the usable cards, which also get the current
        // selection, and index 1 holds the unusable cards.
        fragmentList.add(CardUseFragment.newInstance(true,selectCards));
        fragmentList.add(CardUselessFragment.newInstance(true));
        vpCards.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(),fragmentList));
        tabLayout.setViewPager(vpCards,titles);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SELECT_CARD_AND_CONFRIM,selectCards));
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The window exists by onResume, so it is sized here: full screen width, 7/10 of the
        // height (2000 px gives 1400), pinned to the bottom.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight()*7/10;
        lp.gravity= Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onMainEventBus(BaseEvent event) {
        switch (event.typeCode) {
            case BaseEvent.TYPE_SELECT_CARD:
                // The payload must be a SelectCardsBean, and only the stored selection changes
                // here.
                selectCards =(SelectCardsBean)event.data;
                break;
            case BaseEvent.TYPE_SHOW_CARD_CONFIRM_BTN:
                // The payload must be a Boolean; a null payload would throw when unboxed.
                boolean isShow =(boolean) event.data;
                if (isShow){
                    confirmBtn.setVisibility(View.VISIBLE);
                }else {
                    confirmBtn.setVisibility(View.GONE);
                }
                break;
            default:
        }
    }
}
