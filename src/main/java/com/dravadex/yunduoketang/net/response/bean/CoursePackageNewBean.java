/*
 * Holds one course package as read from a server response: its ids, prices, sale counters,
 * publication and validity values, paging counters, nested lists of classes, stages, teachers and
 * VIP price tiers, and the current viewer's collected, bought and membership state. Nearly every
 * field has only a getter. Setters exist just for the collected and bought flags, the out-of-date
 * flag, the VIP and member fields, the h5 link and the distribution fields. The two computed
 * methods at the end both read userMemberStatus and userIsVip. getcurrentVipPrice also matches
 * userMemberId against commodityVipPrices, so all four must be set before it can return a member
 * price.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;

import java.util.List;

public class CoursePackageNewBean {
    /**
     * courseProtocolConfig is a ProtocalBean returned by getCourseProtocolConfig and is a separate
     * field from the int protocolConfig returned by getProtocolConfig, so the two getters never
     * read the same value.
     */
    ProtocalBean courseProtocolConfig;
    int comId,id;
    long colId,userId,stuId;
    String categoryCode;
    String name;
    int recommendFlag;
    /**
     * realPrice is the base that getcurrentVipPrice starts from and falls back to whenever no
     * member price applies.
     */
    double originalPrice;
    double realPrice;
    /**
     * baseNum and baseNums, like totalCount and totalRecords, are independent fields with their
     * own getters; nothing here copies one into the other.
     */
    int baseNum,baseNums,buyNums,payCount,delFlag,hasColl,hasBuy,stageCount;
    /**
     * Paging counters are stored as given and none is derived from another here; for example,
     * totalPages is not computed from totalCount and pageSize.
     */
    int page,pageSize,totalCount,totalRecords,limit,start,firstIndex,previousPageNo,lastPageNo,totalPages,nextPageNo;
    String cover;
    List<CourseBean> outStageClasses;
    /**
     * is_vali_day is kept apart from validityFlag, validityDay and validityDate declared further
     * down; each has its own getter and none is computed from the others.
     */
    int is_vali_day;
    String validityDayStr;
    String description;
    String detailDesc;
    String introduce;
    String publishStatus;
    long publishTime, companyId,schoolId,creator,createTime,updateTime,updator;
    String orderBy;
    String categoryName;
    boolean chose;
    boolean isOutDate;
    public boolean isOutDate() {
        return isOutDate;
    }

    public void setOutDate(boolean outDate) {
        isOutDate = outDate;
    }
    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public int getBaseNum() {
        return baseNum;
    }

    public int getBaseNums() {
        return baseNums;
    }

    public int getBuyNums() {
        return buyNums;
    }

    public String getDescription() {
        return description;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public long getCreator() {
        return creator;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUpdator() {
        return updator;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getCover() {
        return cover;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public int getComId() {
        return comId;
    }

    public int getPayCount() {
        return payCount;
    }

    public int getStageCount() {
        return stageCount;
    }

    public int getClassTypeCount() {
        return classTypeCount;
    }

    int classTypeCount;
    public int getIs_vali_day() {
        return is_vali_day;
    }

    public String getValidityDayStr() {
        return validityDayStr;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public long getUserId() {
        return userId;
    }

    public long getStuId() {
        return stuId;
    }

    public long getColId() {
        return colId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public long getProtocolId() {
        return protocolId;
    }

    long protocolId;
    public int getIsAgreeProtocol() {
        return isAgreeProtocol;
    }

    int isAgreeProtocol;
    public int getProtocolIsAgree() {
        return protocolIsAgree;
    }

    int protocolIsAgree;
    public int getProtocolConfig() {
        return protocolConfig;
    }

    int protocolConfig;
    public ProtocalBean getCourseProtocolConfig() {
        return courseProtocolConfig;
    }
    public void setHasColl(int hasColl) {
        this.hasColl = hasColl;
    }
    public int getHasColl() {
        return hasColl;
    }
    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getHasBuy() {
        return hasBuy;
    }
    String classPackageLearnPercent;
    int hasStage;
    public String getClassPackageLearnPercent() {
        return classPackageLearnPercent;
    }

    public int getHasStage() {
        return hasStage;
    }

    public int getPreviousPageNo() {
        return previousPageNo;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getLastPageNo() {
        return lastPageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public int getLimit() {
        return limit;
    }

    public int getStart() {
        return start;
    }

    public String getDetailDesc() {
        return detailDesc;
    }
    int validityFlag;
    public int getValidityFlag() {
        return validityFlag;
    }

    public int getValidityDay() {
        return validityDay;
    }
    int validityDay;
    long validityDate;

    public long getValidityDate() {
        return validityDate;
    }



    public int getCountLesson() {
        return countLesson;
    }

    int countLesson;

    public int getOnlyVipFlag() {
        return onlyVipFlag;
    }

    public void setOnlyVipFlag(int onlyVipFlag) {
        this.onlyVipFlag = onlyVipFlag;
    }

    int onlyVipFlag;
    /**
     * userIsVip and userMemberStatus must both equal 1 for isVip to return true and for
     * getcurrentVipPrice to attempt a member lookup; userMemberId then selects which entry of
     * commodityVipPrices applies.
     */
    int userIsVip;
    int userMemberId;
    int userMemberStatus;

    public int getUserIsVip() {
        return userIsVip;
    }

    public void setUserIsVip(int userIsVip) {
        this.userIsVip = userIsVip;
    }

    public int getUserMemberId() {
        return userMemberId;
    }

    public void setUserMemberId(int userMemberId) {
        this.userMemberId = userMemberId;
    }

    public int getUserMemberStatus() {
        return userMemberStatus;
    }

    public void setUserMemberStatus(int userMemberStatus) {
        this.userMemberStatus = userMemberStatus;
    }

    public List<MemberBean> getCommodityVipPrices() {
        return commodityVipPrices;
    }

    /**
     * getcurrentVipPrice scans this list in order, and the first entry whose member id equals
     * userMemberId supplies the price; a list that CheckUtil.isNotEmpty rejects skips the lookup
     * entirely.
     */
    List<MemberBean> commodityVipPrices;

    private String h5Url;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
    private String disUrl;
    private String disShowInfo;

    public String getDisUrl() {
        return disUrl;
    }

    public void setDisUrl(String disUrl) {
        this.disUrl = disUrl;
    }

    public int getDisShowFlag() {
        return disShowFlag;
    }

    public void setDisShowFlag(int disShowFlag) {
        this.disShowFlag = disShowFlag;
    }

    private int disShowFlag;

    public String getDisShowInfo() {
        return disShowInfo;
    }

    public void setDisShowInfo(String disShowInfo) {
        this.disShowInfo = disShowInfo;
    }
    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    List<TeacherBean> teachers;

    public List<CourseBean> getOutStageClasses() {
        return outStageClasses;
    }



    List<StageAndClassTypesBean> stageAndClassTypes;

    public List<StageAndClassTypesBean> getStageAndClassTypes() {
        return stageAndClassTypes;
    }

    List<RelatedTeachers> relatedTeachers;

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }

    String todayLessonInfo;
    public String getTodayLessonInfo() {
        return todayLessonInfo;
    }
    int sellType;

    public int getSellType() {
        return sellType;
    }


    int isHideOriginalPrice;
    public int getIsHideOriginalPrice() {
        return isHideOriginalPrice;
    }
    public boolean isChose() {
        return chose;
    }
    public String getAllowVisit() {
        return allowVisit;
    }

    /**
     * allowVisit starts as an empty string, so getAllowVisit returns a non-null value unless the
     * field is overwritten.
     */
    private String allowVisit = "";

    /**
     * 获取当前的售卖价格
     */
    public double getcurrentVipPrice(){
        // Starting from the real price means every path that finds no matching member entry,
        // including a thrown exception, returns it unchanged.
        double price = getRealPrice();
        try{
            // All three checks must pass; e.g. status 1 with VIP flag 0 skips the loop and returns
            // the real price.
            if (getUserMemberStatus() == 1 && getUserIsVip() == 1 && CheckUtil.isNotEmpty(getCommodityVipPrices())) {
                for (MemberBean bean : getCommodityVipPrices()) {
                    // The first match returns at once; e.g. real price 99.0, member id 3 and
                    // entries for ids 2 and 3 with discount 79.0 on id 3 give 79.0, while member
                    // id 5 with no entry gives 99.0.
                    if (bean.getMemberId() == getUserMemberId()){
                        price = bean.getMemberDiscount();
                        return price;
                    }
                }
            }
        }catch (Exception e){
            // Any exception during the lookup, for instance a NullPointerException from a null
            // element in the list, resets the result to the real price.
            price = getRealPrice();
        }
        return price;
    }
    /**
     * Returns true only when userMemberStatus and userIsVip are both 1; any other pair, including
     * the default zeros, gives false.
     */
    public boolean isVip(){
        try{
            if (getUserMemberStatus() == 1 && getUserIsVip() == 1){
                return true;
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }
}
