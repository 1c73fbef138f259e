/*
 * Holds one course as the network layer delivers it, extending the stored Course entity with
 * price, membership, access, protocol and display fields. Derived getters read those fields.
 * getType counts the face, live, video, remote and meet flags to pick one type or MIX, and
 * getTypeName turns that into a label. getcurrentVipPrice and getDiscount look up the user's
 * member id in classTypeMemberDiscounts. showMeassage combines the courseSet rule with login, vip
 * and buy state to build a catalogue-access message. As a Parcelable it carries mChose and a fixed
 * subset of fields, written and read in the same order; as a MultiItemEntity it always reports
 * item type 1.
 */
package com.dravadex.yunduoketang.net.response.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.basemodule.base.data.Setting;
import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.database.bean.Course;

import java.util.List;

public class CourseBean extends Course implements Parcelable, MultiItemEntity {
    /**
     * Parcelable factory. createFromParcel hands the parcel to the protected constructor, which
     * must consume values in exactly the order writeToParcel produced them.
     */
    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel in) {
            return new CourseBean(in);
        }

        @Override
        public CourseBean[] newArray(int size) {
            return new CourseBean[size];
        }
    };

    public static final int ORDER_ALL = 1001;
    public static final int ORDER_ASC = 1002;
    public static final int ORDER_DSC = 1003;
    public static final int ORDER_HOT = 1004;
    public static final int ORDER_PRICE = 1005;
    /**
     * Course type codes. getType returns FACE, LIVE, VIDEO, OHTER or MEET when exactly one flag is
     * set, and MIX otherwise. VIP and ALL are never produced by getType, so getTypeName gives an
     * empty string for them.
     */
    public static final int FACE = 0;
    public static final int LIVE = 1;
    public static final int VIDEO = 2;
    public static final int OHTER = 3;
    public static final int MIX = 4;
    public static final int MEET = 5;
    public static final int VIP = 6;
    public static final int ALL = 10;

    /**
     * Kept as text. getStudyCountPercentDouble and getStudyFinishPercentDouble parse these two
     * fields and turn null or non-numeric text into 0.
     */
    public String studyCountPercent;
    public String studyFinishPercent;
    public int validityFlag;
    public int validityDay;
    public String liveDirectoryName;
    public String videoDirectoryName;

    private List<RelatedTeachers> relatedTeachers;
    private int sellType;
    private int isHideOriginalPrice;
    private int orderId;
    private int classPackageId;
    private int actualNum;
    public int countLesson;//选修课程包课程数量
    private String starttime;
    private String endtime;
    String coverUrl;
    private String description;
    private String h5Url;
    private int videoNoDragType;    //视频拖拽 0可以拖拽 1不可拖拽 2当次观看拖拽进度条不可拖拽
    /**
     * Defaults to false until setAgentCourseFlag is called.
     */
    private boolean agentCourseFlag = false;
    private String counselMobile;
    private String counselQrCode;
    private String disUrl;  // 节点的图文详情url
    private int disShowFlag;  // 是否显示节点图文
    private String disShowInfo;  // 节点图文提示
    private int videoNoDrag;//视频拖拽 1能拖拽 0不能拖拽 2 当次观看
    private int onlyVipFlag;
    private int userIsVip;
    private int userMemberStatus;
    private int userMemberId;
    /**
     * Has only its own accessors. getDiscount and getcurrentVipPrice take the discount from
     * classTypeMemberDiscounts, not from this field.
     */
    private float memberDiscount;
    /**
     * Per-member discounts. getcurrentVipPrice and getDiscount both scan this list and stop at the
     * first entry whose member id equals userMemberId.
     */
    private List<MemberBean> classTypeMemberDiscounts;
    /**
     * isDataValid treats 0 as valid and any other value as expired.
     */
    private int isOutDate;//课程是否过期
    /**
     * Stored price with plain accessors only. getcurrentVipPrice computes its result in a local
     * variable of the same name and never writes this field.
     */
    private double currentPrice;

    /**
     * Selection state. It is the first value written to the parcel. Both isChose/setChose and
     * ismChose/setmChose read and write this same field.
     */
    private boolean mChose = false;
    private int lessonCount;//课程讲次数
    public int postion;
    String beginDate;
    String endDate;

    public double courseNumNew;//课程评分

    public double getCourseNumNew() {
        return courseNumNew;
    }

    public void setCourseNumNew(double courseNumNew) {
        this.courseNumNew = courseNumNew;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPayNum() {
        return payNum;
    }

    int payNum;
    int productId;
    int productType;

    private String detailDesc;
    private int teacherId;
    private String ctLearnCount;
    /**
     * Nullable flags. isPay and showMeassage compare buyFlag with 1, and showMeassage also
     * compares vipFlag with 1.
     */
    private Integer buyFlag;
    private Integer vipFlag;
    private Integer collectFlag;
    private Integer baseNums;

    private String test_listen_auth;
    private int recommendFlag;
    private String itemOneName;
    private String itemSecondName;
    private float over_flow_time;
    private String over_flow_info;
    private String user_see_auth;
    private String set_point_name;
    private Integer named_time;
    private int named_num;
    private int commentstatus;
    private Integer teachtype;
    private int stuAuth;
    private int notans;
    /**
     * showMeassage recognises USER_ALL, USER_LOGIN, USER_BUY_OTHER and USER_BUY_THIS; any other
     * value leaves its access rule at the default.
     */
    private String courseSet;
    private int limitBuyFlag;
    private int buyNumMax;
    private int integralFlag;
    /**
     * isShowProtocol requires this to be greater than 0, so the default of 0 never shows a
     * protocol.
     */
    private long protocolId;
    int protocolConfig;//是否展示协议弹窗 1展示 0不展示
    int protocolIsAgree;//是否同意协议 1展示 0不展示
    ProtocalBean courseProtocolConfig;//课程协议
    private String startDate;

    int meet_moduleNoId;
    private String yxq;
    private int is_vali_day;
	

    private String vipName;


    int meet_totalClassHour;
    int meet_lessonPlan;

    public int getMeet_totalClassHour() {
        return meet_totalClassHour;
    }


    public void setMeet_totalClassHour(int meet_totalClassHour) {
        this.meet_totalClassHour = meet_totalClassHour;
    }

    public int getMeet_lessonPlan() {
        return meet_lessonPlan;
    }


    public void setMeet_lessonPlan(int meet_lessonPlan) {
        this.meet_lessonPlan = meet_lessonPlan;
    }



    public int getUserMemberStatus() {
        return userMemberStatus;
    }

    public void setUserMemberStatus(int userMemberStatus) {
        this.userMemberStatus = userMemberStatus;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isChose() {
        return mChose;
    }

    public void setChose(boolean chose) {
        mChose = chose;
    }

    public String getAllowVisit() {
        return allowVisit;
    }

    /**
     * Initialised to an empty string and has no setter in this class, so a bean built with the
     * no-arg constructor returns "".
     */
    private String allowVisit = "";

    public int getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(int lessonCount) {
        this.lessonCount = lessonCount;
    }

    public int getExamShow() {
        return examShow;
    }

    private int examShow;

    public int getSignUpStatusShow() {
        return signUpStatusShow;
    }

    private int signUpStatusShow;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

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

    public String getDisShowInfo() {
        return disShowInfo;
    }

    public void setDisShowInfo(String disShowInfo) {
        this.disShowInfo = disShowInfo;
    }

    public int getVideoNoDrag() {
        return videoNoDrag;
    }

    public void setVideoNoDrag(int videoNoDrag) {
        this.videoNoDrag = videoNoDrag;
    }

    public int getVideoNoDragType() {
        return videoNoDragType;
    }

    public void setVideoNoDragType(int videoNoDragType) {
        this.videoNoDragType = videoNoDragType;
    }

    public boolean isAgentCourseFlag() {
        return agentCourseFlag;
    }

    public void setAgentCourseFlag(boolean agentCourseFlag) {
        this.agentCourseFlag = agentCourseFlag;
    }

    /**
     * Leaves every field at its declared default, for example agentCourseFlag false and allowVisit
     * empty.
     */
    public CourseBean() {
    }

    /**
     * Rebuilds a bean from a parcel in the same order writeToParcel wrote it: selection byte
     * first, then id, class type id, name, prices, category ids, cover, counts and flags. Adding
     * or moving a field means changing both methods identically. Any field not read here keeps its
     * declared default.
     */
    protected CourseBean(Parcel in) {
        mChose = in.readByte() != 0;
        // readValue returns whatever boxed value was written, including null, so the nullable
        // Course setters receive it unchanged.
        setId((Long) in.readValue(Long.class.getClassLoader()));
        setClassTypeId((Long) in.readValue(Long.class.getClassLoader()));
        setName(in.readString());
        setOriginalPrice((Double) in.readValue(Double.class.getClassLoader()));
        setRealPrice((Double) in.readValue(Double.class.getClassLoader()));
        setItemOneId((Integer) in.readValue(Integer.class.getClassLoader()));
        // orderId, productId and productType are int fields. writeToParcel boxes them, so the
        // Integer read back is never null before it is unboxed into the int setter.
        setOrderId((Integer) in.readValue(Integer.class.getClassLoader()));
        setProductId((Integer) in.readValue(Integer.class.getClassLoader()));
        setProductType((Integer) in.readValue(Integer.class.getClassLoader()));
        setItemSecondId((Integer) in.readValue(Integer.class.getClassLoader()));
        setCover(in.readString());
        setBuyNums((Integer) in.readValue(Integer.class.getClassLoader()));
        setFaceFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setLiveFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setVideoFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setRemoteFlag((Integer) in.readValue(Integer.class.getClassLoader()));
        setCourseNum((Integer) in.readValue(Integer.class.getClassLoader()));
        setComId((Integer) in.readValue(Integer.class.getClassLoader()));
        setMemberFlag((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getCounselMobile() {
        return counselMobile;
    }

    public void setCounselMobile(String counselMobile) {
        this.counselMobile = counselMobile;
    }

    public String getCounselQrCode() {
        return counselQrCode;
    }

    public void setCounselQrCode(String counselQrCode) {
        this.counselQrCode = counselQrCode;
    }

    public int getSellType() {
        return sellType;
    }

    //0普通售卖；1班级售卖；2选修课售卖
    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public int getIsHideOriginalPrice() {
        return isHideOriginalPrice;
    }

    public void setIsHideOriginalPrice(int isHideOriginalPrice) {
        this.isHideOriginalPrice = isHideOriginalPrice;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getClassPackageId() {
        return classPackageId;
    }

    public void setClassPackageId(int classPackageId) {
        this.classPackageId = classPackageId;
    }

    public int getActualNum() {
        return actualNum;
    }

    public void setActualNum(int actualNum) {
        this.actualNum = actualNum;
    }

    public int getCountLesson() {
        return countLesson;
    }

    public void setCountLesson(int countLesson) {
        this.countLesson = countLesson;
    }

    public static Creator<CourseBean> getCREATOR() {
        return CREATOR;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public List<RelatedTeachers> getRelatedTeachers() {
        return relatedTeachers;
    }
    public void setRelatedTeachers(List<RelatedTeachers> relatedTeachers) {
        this.relatedTeachers = relatedTeachers;
    }
    public int getValidityFlag() {
        return validityFlag;
    }

    public void setValidityFlag(int validityFlag) {
        this.validityFlag = validityFlag;
    }

    public int getValidityDay() {
        return validityDay;
    }

    public void setValidityDay(int validityDay) {
        this.validityDay = validityDay;
    }
    /**
     * Price for the current user. It starts from the real price and applies a member discount only
     * when both userMemberStatus and userIsVip are 1 and a discount entry matches userMemberId. In
     * every other case it returns the real price unchanged.
     */
    public double getcurrentVipPrice(){
        double currentPrice = getRealPrice();
        if(getUserMemberStatus()== 1 && getUserIsVip()==1){
            //vip 会员课程
            //根据用户的会员id获取对应的价格
            if (CheckUtil.isNotEmpty(getClassTypeMemberDiscounts())){
                // The first entry with a matching member id wins. Later duplicates for the same id
                // are ignored because of the break.
                for (MemberBean memberBean:getClassTypeMemberDiscounts()){
                    if(memberBean.getMemberId()==getUserMemberId()){
                        // The discount is on a ten-point scale: a real price of 200 with a
                        // discount of 8 gives 200 * 8 / 10 = 160.
                        currentPrice = getRealPrice()*memberBean.getMemberDiscount()/10;
                        break;
                    }
                }
            }

        }
        return currentPrice;
    }
    /**
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on text
     * like "45%". Both are caught, so the result is then 0, while "45.5" gives 45.5.
     */
    public double getStudyCountPercentDouble() {
        try {
            double doubleValue = Double.parseDouble(studyCountPercent);
            return doubleValue;
        } catch (Exception e) {
            return 0;
        }
    }

    public double getStudyFinishPercentDouble() {
        try {
            double result = Double.parseDouble(studyFinishPercent);
            return result;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Works in two steps. First it maps the courseSet string to a rule number 0 to 3, then it
     * checks that rule against the user's login, vip or purchase state. The success text "成功" is
     * returned whenever access is allowed; otherwise it returns a prompt to log in, pay or buy.
     */
    public String showMeassage(Context context) {
        // Stays -1 for an unrecognised courseSet, which falls through the second switch and keeps
        // the success message.
        int type = -1;
        switch (getCourseSet()) {
            case "USER_ALL":
                type = 0;
                break;
            case "USER_LOGIN":
                type = 1;
                break;
            case "USER_BUY_OTHER":
                type = 2;
                break;
            case "USER_BUY_THIS":
                type = 3;
                break;
            default:
                break;
        }
        // Default result, kept for USER_ALL and for any rule whose condition is met.
        String message = "成功";
        switch (type) {
            case 0:
                break;
            case 1:
                // A user id of -1 from Setting is treated as nobody being logged in.
                if (Setting.getInstance().getUserId() == -1) {
                    message = "登录后，即可查看课程目录";
                }
                break;
            case 2:
                // Access under USER_BUY_OTHER needs both a logged-in user and vipFlag equal to 1.
                // Failing either gives the pay prompt.
                if (Setting.getInstance().getUserId() == -1 || getVipFlag() != 1) {
                    message = "付费后，即可查看课程目录";
                }
                break;
            case 3:
                // Under USER_BUY_THIS only the purchase flag matters; login state is not checked
                // here.
                if (getBuyFlag() != 1) {
                    message = "购买课程后，即可查看课程目录";
                }
                break;
            default:
                break;
        }
        return message;
    }


    public ProtocalBean getCourseProtocolConfig() {
        return courseProtocolConfig;
    }

    public void setCourseProtocolConfig(ProtocalBean courseProtocolConfig) {
        this.courseProtocolConfig = courseProtocolConfig;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getProtocolConfig() {
        return protocolConfig;
    }

    public void setProtocolConfig(int protocolConfig) {
        this.protocolConfig = protocolConfig;
    }

    /**
     * True only when protocolIsAgree is 1 and protocolId is positive. protocolConfig is not
     * consulted.
     */
    public boolean isShowProtocol(){
        return protocolIsAgree==1&&protocolId>0;
    }

    public int getProtocolIsAgree() {
        return protocolIsAgree;
    }

    public void setProtocolIsAgree(int protocolIsAgree) {
        this.protocolIsAgree = protocolIsAgree;
    }

    public int getMeet_moduleNoId() {
        return meet_moduleNoId;
    }

    public void setMeet_moduleNoId(int meet_moduleNoId) {
        this.meet_moduleNoId = meet_moduleNoId;
    }

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public int getIs_vali_day() {
        return is_vali_day;
    }

    public void setIs_vali_day(int is_vali_day) {
        this.is_vali_day = is_vali_day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mChose ? 1 : 0));
        dest.writeValue(getId());
        dest.writeValue(getClassTypeId());
        dest.writeString(getName());
        dest.writeValue(getOriginalPrice());
        dest.writeValue(getRealPrice());
        dest.writeValue(getItemOneId());
        dest.writeValue(getOrderId());
        dest.writeValue(getProductId());
        dest.writeValue(getProductType());
        dest.writeValue(getItemSecondId());
        dest.writeString(getCover());
        dest.writeValue(getBuyNums());
        dest.writeValue(getFaceFlag());
        dest.writeValue(getLiveFlag());
        dest.writeValue(getVideoFlag());
        dest.writeValue(getRemoteFlag());
        dest.writeValue(getCourseNum());
        dest.writeValue(getComId());
        dest.writeValue(getMemberFlag());
    }

    /**
     * Null-safe check: a missing meet flag counts as not meet.
     */
    public boolean isMeet() {
        return getMeetFlag() != null && getMeetFlag().equals(1);
    }

    /**
     * True when none of the live, video and face flags is 1. The remote and meet flags are not
     * examined.
     */
    public boolean isOther() {
        return !getLiveFlag().equals(1) && !getVideoFlag().equals(1) && !getFaceFlag().equals(1);
    }

    /**
     * Maps getType results to labels. MEET maps to "一对一约课", and a course with no type flag
     * reports "混合" via MIX. Any other value gives an empty string.
     */
    public String getTypeName() {
        String name = "";
        switch (getType()) {
            case FACE:
                name = "面授";
                break;
            case LIVE:
                name = "直播";
                break;
            case VIDEO:
                name = "录播";
                break;
            case OHTER:
                name = "其他";
                break;
            case MIX:
                name = "混合";
                break;
            case MEET:
                name = "一对一约课";
                break;
            default:
                break;
        }
        return name;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getCtLearnCount() {
        return ctLearnCount;
    }

    public void setCtLearnCount(String ctLearnCount) {
        this.ctLearnCount = ctLearnCount;
    }

    public Integer getBaseNums() {
        return baseNums;
    }

    public void setBaseNums(Integer baseNums) {
        this.baseNums = baseNums;
    }

    public Integer getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(Integer buyFlag) {
        this.buyFlag = buyFlag;
    }
    public Integer getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(Integer vipFlag) {
        this.vipFlag = vipFlag;
    }

    public Integer getCollectFlag() {
        return collectFlag;
    }
    public void setCollectFlag(Integer collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getTest_listen_auth() {
        return test_listen_auth;
    }

    public void setTest_listen_auth(String test_listen_auth) {
        this.test_listen_auth = test_listen_auth;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public String getItemOneName() {
        return itemOneName;
    }

    public void setItemOneName(String itemOneName) {
        this.itemOneName = itemOneName;
    }

    public String getItemSecondName() {
        return itemSecondName;
    }

    public void setItemSecondName(String itemSecondName) {
        this.itemSecondName = itemSecondName;
    }

    public float getOver_flow_time() {
        return over_flow_time;
    }

    public void setOver_flow_time(float over_flow_time) {
        this.over_flow_time = over_flow_time;
    }

    public String getOver_flow_info() {
        return over_flow_info;
    }

    public void setOver_flow_info(String over_flow_info) {
        this.over_flow_info = over_flow_info;
    }

    public String getUser_see_auth() {
        return user_see_auth;
    }

    public void setUser_see_auth(String user_see_auth) {
        this.user_see_auth = user_see_auth;
    }

    public String getSet_point_name() {
        return set_point_name;
    }

    public void setSet_point_name(String set_point_name) {
        this.set_point_name = set_point_name;
    }

    public Integer getNamed_time() {
        return named_time;
    }

    public void setNamed_time(Integer named_time) {
        this.named_time = named_time;
    }

    public int getNamed_num() {
        return named_num;
    }

    public void setNamed_num(int named_num) {
        this.named_num = named_num;
    }

    public int getCommentstatus() {
        return commentstatus;
    }

    public void setCommentstatus(int commentstatus) {
        this.commentstatus = commentstatus;
    }

    public Integer getTeachtype() {
        return teachtype;
    }

    public void setTeachtype(Integer teachtype) {
        this.teachtype = teachtype;
    }

    public int getStuAuth() {
        return stuAuth;
    }

    public void setStuAuth(int stuAuth) {
        this.stuAuth = stuAuth;
    }

    public int getNotans() {
        return notans;
    }

    public void setNotans(int notans) {
        this.notans = notans;
    }

    public String getCourseSet() {
        return courseSet;
    }

    public void setCourseSet(String courseSet) {
        this.courseSet = courseSet;
    }

    public int getLimitBuyFlag() {
        return limitBuyFlag;
    }

    public void setLimitBuyFlag(int limitBuyFlag) {
        this.limitBuyFlag = limitBuyFlag;
    }

    public int getBuyNumMax() {
        return buyNumMax;
    }

    public void setBuyNumMax(int buyNumMax) {
        this.buyNumMax = buyNumMax;
    }

    public int getIntegralFlag() {
        return integralFlag;
    }

    public void setIntegralFlag(int integralFlag) {
        this.integralFlag = integralFlag;
    }

    public long getProtocolId() {
        return protocolId;
    }

    public void setProtocolId(long protocolId) {
        this.protocolId = protocolId;
    }

    public int getOnlyVipFlag() {
        return onlyVipFlag;
    }

    public void setOnlyVipFlag(int onlyVipFlag) {
        this.onlyVipFlag = onlyVipFlag;
    }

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

    public boolean ismChose() {
        return mChose;
    }

    public void setmChose(boolean mChose) {
        this.mChose = mChose;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public float getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(float memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public int getIsOutDate() {
        return isOutDate;
    }

    public void setIsOutDate(int isOutDate) {
        this.isOutDate = isOutDate;
    }

    /**
     * Any nonzero isOutDate, not just 1, makes the course count as expired.
     */
    public boolean isDataValid(){
        return isOutDate == 0;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public List<MemberBean> getClassTypeMemberDiscounts() {
        return classTypeMemberDiscounts;
    }

    public void setClassTypeMemberDiscounts(List<MemberBean> classTypeMemberDiscounts) {
        this.classTypeMemberDiscounts = classTypeMemberDiscounts;
    }
    /**
     * The result is false whenever CheckUtil.isNotEmpty rejects buyFlag; otherwise the flag must
     * equal 1.
     */
    public boolean isPay(){
        if(CheckUtil.isNotEmpty (buyFlag)){
            return buyFlag.intValue () == 1;
        }
        return false;
    }

    /**
     * Returns the raw discount of the first entry matching userMemberId. Unlike
     * getcurrentVipPrice, it does not check userMemberStatus or userIsVip.
     */
    public double getDiscount() {
        List<MemberBean> discounts = getClassTypeMemberDiscounts();
        if (CheckUtil.isNotEmpty(discounts)){
            for (MemberBean memberBean : discounts) {
                if(memberBean.getMemberId() == getUserMemberId()){
                    return memberBean.getMemberDiscount();
                }
            }
        }
        // Fallback when the list is rejected by CheckUtil.isNotEmpty or no entry matches the
        // user's member id.
        return 1;

    }

    /**
     * Compares the inherited member flag with 1.
     */
    public boolean isVip(){
        return getMemberFlag()==1;
    }
    /**
     * True both for a course with several type flags set and for one with none, since getType
     * reports MIX in both cases.
     */
    public boolean isMix() {
        return getType() == MIX;
    }
    /**
     * Counts how many of the five flags equal 1, treating null as unset, and remembers the last
     * one seen. Live alone gives LIVE. Face plus live gives index 2 and so MIX. No flags gives
     * index 0 and also MIX.
     */
    public int getType() {
        int type = -1;
        int index = 0;
        if (getFaceFlag() != null &&getFaceFlag().equals(1)) {
            type = FACE;
            index++;
        }
        if (getLiveFlag() != null && getLiveFlag().equals(1)) {
            type = LIVE;
            index++;
        }
        if (getVideoFlag() != null && getVideoFlag().equals(1)) {
            type = VIDEO;
            index++;
        }
        if (getRemoteFlag() != null && getRemoteFlag().equals(1)) {
            type = OHTER;
            index++;
        }
        if (getMeetFlag() != null && getMeetFlag().equals(1)) {
            type = MEET;
            index++;
        }
        // The remembered type is used only when exactly one flag matched, so the order of the
        // checks above does not change the result.
        return index == 1 ? type : MIX;
    }

    /**
     * Copies the shared Course fields from base and returns this for chaining. The id is not
     * copied, so this bean keeps its own id, and none of the CourseBean-only fields are touched.
     */
    public CourseBean setData(Course base) {
        setClassTypeId(base.getClassTypeId());
        setName(base.getName());
        setOriginalPrice(base.getOriginalPrice());
        setRealPrice(base.getRealPrice());
        setItemOneId(base.getItemOneId());
        setItemSecondId(base.getItemSecondId());
        setCover(base.getCover());
        setBuyNums(base.getBuyNums());
        setFaceFlag(base.getFaceFlag());
        setLiveFlag(base.getLiveFlag());
        setVideoFlag(base.getVideoFlag());
        setRemoteFlag(base.getRemoteFlag());
        setCourseNum(base.getCourseNum());
        setComId(base.getComId());
        setMemberFlag(base.getMemberFlag());
        return this;
    }

    /**
     * Static accessors return the same constants as the public fields.
     */
    public static int getFACE() {
        return FACE;
    }

    public static int getLIVE() {
        return LIVE;
    }

    public static int getMIX() {
        return MIX;
    }

    public static int getOHTER() {
        return OHTER;
    }

    public static int getVIDEO() {
        return VIDEO;
    }
}
