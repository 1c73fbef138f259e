/*
 * Screen for writing an answer to a question or a new question and sending it. publish checks the
 * required text and the protocol agreement. uploadImage then sends the chosen local images one at
 * a time and collects the returned paths, and submit posts the final request built from type and
 * the extras read in onCreate. localImages drives both the thumbnail strip and the saved draft.
 * Drafts live in the local database keyed by type and targetId, so loading, saving and deleting
 * all address the same row.
 */
package com.dravadex.yunduoketang.view.activity.qa;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.basemodule.util.StringUtils;
import com.dravadex.yunduoketang.database.bean.QaSaveData;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.QaSaveDataDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.dialog.ConfirmDialog;
import com.dravadex.yunduoketang.view.dialog.QaProtocolContentDialog;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 提问或回复。TYPE 1：回复问题（questionId、answerLevel、ReplyName）；2：课程提问（courseId、itemOneId、
 * itemSecondId、courseName）；3：首页提问，可选分类标签。IsCorP 交给选标签页。
 * 图片先逐张传到 qa/uploadQuestionImgs，再连同返回的路径一起发布。
 * 发布成功以 TYPE 为结果码返回（带 addCount）；未发布就退出时可存草稿，结果码 6，type 1 为回复、0 为提问。
 */
public class QaReplyActivity extends BaseActivity {
    /**
     * Cap on attached images; addImage asks only for the remaining slots, e.g. with 3 already
     * picked, 6 more are allowed.
     */
    private static final int MAX_IMAGE = 9;
    private static final int REQUEST_TAG = 100;
    private static final int RESULT_SAVE_DRAFT = 6;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    @BindView(R.id.toolbar_left)
    Button toolbarLeft;
    @BindView(R.id.toolbar_right)
    Button toolbarRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    /**
     * Any value other than 1 is sent as a question; only 2 adds the course fields, and only 3
     * shows the tag picker.
     */
    private int type;
    /**
     * Never null after onCreate; it is empty when the extra is absent.
     */
    private String isCorP;
    private int questionId;
    private int answerLevel;
    private long courseId;
    private int itemOneId;
    private int itemSecondId;
    /**
     * 草稿按 TYPE 和目标区分：回复为问题 id，课程提问为课程 id，首页提问为 0
     */
    private long targetId;
    private final ArrayList<String> localImages = new ArrayList<>();
    /**
     * Server paths from the current publish attempt, in the same order as localImages; the array
     * is replaced whenever uploading restarts at index 0.
     */
    private JsonArray uploadedPaths = new JsonArray();
    /**
     * 选标签页返回的参数名和值，原样带进提问请求
     */
    private Bundle tagParams;
    /**
     * One dialog serves both image deletion and the back-press prompt, and each use sets its own
     * texts and callbacks.
     */
    private ConfirmDialog mConfirmDialog;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_reply);
        butterKnifeUnBinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("TYPE", 3);
        // 课程详情页传的是 int，其他页传的是字符串
        Object corP = intent.getExtras() == null ? null : intent.getExtras().get("IsCorP");
        // String.valueOf turns an int extra such as 1 into "1", which QaTagActivity compares as a
        // string.
        isCorP = corP == null ? "" : String.valueOf(corP);
        questionId = intent.getIntExtra("questionId", 0);
        answerLevel = intent.getIntExtra("answerLevel", 1);
        courseId = intent.getLongExtra("courseId", 0);
        itemOneId = intent.getIntExtra("itemOneId", 0);
        itemSecondId = intent.getIntExtra("itemSecondId", 0);
        // The key is fixed for the activity's life: e.g. TYPE 1 with questionId 57 drafts under
        // (1, 57), while every homepage question shares (3, 0).
        targetId = type == 1 ? questionId : (type == 2 ? courseId : 0);
        mConfirmDialog = new ConfirmDialog(this);
        initView(intent);
        // Runs after initView, so draft text and images go into views that are already configured.
        loadDraft();
    }

    private void initView(Intent intent) {
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // Compound drawables are drawn only with bounds set, so the drawable's own minimum size is
        // used here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        toolbarLeft.setOnClickListener(v -> onBackPressed());
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        toolbarRight.setTextColor(CommonUtil.getColor(R.color.blue));
        if (type == 1) {
            title.setText(R.string.qa_reply);
            edTitle.setVisibility(View.GONE);
            String replyName = intent.getStringExtra("ReplyName");
            edContent.setHint(CheckUtil.isEmpty(replyName) ? getString(R.string.qa_input_reply_hint) : "回复 " + replyName);
        } else {
            title.setText(R.string.ask_question);
            String courseName = intent.getStringExtra("courseName");
            if (type == 2 && CheckUtil.isNotEmpty(courseName)) {
                tvCourse.setVisibility(View.VISIBLE);
                tvCourse.setText(getString(R.string.qa_course_name, courseName));
            }
            // 只有首页提问可选分类标签
            tvTag.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.tv_tag)
    void chooseTag() {
        Intent intent = new Intent(this, QaTagActivity.class);
        intent.putExtra("IsCorP", isCorP);
        startActivityForResult(intent, REQUEST_TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAG && resultCode == RESULT_OK && data != null) {
            tagParams = data.getBundleExtra("tagParams");
            String tagText = data.getStringExtra("tagText");
            tvTag.setText(CheckUtil.isEmpty(tagText) ? getString(R.string.qa_choose_tag) : tagText);
        }
    }

    @OnClick(R.id.iv_add_image)
    void addImage() {
        // selectCount limits this pick to the free slots; at 9 images the add button is hidden, so
        // this is not reached from the screen.
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(MAX_IMAGE - localImages.size())
                .onResult(result -> {
                    for (AlbumFile file : result) {
                        // Picked paths are appended, and nothing here removes a path that was
                        // already chosen in an earlier pick.
                        localImages.add(file.getPath());
                    }
                    showImages();
                })
                .start();
    }

    /**
     * 点缩略图可删除；满九张后隐藏添加按钮
     */
    private void showImages() {
        // The strip is rebuilt from localImages each time, so adding or deleting only has to
        // change the list and call this again.
        llImages.removeAllViews();
        int size = CommonUtil.dip2px(this, 72);
        for (String path : localImages) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = CommonUtil.dip2px(this, 8);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(new File(path)).into(imageView);
            imageView.setOnClickListener(v -> {
                mConfirmDialog.setText(getString(R.string.qa_delete_image));
                mConfirmDialog.setLeftBtnText(getString(R.string.cancel));
                mConfirmDialog.setRightBtnText(getString(R.string.ok));
                mConfirmDialog.setOnclick(v1 -> {
                    // remove(Object) drops the first matching path, so a path added twice loses
                    // one copy per delete.
                    localImages.remove(path);
                    showImages();
                });
                // The shared dialog keeps earlier callbacks, so clearing the cancel callback stops
                // the back-press discard action left over from onBackPressed from running here.
                mConfirmDialog.setOnCancelClick(null);
                mConfirmDialog.show();
            });
            llImages.addView(imageView, lp);
        }
        // For example, 8 images keeps the add button visible and 9 hides it.
        ivAddImage.setVisibility(localImages.size() < MAX_IMAGE ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.toolbar_right)
    void publish() {
        if (type == 1) {
            // Answers need content, while questions need only a title and may have empty content.
            if (StringUtils.getEditTextText(edContent).length() <= 0) {
                noticeError("回复内容不能为空");
                return;
            }
        } else if (StringUtils.getEditTextText(edTitle).length() <= 0) {
            noticeError(getString(R.string.qa_input_title_hint));
            return;
        }
        if (!isLogined()) return;
        // 发布前须同意过问答协议
        if (Setting.getInstance().isAgreeQAProtocol()) {
            uploadImage(0);
        } else {
            QaProtocolContentDialog dialog = new QaProtocolContentDialog(this);
            dialog.setMListener(v -> {
                Setting.getInstance().setAgreetQAProtocol();
                uploadImage(0);
            });
            dialog.setWebUrl(getProtocolContentUrl());
            dialog.show();
        }
    }

    /**
     * 按顺序逐张上传，全部传完再发布；任一张失败就停下
     */
    private void uploadImage(int index) {
        // Starting at 0 drops paths from an earlier failed attempt, so each publish uploads all
        // images again.
        if (index == 0) {
            uploadedPaths = new JsonArray();
        }
        // With no images this submits at once with an empty imgPaths; otherwise it recurses after
        // each success, e.g. 2 images run upload 0, upload 1, then submit.
        if (index >= localImages.size()) {
            submit();
            return;
        }
        NetManager.postImage("qa/uploadQuestionImgs", "file", new File(localImages.get(index)))
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<String> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<String>>() {
                        });
                        // Success needs flag 0 and non-empty data; any other result stops the
                        // chain with a message, and nothing is submitted.
                        if (result != null && result.getFlag() == 0 && CheckUtil.isNotEmpty(result.getData())) {
                            uploadedPaths.add(result.getData());
                            uploadImage(index + 1);
                        } else {
                            noticeError(result == null || CheckUtil.isEmpty(result.getMsg()) ? "图片上传失败" : result.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds one request for both kinds of post: the shared user fields and image paths first,
     * then the answer or question fields by type.
     */
    private void submit() {
        JsonObject json = BasicBean.newInstance(mCtx);
        json.addProperty("token", Setting.getInstance().getToken());
        json.addProperty("userId", Setting.getInstance().getUserId());
        json.addProperty("schoolId", Setting.getInstance().getSchoolId());
        json.add("imgPaths", uploadedPaths);
        String api;
        if (type == 1) {
            api = "qa/addAnswer";
            json.addProperty("answerDesc", StringUtils.getEditTextText(edContent));
            json.addProperty("questionId", questionId);
            json.addProperty("answerLevel", answerLevel);
        } else {
            api = "qa/addQuestion";
            json.addProperty("questionTitle", StringUtils.getEditTextText(edTitle));
            json.addProperty("questionDesc", StringUtils.getEditTextText(edContent));
            if (type == 2) {
                json.addProperty("courseFlag", 1);
                json.addProperty("courseId", courseId);
                json.addProperty("itemOneId", itemOneId);
                json.addProperty("itemSecondId", itemSecondId);
            } else {
                json.addProperty("courseFlag", 0);
                if (tagParams != null) {
                    // Each tag parameter is copied as an int under the name QaTagActivity chose,
                    // e.g. classifyId or biaoSecItemId.
                    for (String key : tagParams.keySet()) {
                        json.addProperty(key, tagParams.getInt(key));
                    }
                }
            }
        }
        mNetManager.postApiDataNoCache(api, json)
                .subscribe(new GartaroProgressSubscriber<Response<String>>(this, true) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        GartaroApiResult<JsonElement> result = JsonUtil.json2Bean(response.body(), new TypeToken<GartaroApiResult<JsonElement>>() {
                        });
                        if (result == null) {
                            noticeError("网络错误");
                            return;
                        }
                        // The server message is shown whenever there is one, on success as well as
                        // on failure.
                        if (CheckUtil.isNotEmpty(result.getMsg())) {
                            noticeError(result.getMsg());
                        }
                        // Only success clears the draft, posts the change event and returns TYPE
                        // as the result code with addCount 1.
                        if (result.getFlag() == 0) {
                            deleteDraft();
                            EventBus.getDefault().post(new CourseStateChangeEvent());
                            setResult(type, new Intent().putExtra("addCount", 1));
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // With nothing typed or attached there is nothing to keep, so any earlier draft under this
        // key is deleted too.
        if (!hasInput()) {
            deleteDraft();
            finish();
            return;
        }
        mConfirmDialog.setText(getString(R.string.qa_save_draft_ask));
        mConfirmDialog.setLeftBtnText(getString(R.string.qa_not_save));
        mConfirmDialog.setRightBtnText(getString(R.string.save));
        mConfirmDialog.setOnCancelClick(v -> {
            deleteDraft();
            finish();
        });
        mConfirmDialog.setOnclick(v -> {
            saveDraft();
            setResult(RESULT_SAVE_DRAFT, new Intent().putExtra("type", type == 1 ? 1 : 0));
            finish();
        });
        mConfirmDialog.show();
    }

    private boolean hasInput() {
        // Attached images alone count as input, even with both text fields empty.
        return StringUtils.getEditTextText(edContent).length() > 0
                || StringUtils.getEditTextText(edTitle).length() > 0
                || !localImages.isEmpty();
    }

    private QaSaveData queryDraft() {
        // Type and targetId together select the draft; limit(1) keeps unique() to at most one row
        // even if several match.
        return mDaoSession.getQaSaveDataDao().queryBuilder()
                .where(QaSaveDataDao.Properties.Type.eq(type), QaSaveDataDao.Properties.TargetId.eq(targetId))
                .limit(1).unique();
    }

    private void loadDraft() {
        QaSaveData draft = queryDraft();
        if (draft == null) return;
        edTitle.setText(draft.getTitle());
        edContent.setText(draft.getContent());
        if (CheckUtil.isNotEmpty(draft.getImgPaths())) {
            // The stored string is split on commas back into paths, e.g. "a.jpg,b.jpg" gives two.
            for (String path : Arrays.asList(draft.getImgPaths().split(","))) {
                // 存草稿后被删掉的本地图片不再带出
                if (new File(path).exists()) localImages.add(path);
            }
        }
        // Called even with no images, so the add button's visibility is still set.
        showImages();
    }

    private void saveDraft() {
        QaSaveData draft = queryDraft();
        // A new row gets its key fields once; an existing row keeps them and has its text and
        // images overwritten.
        if (draft == null) {
            draft = new QaSaveData();
            draft.setType(type);
            draft.setTargetId(targetId);
        }
        draft.setTitle(StringUtils.getEditTextText(edTitle));
        draft.setContent(StringUtils.getEditTextText(edContent));
        // Local paths are stored rather than uploaded ones, so a restored draft uploads its images
        // again on publish.
        draft.setImgPaths(TextUtils.join(",", localImages));
        mDaoSession.getQaSaveDataDao().insertOrReplace(draft);
    }

    /**
     * Does nothing when no draft matches the key.
     */
    private void deleteDraft() {
        QaSaveData draft = queryDraft();
        if (draft != null) {
            mDaoSession.getQaSaveDataDao().delete(draft);
        }
    }
}
