// Stand-in for lzy ImagePicker's grid: the device's images (MediaStore), picked up to the limit and returned as ImageItems.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageGridActivity extends Activity {
    private static final int REQUEST_CAMERA = 1001;
    private final List<String> mPaths = new ArrayList<>();
    private final List<String> mPicked = new ArrayList<>();
    private ImagePicker mPicker;
    private Button mDone;
    private BaseAdapter mAdapter;
    private File mPhoto;
    // 1 when the first cell is the camera
    private int mOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicker = ImagePicker.getInstance();
        mOffset = mPicker.isShowCamera() ? 1 : 0;
        // Images are read here at once, on the main thread, with no storage permission asked for
        // and no folder grouping, unlike lzy ImagePicker's grid, which requests the permission
        // first, loads through a loader and lists the folders.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                mPaths.add(c.getString(0));
            }
        }
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDone = new Button(this);
        mDone.setOnClickListener(v -> finishWith(mPicked));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.gravity = Gravity.END;
        root.addView(mDone, lp);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size() + mOffset;
            }

            @Override
            public Object getItem(int position) {
                return position < mOffset ? null : mPaths.get(position - mOffset);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (position < mOffset) {
                    TextView camera = new TextView(ImageGridActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setLayoutParams(new AbsListView.LayoutParams(-1, size));
                    return camera;
                }
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                iv.setLayoutParams(new AbsListView.LayoutParams(-1, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = mPaths.get(position - mOffset);
                if (mPicker.getImageLoader() != null) {
                    mPicker.getImageLoader().displayImage(ImageGridActivity.this, path, iv, size, size);
                }
                if (mPicked.contains(path)) {
                    iv.setColorFilter(0x88000000);
                } else {
                    iv.clearColorFilter();
                }
                return iv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> pick(position));
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        showCount();
    }

    /**
     * In multi mode a tap picks or unpicks the image directly, unlike lzy ImagePicker's grid,
     * which opens a preview on a tap and picks through a check box.
     */
    private void pick(int position) {
        if (position < mOffset) {
            takePhoto();
            return;
        }
        String path = mPaths.get(position - mOffset);
        if (!mPicker.isMultiMode()) {
            finishWith(Collections.singletonList(path));
            return;
        }
        if (!mPicked.remove(path)) {
            if (mPicked.size() >= mPicker.getSelectLimit()) {
                Toast.makeText(this, "最多选择" + mPicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            mPicked.add(path);
        }
        mAdapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        mDone.setText("完成(" + mPicked.size() + "/" + mPicker.getSelectLimit() + ")");
        mDone.setEnabled(!mPicked.isEmpty());
    }

    private void takePhoto() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        mPhoto = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The app's FileProvider (authority <package>.provider) shares the photo file with the camera.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", mPhoto))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && mPhoto != null && mPhoto.length() > 0) {
            finishWith(Collections.singletonList(mPhoto.getPath()));
        }
    }

    private void finishWith(List<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String p : paths) {
            ImageItem item = new ImageItem();
            item.path = p;
            items.add(item);
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
