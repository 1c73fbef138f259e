/*
 * Clears the locally stored session and preference state of the signed-in user, through one shared
 * instance. It writes reset values through the Setting singleton and empties the QA save and QA
 * history tables of the application's DAO session. clearUserInfo clears user-level data but leaves
 * the school, company and base token values in place, and then starts a token request.
 * clearLoginSchool also resets those school and connection values and makes no token request. Both
 * end by restoring the video playback preferences.
 */
package com.dravadex.yunduoketang.data;

import android.content.Context;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.view.activity.base.BaseActivity;
import com.dravadex.yunduoketang.view.activity.presenter.TokenPresenter;

public class UserSetting {
    /**
     * Created lazily by getInstance.
     */
    private static UserSetting mInstance;

    private UserSetting() {
    }

    /**
     * The first null check skips locking once the instance exists, and the second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static UserSetting getInstance() {
        if (mInstance == null) {
            synchronized (UserSetting.class) {
                if (mInstance == null) {
                    mInstance = new UserSetting();
                }
            }
        }
        return mInstance;
    }

    /**
     * Unlike clearLoginSchool, this keeps school URL, suffix, company id, school id, token,
     * question-bank flag and netty domain, so the user stays tied to the same school.
     */
    public void clearUserInfo(Context context) {
        Setting.getInstance().setUserId(-1L);
        Setting.getInstance().setTokenSign("");
        Setting.getInstance().setStuId(-1L);
        Setting.getInstance().setVipFlag(-1);
        Setting.getInstance().setAutoPlay(false);
        Setting.getInstance().setUnWifiPlay(false);
        // Only this method resets the barrage value, writing "1" to it.
        Setting.getInstance().setStringSp("barrageopen", "1");
        YunApplation.getYunApplation().getMDaoSession().getQaSaveDataDao().deleteAll();
        YunApplation.getYunApplation().getMDaoSession().getQaHistoryDao().deleteAll();
        Setting.getInstance().setTiKu2Token("");

        clearVideoSetInfo();

        // Requests a fresh token after the user data has been cleared
        if (context instanceof BaseActivity) {
            TokenPresenter tokenPresenter = new TokenPresenter((BaseActivity) context, false, false, null, new TokenPresenter.GetTokenSuccess() {
                @Override
                public void tokenSuccess(boolean isSuccess) {

                }
            });
        }
    }

    /**
     * This covers everything clearUserInfo resets except the barrage value. It also drops the
     * school and connection values, and it makes no token request.
     */
    public void clearLoginSchool(Context context) {
        // School URL and suffix are reset to a single space, not an empty string.
        Setting.getInstance().setSchoolUrl(" ");
        Setting.getInstance().setSchoolSuffix(" ");

        Setting.getInstance().setCompanyId(-1L);
        Setting.getInstance().setUserId(-1L);
        Setting.getInstance().setTokenSign("");
        Setting.getInstance().setStuId(-1L);
        Setting.getInstance().setVipFlag(-1);
        Setting.getInstance().setSchoolId(-1L);
        Setting.getInstance().setToken("");
        Setting.getInstance().setAutoPlay(false);
        Setting.getInstance().setUnWifiPlay(false);
        Setting.getInstance().setTiKu2Token("");
        Setting.getInstance().setUseQuestionBank(-1);
        Setting.getInstance().setNettyDomain("");
        YunApplation.getYunApplation().getMDaoSession().getQaSaveDataDao().deleteAll();
        YunApplation.getYunApplation().getMDaoSession().getQaHistoryDao().deleteAll();
        clearVideoSetInfo();
    }


    /**
     * Restores the video option flags and speed. It writes the speed as both the int 2 and the
     * string "1.0".
     */
    private void clearVideoSetInfo() {
        Setting.getInstance().setBooleanSp("BEI_SU", false);
        Setting.getInstance().setBooleanSp("BACKGROUND", true);
        Setting.getInstance().setBooleanSp("CYCLE", false);
        Setting.getInstance().setBooleanSp("AUTO", false);
        Setting.getInstance().setIntSp("SPEED", 2);
        Setting.getInstance().setStringSp("SPEED_STR", "1.0");
    }
}
