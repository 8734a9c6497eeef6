/*
 * Pages through a list of fragments with optional titles. The list and titles are stored by
 * reference and read on every call. With no list, the pager has zero pages. getItemPosition always
 * returns POSITION_NONE, so each data-set change makes the pager drop and rebuild its existing
 * pages.
 */
package com.lorvevan.m.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvevan.m.base.BaseFragment;

import java.util.List;

public class BaseFragmentAdapter<T extends BaseFragment> extends FragmentStatePagerAdapter {

    FragmentManager fm;
    List<T> mFragments;
    List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<T> datas) {
        super(fm);
        this.fm = fm;
        this.mFragments = datas;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<T> datas, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.mFragments = datas;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null only when there is no list, and in that case getCount reports zero pages.
        return mFragments != null ? mFragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when both lists exist and have equal sizes. For example, three
        // fragments with two titles fall back to the superclass title.
        return (titles != null && mFragments != null && mFragments.size() == titles.size()) ? titles.get(position) : super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
