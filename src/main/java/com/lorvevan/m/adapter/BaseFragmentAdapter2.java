/*
 * Supplies ViewPager2 with fragments from a list given at construction. createFragment returns the
 * stored instance at the position, or a new empty Fragment when there is no list. getItemCount
 * reports zero for a null list, so in practice that fallback fragment is not requested.
 */
package com.lorvevan.m.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvevan.m.base.BaseFragment;

import java.util.List;

public class BaseFragmentAdapter2<T extends Fragment> extends FragmentStateAdapter {

    FragmentManager fm;
    List<T> mFragments;


    public BaseFragmentAdapter2(@NonNull FragmentActivity activity, List<T> datas) {
        super(activity);
        this.fm = activity.getSupportFragmentManager();
        this.mFragments = datas;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments != null ? mFragments.get(position) : new Fragment();
    }

    @Override
    public int getItemCount() {
        return mFragments != null ? mFragments.size() : 0;

    }
}
