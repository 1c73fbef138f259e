/*
 * Holds the user info that the profile center reads and updates, and turns the chosen class levels
 * and unit into the JSON body for an update. Gson fills the lists and reads the customFieldList
 * and studentGroupRespList keys into fields and studentGroup. createGroupJson then reads
 * studentGroupValue and proxyId, so set those first.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dravadex.yunduoketang.basemodule.base.data.Setting

//用于个人中心查询更新用户信息,只保留了必要的一些信息
class PerfectMineResBean {
    //自定义字段
    @SerializedName("customFieldList")
    var fields: MutableList<PerfectInfoBean>? = null

    //班级 控件
    @SerializedName("studentGroupRespList")
    var studentGroup: MutableList<PerfectResBean.Group>? = null

    //岗位控件
    var ccpos: MutableList<PerfectResBean.Company>? = null

    /**
     * This holds the chosen class id for each level, from index 0 for level one to index 4 for
     * level five; createGroupJson reads exactly these five slots.
     */
    var studentGroupValue :MutableList<Int?>? = null

    var groupOneId = 0  //1级班级id
    var groupTwoId = 0  //2级班级id
    var groupThreeId = 0 //3级班级id
    var groupFourId = 0 //4级班级id
    var groupFiveId = 0 //5级班级id
    var groupOneName  : String? = null //1级班级名字
    var groupTwoName : String? = null  //2级班级名字
    var groupThreeName : String? = null //3级班级名字
    var groupFourName : String? = null //4级班级名字
    var groupFiveName : String? = null //5级班级名字

    var proxyId = 0 //归属单位
    var proxyOrgName : String? = null//归属单位

    companion object {
        @JvmStatic
        fun createGroupJson(data: PerfectMineResBean?): JsonObject?{
            // If the list has fewer than five entries, get throws and the catch returns null. If
            // data or the list is null, Gson writes JSON null for each id.
            return try {
                val obj = JsonObject()
                obj.addProperty("groupOneId",data?.studentGroupValue?.get(0))
                obj.addProperty("groupTwoId",data?.studentGroupValue?.get(1))
                obj.addProperty("groupThreeId",data?.studentGroupValue?.get(2))
                obj.addProperty("groupFourId",data?.studentGroupValue?.get(3))
                obj.addProperty("groupFiveId",data?.studentGroupValue?.get(4))
                obj.addProperty("proxyOrgId",data?.proxyId?:0)
                obj.addProperty("userId",Setting.getInstance().userId.toString())
                obj
            } catch (e: Exception) {
                null
            }
        }

    }
}
