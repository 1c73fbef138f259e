/*
 * Models the response for the info form: custom fields under the data key, a class tree, position
 * choices, and the selected class path and unit. getGroupById finds a group within one level of
 * the tree. createGroupJson builds the same update body as the profile-center bean, from
 * studentGroupValue and proxyId.
 */
package com.dravadex.yunduoketang.view.activity.mine.perfectinfo.bean

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dravadex.yunduoketang.basemodule.base.data.Setting

class PerfectResBean {
    var isShowPopup = false

    @SerializedName("data")
    var fields: MutableList<PerfectInfoBean>? = null

    var studentGroup: MutableList<Group>? = null

    var ccpos: MutableList<Company>? = null

    var studentGroupValue: MutableList<Int?>? = null

    var proxyId = 0

    /**
     * This stays -1 when the response lacks the key, because Gson uses the no-argument constructor
     * and so runs these initializers.
     */
    var containFreeCourseFlag = -1

    class Group {
        var id = 0
        var index = 0
        var groupName: String? = null
        var parentId = 0

        /**
         * Each Group nests the next level down here, so getGroupById on this list finds a child by
         * id.
         */
        @SerializedName("studentGroupRespList")
        var childGroup: MutableList<Group>? = null

        override fun toString(): String {
            return "Group(id=$id,groupName=$groupName)"
        }
    }

    class Company {
        var id = 0
        var name: String? = null

        override fun toString(): String {
            return name.toString()
        }
    }

    companion object{
        @Suppress("IMPLICIT_CAST_TO_ANY")
        @JvmStatic
        fun getGroupById(id: Int? =null, groups :List<PerfectResBean.Group>?=null): PerfectResBean.Group?
        {
            // Searches only the given level, not nested children. It returns the first group whose
            // id matches, or null for a null id, a null or empty list, or no match.
            return if(id == null || groups.isNullOrEmpty())
            {
                null
            }else{
                var r:  Any? = null
                for(o in groups){
                    if(id == o.id){
                        r = o
                        break
                    }
                }
                r as? PerfectResBean.Group
            }
        }
        @JvmStatic
        fun createGroupJson(data: PerfectResBean?): JsonObject?{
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
