/*
 * Builds a full-screen image viewer entirely in code: a black FrameLayout holds a ViewPager and a
 * page label centred at the bottom. The PagerAdapter creates one ImageView per URL on demand,
 * loads it with Glide and removes it when paged away. A page listener keeps the label at position
 * over count. Missing extras fall back to an empty list and index 0.
 */
package com.lorvevan.m.utils.ImagePager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lorvevan.m.R;
import com.lorvevan.m.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图：extra "image_urls" 为图片地址或本地路径列表，"image_index" 为起始位置；点图关闭
 */
public class ImagePagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> extra = (List<String>) getIntent().getSerializableExtra("image_urls");
        final List<String> urls = extra != null ? extra : new ArrayList<String>();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager);
        final TextView tvIndex = new TextView(this);
        tvIndex.setTextColor(Color.WHITE);
        tvIndex.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = SystemUtil.dp2px(30);
        root.addView(tvIndex, lp);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, because instantiateItem returns it, so
                // an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView img = new ImageView(ImagePagerActivity.this);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).error(R.mipmap.img_default).into(img);
                container.addView(img);
                return img;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing a view the pager no longer keeps lets it and its image be released.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the requested start into range. With 3 URLs, an index of 7 becomes 2 and -1
        // becomes 0. With no URLs, min gives -1 and max lifts it back to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("image_index", 0), urls.size() - 1));
        pager.setCurrentItem(index);
        // The page listener only reports changes of the current page, so a start at page 0 would
        // leave the label blank. The label is therefore set directly here, and left empty when
        // there is nothing to show.
        tvIndex.setText(urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
    }
}
