/*
 * Finds a lesson row's group and its sibling lessons in the adapter's flat list. In that list,
 * type 0 rows are LivePlayBean groups and type 1 rows are LessonsBean lessons, and they are
 * matched by moduleId. Each method casts the given item to LessonsBean, so it must be a lesson
 * row.
 */
package com.dravadex.yunduoketang.view.activity.replayCache.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.database.bean.LessonsBean;
import com.dravadex.yunduoketang.database.bean.LivePlayBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 用于在列表中查找分组及其子项
 */
public class ReParseHelper {

  public static LivePlayBean getGroupBean(List<MultiItemEntity> data,
      MultiItemEntity multiItemEntity, int pos) {
    LessonsBean lessonsBean = (LessonsBean) multiItemEntity;
    //从当前位置向前查找所属分组
    int prePos = pos;
    // Returns the nearest group at or above pos without checking moduleId. For example, with [G1,
    // a, G2, b] and pos 3, the result is G2. The moduleId search below runs only when no group
    // lies at or above pos.
    for (int i = prePos; i >= 0; i--) {
      if (data.get(i).getItemType() == 0) {
        return (LivePlayBean) data.get(i);
      }
    }

    for (int i = 0; i < data.size(); i++) {
      if (data.get(i).getItemType() == 0 && Objects.equals(((LivePlayBean) data.get(i)).getModuleId(),
          lessonsBean.getModuleId())) {
        return (LivePlayBean) data.get(i);
      }
    }

    return null;
  }

  public static List<LessonsBean> getChildList(List<MultiItemEntity> data,
      MultiItemEntity multiItemEntity, int pos) {
    LessonsBean lessonsBean = (LessonsBean) multiItemEntity;
    List<LessonsBean> childList = new ArrayList<>();
    for (int i = 0; i < data.size(); i++) {
      if (data.get(i).getItemType() == 1 && Objects.equals(((LessonsBean) data.get(i)).getModuleId(),
          lessonsBean.getModuleId())) {
        childList.add((LessonsBean) data.get(i));
      }
    }
    return childList;
  }

  public static int getGroupPosition(List<MultiItemEntity> data, MultiItemEntity multiItemEntity) {

    LessonsBean lessonsBean = (LessonsBean) multiItemEntity;

    // Stays 0 when no group matches, which looks the same as a group found at index 0.
    int groupPos = 0;

    for (int i = 0; i < data.size(); i++) {
      if (data.get(i).getItemType() == 0 && ((LivePlayBean) data.get(i)).getModuleId().equals(
          lessonsBean.getModuleId())) {
        groupPos = i;
        break;
      }
    }
    return groupPos;
  }

}
