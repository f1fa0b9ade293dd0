/*
 * Collects a feedback text and up to five picked images and submits them. Picked images are
 * decoded at reduced size in onActivityResult and stored in bitmapList, which the grid adapter
 * shares, so each add or delete is followed by notifyDataSetChanged. The grid shows one extra add
 * cell after the images, and a click on that position opens the picker. submit checks the text,
 * chooses a contact from the stored account fields, encodes each bitmap as Base64 and sends
 * everything through feedback behind a progress dialog.
 */
package com.brivitra.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitra.app.R;
import com.brivitra.app.adapter.UploadGridViewAdapter;
import com.brivitra.app.alibaba.model.ApiRequest;
import com.brivitra.app.alibaba.model.ApiResponse;
import com.brivitra.app.base.BaseActivity;
import com.brivitra.app.https.BaseCall;
import com.brivitra.app.https.CallBackModule;
import com.brivitra.app.https.ErrorCode;
import com.brivitra.app.https.HttpApi;
import com.brivitra.app.utils.SPUtil;
import com.brivitra.app.utils.Utils;
import com.brivitra.app.widgets.NoScrollGridView;
import com.brivitra.app.widgets.ProgressDialogManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：一段文字和最多五张图片，图片以 Base64 发送
 */
public class AppFeedbackActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_titlebar_left;
    private TextView tv_title;
    private EditText edtContent;
    private NoScrollGridView gvPictures;
    private Button btnSubmit;
    private ProgressDialogManager mProgressDialogManager;

    /**
     * The same list instance is handed to UploadGridViewAdapter, so changes made here appear in
     * the grid after notifyDataSetChanged. It never holds more than five bitmaps because
     * onActivityResult refuses to add a sixth.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private UploadGridViewAdapter mAdapter;

    private static final int PICK_IMAGE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_feedback);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_titlebar_left = (ImageView) findViewById(R.id.iv_titlebar_left);
        edtContent = (EditText) findViewById(R.id.edtFeedbackContent);
        gvPictures = (NoScrollGridView) findViewById(R.id.gvFeedbackPictures);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        mProgressDialogManager = new ProgressDialogManager(mContext);
    }

    private void initData() {
        tv_title.setText(Utils.getString(R.string.feedback));
        mAdapter = new UploadGridViewAdapter(mContext, bitmapList);
        gvPictures.setAdapter(mAdapter);
    }

    private void initListener() {
        iv_titlebar_left.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // 添加格子的预览图是隐藏的，点格子本身去选图片
        gvPictures.setOnItemClickListener((parent, view, position, id) -> {
            // With two images, positions 0 and 1 are image cells and position 2 is the add cell,
            // which equals bitmapList.size().
            if (position == bitmapList.size()) {
                toTakePhoto();
            }
        });
        mAdapter.setMyOnClickListener(new UploadGridViewAdapter.MyOnClickListener() {
            @Override
            public void onSelectClick(View view, int position) {
                // 只有最后的添加格子去选图片
                if (position == bitmapList.size()) {
                    toTakePhoto();
                }
            }

            @Override
            public void onDelete(View view, int position) {
                // The position comes from the adapter and indexes bitmapList directly, because the
                // image cells are laid out in list order.
                bitmapList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    private void toTakePhoto() {
        // ACTION_GET_CONTENT with an image type lets the user's picker return a content Uri.
        // CATEGORY_OPENABLE limits the choice to items that openInputStream can read.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // The first pass reads only the image dimensions and allocates no pixels. The
                // stream is reopened below because this decode has consumed it.
                opts.inJustDecodeBounds = true;
                InputStream in = getContentResolver().openInputStream(data.getData());
                BitmapFactory.decodeStream(in, null, opts);
                in.close();
                int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels);
                opts.inSampleSize = 1;
                // Doubles the sample size until the longer image side, divided by it, fits the
                // screen's longer side. For a 4000x3000 photo on a 1080x2340 screen, 4000/1
                // exceeds 2340, 4000/2 = 2000 does not, so inSampleSize is 2 and the bitmap is
                // about 2000x1500. If the bounds could not be read, outWidth and outHeight are -1
                // and the loop ends at 1.
                while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > maxSide) {
                    opts.inSampleSize *= 2;
                }
                opts.inJustDecodeBounds = false;
                in = getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
                in.close();
                // A bitmap decoded while five are already listed is dropped. A null result from a
                // stream that cannot be decoded is ignored too.
                if (bitmap != null && bitmapList.size() < 5) {
                    bitmapList.add(bitmap);
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    private void submit() {
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showShort(Utils.getString(R.string.feedback_empty));
            return;
        }
        // 联系方式用账号的手机号，没有则用邮箱
        String contact = SPUtil.getInstance().getString("k_u_mobile");
        if (TextUtils.isEmpty(contact)) {
            contact = SPUtil.getInstance().getString("k_u_email");
        }
        List<String> images = new ArrayList<>();
        // Images go in grid order; with none picked the list is empty and only the text and
        // contact are sent.
        for (Bitmap bitmap : bitmapList) {
            images.add(Utils.bitmap2Base64(bitmap));
        }

        mProgressDialogManager.show();
        HttpApi.getInstance().feedback(SPUtil.getInstance().getString("-1"), content, contact, images, new BaseCall() {
            @Override
            public void onError(ApiRequest request, Exception error) {
                // Any failure without a server answer shows the no-internet message. The entered
                // text and images stay, so the user can submit again.
                mProgressDialogManager.dismiss();
                showShort(Utils.getString(R.string.no_internet));
            }

            @Override
            public void onNetWorkResponse(CallBackModule callBackModule, ApiRequest request, ApiResponse baseData) {
                mProgressDialogManager.dismiss();
                if (callBackModule.isSuccess()) {
                    showShort(Utils.getString(R.string.feedback_success));
                    finish();
                } else {
                    showShort(ErrorCode.getInstance().errorMsg(callBackModule.getStatus_code()));
                }
            }
        });
    }
}
