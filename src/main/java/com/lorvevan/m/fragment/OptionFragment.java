/*
 * Lets a user type an opinion, attach images from a picker and submit both through
 * OptionPresenter. Text edits drive the submit button's background and a length counter. The image
 * grid shows picked images, and a tile whose event type is "1" opens the picker, asking for
 * storage permission first when it is missing. With images, submitting takes two steps: the image
 * paths are uploaded first, then upPicsSuccess sends the text with the returned URLs as a JSON
 * array. Without images, the text is sent with an empty string. setOption resets the form and
 * posts an event on the EventBus.
 */
package com.lorvevan.m.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.NewImageAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.bean.ImageItemBean;
import com.lorvevan.m.bean.MeOptionBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.OptionPresenter;
import com.lorvevan.m.utils.GlideImageLoader;
import com.lorvevan.m.utils.ImagePager.ImagePagerActivity;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.utils.Tools;
import com.lorvevan.m.view.OptionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OptionFragment extends BaseFragment<OptionView, OptionPresenter> implements OptionView {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.et_option)
    public EditText etOption;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;


    /**
     * The adapter, picker and list are set up in initView through initImagePicker and initRv. The
     * click and result callbacks assume initView has already run.
     */
    NewImageAdapter imageAdapter;
    private ImagePicker imagePicker;
    /**
     * Request code used when starting ImageGridActivity. onActivityResult accepts picker results
     * only when they come back with this code.
     */
    private final int IMAGE_PICKER = 2;
    /**
     * The most recent list handed to the adapter. onActivityResult replaces it and setOption
     * empties it.
     */
    List<ImageItemBean> list;

    @Override
    protected OptionPresenter initPresenter() {
        return new OptionPresenter();
    }

    @Override
    protected void initView() {

        etOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, so 37 characters gives "37/200".
                // Any non-empty text, even just spaces, switches the button to the colored
                // background, but submission trims the text and may still reject it.
                int length = s.length();
                if (length > 0) {
                    btCommit.setBackground(getResources().getDrawable(R.drawable.corner_4_solide_fe5e5e));
                } else {
                    btCommit.setBackground(getResources().getDrawable(R.drawable.corner_4_solide_ccc));
                }
                tvNumber.setText(length + "/200");
            }
        });
        initImagePicker();
    }

    private void initImagePicker() {
        // The limit of 4 set below is overwritten with a computed value each time the picker is
        // opened from this screen.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);//多选模式
        imagePicker.setImageLoader(new GlideImageLoader());//显示加载图片
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(4);    //选中数量限制
        imagePicker.setCrop(false);
        // Runs last because the grid's click handler uses the picker configured above.
        initRv();
    }

    /**
     * Requests the storage permission group and opens the picker. The rationale step continues the
     * request without showing anything. onDenied checks the permission again and still opens the
     * picker if it is now held; otherwise nothing happens. Both paths set the selection limit to
     * the adapter's maximum minus its current image count, so a maximum of 4 with 1 image gives a
     * limit of 3.
     */
    void getQx() {
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale((context, data, executor) -> {
                    executor.execute();
                }).onDenied(data -> {
            if (AndPermission.hasPermissions(getActivity(), Permission.Group.STORAGE)) {
                Intent intent1 = new Intent();
                imagePicker.setSelectLimit(imageAdapter.getMaxItemCount() - imageAdapter.getImageCount());
                intent1.setClass(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent1, IMAGE_PICKER);
            }
        }).onGranted(data -> {
            Intent intent1 = new Intent();
            imagePicker.setSelectLimit(imageAdapter.getMaxItemCount() - imageAdapter.getImageCount());
            intent1.setClass(getActivity(), ImageGridActivity.class);
            startActivityForResult(intent1, IMAGE_PICKER);
        }).start();
    }

    private void initRv() {
        // Four images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvImgs.setLayoutManager(gridLayoutManager);

        imageAdapter = new NewImageAdapter(getActivity());
        rvImgs.setAdapter(imageAdapter);
        // The adapter starts with an empty list, and picked images arrive later through
        // onActivityResult.
        list = new ArrayList<>();
        imageAdapter.setListDate(list);

        imageAdapter.setOnItemClickListener(new BaseRlvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                ImageItemBean imageItemBean = (ImageItemBean) item;
                // A null event type, or any value other than "1", marks a real image, which opens
                // the full-screen viewer. "1" marks the tile that opens the picker.
                if (imageItemBean.getEventType() == null || !imageItemBean.getEventType().equals("1")) {
                    Intent intent = new Intent();
                    // This local list shadows the field and comes from the adapter, so the viewer
                    // gets every item the adapter holds, in order.
                    List<ImageItemBean> list = imageAdapter.getList();
                    ArrayList<String> imgs = new ArrayList<>();
                    for (ImageItemBean bean : list) {
                        // Prefers a local file path. Items without one fall back to their remote
                        // URL.
                        if (!TextUtils.isEmpty(bean.getImagePath())) {
                            imgs.add(bean.getImagePath());
                        } else {
                            imgs.add(bean.getImageUrl());
                        }
                    }
                    intent.setClass(getActivity(), ImagePagerActivity.class);
                    // position is passed through unchanged as the starting index into image_urls.
                    intent.putExtra("image_index", position);
                    intent.putExtra("image_urls", (Serializable) imgs);
                    startActivity(intent);
                }else {
                    // Without storage permission, a dialog explains the request. Only its positive
                    // button starts getQx; cancelling leaves the grid unchanged.
                    if (!AndPermission.hasPermissions(getActivity(), Permission.Group.STORAGE)) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("示例应用需要申请存储权限")
                                .setMessage("示例应用需要申请文件存储权限，以便您可以正常使用相册功能。拒绝或取消授权不影响使用其他服务")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getQx();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create()
                                .show();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ImageGridActivity.class);
                        // Recomputed on each opening, using the same formula as getQx, so the
                        // picker's limit reflects the room left in the adapter.
                        imagePicker.setSelectLimit(imageAdapter.getMaxItemCount() - imageAdapter.getImageCount());
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code is handled. Other results leave the image list as it was.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The returned items replace the list given to the adapter rather than being appended
            // to it. Each one becomes an ImageItemBean holding only its local path.
            if (requestCode == IMAGE_PICKER && data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                list = new ArrayList<>();
                for (ImageItem item : images) {
                    ImageItemBean imageItemBean = new ImageItemBean();
                    imageItemBean.setImagePath(item.path);
                    list.add(imageItemBean);
                }
                imageAdapter.setListDate(list);

            }
        }
    }

    @Override
    public void setOption(MeOptionBean bean) {
        etOption.setText("");
        etOption.clearFocus();
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        imageAdapter.clear();
        Tools.closeKeyBoard(getActivity());
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GO_MSG_LIST));
    }

    /**
     * Second step of a submission with images. The text is read and trimmed again at this point,
     * and the URLs go as one JSON array string, such as ["u1","u2"].
     */
    @Override
    public void upPicsSuccess(List<String> urls) {
        mPresenter.setOption(etOption.getText().toString().trim(), JSON.toJSONString(urls));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_option;
    }

    /**
     * tv_number and et_option are bound to this handler too, but they match no case, so clicks on
     * them do nothing here.
     */
    @OnClick({R.id.bt_commit, R.id.tv_number, R.id.et_option})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                // The trimmed text is checked, so input made only of spaces shows the toast and is
                // not sent.
                String opinion = etOption.getText().toString().trim();
                if (TextUtils.isEmpty(opinion)) {
                    ToastUtil.showCenterToast("您还没有输入意见");
                } else {
                    List<ImageItemBean> listDate = imageAdapter.getList();
                    // With images, only local paths are passed for upload and a loading indicator
                    // is shown; the text itself is sent later from upPicsSuccess.
                    if (listDate != null && listDate.size() != 0) {
                        List<String> urls = new ArrayList<>();
                        for (ImageItemBean bean : listDate) {
                            urls.add(bean.getImagePath());
                        }
                        mPresenter.upLoadPics(urls);
                        showLoading();
                    } else {
                        mPresenter.setOption(opinion, "");
                    }
                }
                break;
        }
    }
}
