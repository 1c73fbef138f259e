/*
 * Fetches the days and hours the student can book for the host activity's class type and hands
 * them to the calendar view. initView gives the calendar the activity's DAO session and the
 * bought-times type, and the first visible event calls findMeetHourByOperatTime. The response's
 * date_teacherHour object is filtered by slot status into canMeetMap, a TreeMap ordered by parsed
 * day, and the whole map is passed to the calendar.
 */
package com.dravadex.yunduoketang.view.fragment.meet;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.GartaroApiResult;
import com.dravadex.yunduoketang.net.subsciber.GartaroProgressSubscriber;
import com.dravadex.yunduoketang.view.activity.course.MeetMainActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.MyCalendarMeetView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
    @Describe::预约时间Fragment
*/

public class MeetMainTimeFragment extends BaseFragment {

	/**
	 * Set through newInstance, or taken from the host activity in initView when the system
	 * recreates the fragment. initView and the request both dereference it.
	 */
	MeetMainActivity activity;
	public static MeetMainTimeFragment newInstance(MeetMainActivity meetMainActivity) {
		MeetMainTimeFragment meetFragment = new  MeetMainTimeFragment();
		meetFragment.activity = meetMainActivity;
		return meetFragment;
	}

	@BindView(R.id.mycalendarmeetview)
	MyCalendarMeetView mycalendarmeetview;
	@Override
	protected void initView(Bundle savedInstanceState) {
		if (activity == null) {
			activity = (MeetMainActivity) getActivity();
		}
		setContentView(R.layout.fragment_meet_main_time);
		butterKnifeUnBinder = ButterKnife.bind(this,mContentView);

		// Both calls dereference activity, which is why the null fallback above must run first.
		mycalendarmeetview.setDaoSession(activity.getDaoSession());
		mycalendarmeetview.setType(MyCalendarMeetView.TYPE_BUYED_TIMES, activity.getClassTypeId());
	}

	@Override
	protected void setListener() {

	}
	@Override
	public void onUserVisible() {
		
	}

	@Override
	public void onUserInvisible() {
		
	}

	@Override
	public void onFirstUserVisible( boolean isFirstLoad) {
		// Only the first visible event loads data; later visibility changes leave the calendar as
		// it is.
		if (isFirstLoad){
			findMeetHourByOperatTime();
		}
		
	}

	/**
	 * Orders day keys by the time each parses to with the yyyy-MM-dd pattern rather than by string
	 * order, so the calendar gets days from earliest to latest; a new formatter is built for each
	 * comparison.
	 */
	Map<String,List<TeacherHourBean>> canMeetMap =new TreeMap<>(new Comparator<String>() {
		@Override
		public int compare(String firstDay, String lastDay) {
			try {
				DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				Date dt1 = df.parse(firstDay);
				Date dt2 = df.parse(lastDay);
				return Long.compare(dt1.getTime(), dt2.getTime());
			} catch (Exception e) {
				// 无法解析的日期视为相等
			}
			return 0;
		}
	});
	/**
	 * 预约时间
	 */
	protected void findMeetHourByOperatTime() {
		// Unlike the teacher lists, this request sends no page number; token and stuId come from
		// the Setting singleton.
		JsonObject params = BasicBean.newInstance(activity);
		params.addProperty("token", Setting.getInstance().getToken());
		params.addProperty("classTypeId", activity.getClassTypeId());
		params.addProperty("stuId", Setting.getInstance().getStuId());
		activity.getmNetManager().getApiDataFirstNet("course/findMeetHourByOperatTime", params).subscribe(new GartaroProgressSubscriber<com.lzy.okgo.model.Response<String>>(activity) {
			@Override
			protected void onHandleSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
				GartaroApiResult<JsonObject> result = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<GartaroApiResult<JsonObject>>() {});
				if (result.getFlag() == 0) {
					JsonObject jsonObject = result.getData();
					//可以约的时间点格式{key:日期,value:[{},{}]}
					if (jsonObject.has("date_teacherHour")){
						// Cleared before refilling so a day the server no longer returns does not
						// linger from an earlier response.
						canMeetMap.clear();
						JsonObject canMeetJsonObject = jsonObject.getAsJsonObject("date_teacherHour");
						Set<Map.Entry<String, JsonElement>> entries = canMeetJsonObject.entrySet();
						for (Map.Entry<String, JsonElement> entry : entries) {
							final String key = entry.getKey();
							JsonElement jsonElement = entry.getValue();
							// Each value must be a JSON array; it is turned back into
							// TeacherHourBean objects through its string form.
							List<TeacherHourBean> teacherHourBeanList = JsonUtil.json2List(jsonElement.getAsJsonArray().toString(), new TypeToken<List<TeacherHourBean>>() {
							});
							List<TeacherHourBean> useTeacherHourBeanList = new ArrayList<>();
							if(CheckUtil.isNotEmpty(teacherHourBeanList)){
								for (TeacherHourBean teacherHourBean : teacherHourBeanList) {
									//只保留状态为 0 或 1 的时间点
									if ( teacherHourBean.getStatus()==0||teacherHourBean.getStatus()==1) {
										useTeacherHourBeanList.add(teacherHourBean);
									}
								}
							}
							// A day whose array is empty or whose slots all have other statuses
							// gets no entry, so only days with at least one usable slot reach the
							// calendar.
							if (CheckUtil.isNotEmpty(useTeacherHourBeanList)){
								canMeetMap.put(key, useTeacherHourBeanList);
							}
						}
						
						// The same map instance is passed every time and is cleared and refilled
						// in place on the next response.
						mycalendarmeetview.setCanMeetMap(canMeetMap);
					}
				} else {
					// A non-zero flag only shows the server's message and leaves the map
					// untouched.
					notice(result.getMsg());
				}
			}
		});
	}
	
}
