/*
 * Holds one page of the user's coupons, plus counts of expired, unused and used coupons and the
 * paging totals. The coupons themselves are in the inner DataBean list. The outer fields have
 * getters only. Each DataBean has setters for its own fields and builds two Chinese description
 * strings of the coupon's scope from useRange, commodityType and the name fields. getRangeDesc
 * draws on description. getMyCouponDesc draws on rangeItemPackageCategory and the item and
 * class-type names.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

public class MyCouponBean {
    /**
     * The three status counts are stored separately from totalCount; nothing here checks that they
     * add up to it.
     */
    private int expired;
    private int totalPage;
    private int pageSize;
    private int page;
    private int totalCount;
    private int notUsed;

    public int getNotUsed() {
        return notUsed;
    }

    public int getAlreadyUsed() {
        return alreadyUsed;
    }

    /**
     * Declared among the getters but behaves like the other count fields: 0 until filled, and
     * read-only from outside.
     */
    private int alreadyUsed;
    /**
     * Null until filled; getData returns the stored list, so callers need a null check before
     * iterating.
     */
    private List<DataBean> data;


    public int getExpired() {
        return expired;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing MyCouponBean.
     * Creating one with new needs an outer instance, as in outer.new DataBean().
     */
    public class DataBean {
        private int id;
        private String code;
        private String timeLimitFrom;
        private String timeLimitTo;
        private int status;
        private int patchId;
        private int userId;
        private String useTime;
        /**
         * The four amounts are doubles and are not read by either description method; only
         * useRange, commodityType and the name fields shape the text.
         */
        private double insCashNum;
        private double overNum;
        private double overCutNum;
        private double discountNum;
        private String description;
        private int useRange;
        private String useWay;
        private Object delFlag;
        private int commodityType;
        private int userFrontCouponsId;
        /**
         * These paging fields sit on each coupon item and are independent of the outer page,
         * totalPage and totalCount.
         */
        private int totalRecords;
        private int previousPageNo;
        private int firstIndex;
        private int totalPages;
        private int lastPageNo;
        private int nextPageNo;
        private int limit;
        private int start;
        private int multiCommodityFlag;
        private String rangeItemPackageCategory;
        private String itemOneName;
        private String itemTwoName;
        private String classTypeName;

        public String getCantUseReason() {
            return cantUseReason;
        }

        public void setCantUseReason(String cantUseReason) {
            this.cantUseReason = cantUseReason;
        }

        /**
         * Not set from any other field here; it stays null until setCantUseReason is called.
         */
        String cantUseReason;// 不能使用的原因

        public boolean isFold() {
            return isFold;
        }

        public void setFold(boolean fold) {
            isFold = fold;
        }

        /**
         * Not read by any method in this class, so changing it never alters the description
         * strings.
         */
        boolean isFold = false; // 默认为false

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTimeLimitFrom() {
            return timeLimitFrom;
        }

        public void setTimeLimitFrom(String timeLimitFrom) {
            this.timeLimitFrom = timeLimitFrom;
        }

        public String getTimeLimitTo() {
            return timeLimitTo;
        }

        public void setTimeLimitTo(String timeLimitTo) {
            this.timeLimitTo = timeLimitTo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPatchId() {
            return patchId;
        }

        public void setPatchId(int patchId) {
            this.patchId = patchId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public double getInsCashNum() {
            return insCashNum;
        }

        public void setInsCashNum(double insCashNum) {
            this.insCashNum = insCashNum;
        }

        public double getOverNum() {
            return overNum;
        }

        public void setOverNum(double overNum) {
            this.overNum = overNum;
        }

        public double getOverCutNum() {
            return overCutNum;
        }

        public void setOverCutNum(double overCutNum) {
            this.overCutNum = overCutNum;
        }

        public double getDiscountNum() {
            return discountNum;
        }

        public void setDiscountNum(double discountNum) {
            this.discountNum = discountNum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getUseRange() {
            return useRange;
        }

        public void setUseRange(int useRange) {
            this.useRange = useRange;
        }

        public String getUseWay() {
            return useWay;
        }

        public void setUseWay(String useWay) {
            this.useWay = useWay;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public int getCommodityType() {
            return commodityType;
        }

        public void setCommodityType(int commodityType) {
            this.commodityType = commodityType;
        }

        public int getUserFrontCouponsId() {
            return userFrontCouponsId;
        }

        public void setUserFrontCouponsId(int userFrontCouponsId) {
            this.userFrontCouponsId = userFrontCouponsId;
        }

        public int getPreviousPageNo() {
            return previousPageNo;
        }

        public void setPreviousPageNo(int previousPageNo) {
            this.previousPageNo = previousPageNo;
        }

        public int getFirstIndex() {
            return firstIndex;
        }

        public void setFirstIndex(int firstIndex) {
            this.firstIndex = firstIndex;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getLastPageNo() {
            return lastPageNo;
        }

        public void setLastPageNo(int lastPageNo) {
            this.lastPageNo = lastPageNo;
        }

        public int getNextPageNo() {
            return nextPageNo;
        }

        public void setNextPageNo(int nextPageNo) {
            this.nextPageNo = nextPageNo;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getMultiCommodityFlag() {
            return multiCommodityFlag;
        }

        public void setMultiCommodityFlag(int multiCommodityFlag) {
            this.multiCommodityFlag = multiCommodityFlag;
        }

        public String getRangeItemPackageCategory() {
            return rangeItemPackageCategory;
        }

        public void setRangeItemPackageCategory(String rangeItemPackageCategory) {
            this.rangeItemPackageCategory = rangeItemPackageCategory;
        }


        public String getItemOneName() {
            return itemOneName;
        }

        public void setItemOneName(String itemOneName) {
            this.itemOneName = itemOneName;
        }

        public String getItemTwoName() {
            return itemTwoName;
        }

        public void setItemTwoName(String itemTwoName) {
            this.itemTwoName = itemTwoName;
        }

        public String getClassTypeName() {
            return classTypeName;
        }

        public void setClassTypeName(String classTypeName) {
            this.classTypeName = classTypeName;
        }

        /**
         * 描述: 优惠券适用范围描述
         */
        public String getRangeDesc() {
            // Selects the text by useRange first. A value of 0 gives the all-packages text when
            // commodityType is 1 and the all-courses text otherwise. A value of 1 delegates to
            // getOneTypeDesc, and 2 delegates to getTwoTypeDesc. Any other useRange, such as 3 or
            // -1, falls through to the same result as 0. For example, useRange 0 with
            // commodityType 5 gives "可用于所有课程".
            if (useRange == 0) {
                if (commodityType == 1) return "可用于所有课程包";
                else return "可用于所有课程";
            } else if (useRange == 1) {
                return getOneTypeDesc();
            } else if (useRange == 2) {
                return getTwoTypeDesc();
            }
            if (commodityType == 1) return "可用于所有课程包";
            else return "可用于所有课程";
        }

        /**
         * Prefixes description without checking commodityType. If description is null, Java string
         * concatenation yields "可用于 null".
         */
        private String getTwoTypeDesc() {
            return "可用于 " + description;
        }

        /**
         * Appends description with a package suffix when commodityType is 1 and with an
         * all-courses-under suffix when it is 0. For example, commodityType 1 and description "A"
         * give "可用于 A 课程包". Any other commodityType appends nothing, so the result is just "可用于 ".
         */
        private String getOneTypeDesc() {
            StringBuilder builder = new StringBuilder();
            builder.append("可用于 ");
            if (commodityType == 1) {
                builder.append(description).append(" 课程包");
            } else if (commodityType == 0) {
                builder.append(description).append(" 下的所有课程");
            }
            return builder.toString();
        }

        /**
         * 描述: 我的优惠券的适用范围描述
         */
        public String getMyCouponDesc() {
            // Uses the same useRange branching as getRangeDesc, including the fallback for values
            // other than 0, 1 and 2. Only the useRange 1 and 2 branches differ, and they read
            // rangeItemPackageCategory and the item and class-type names instead of description.
            if (useRange == 0) {
                if (commodityType == 1) return "可用于所有课程包";
                else return "可用于所有课程";
            } else if (useRange == 1) {
                return getOneTypeDescMy();
            } else if (useRange == 2) {
                return getTwoTypeDescMy();
            }
            if (commodityType == 1) return "可用于所有课程包";
            else return "可用于所有课程";
        }

        /**
         * commodityType 1 appends rangeItemPackageCategory. commodityType 0 joins the first and
         * second item names, so "A" and "B" give "只允许 A — B 课程". Any other type leaves just "只允许
         * ". Null names are appended as "null" by StringBuilder.
         */
        private String getOneTypeDescMy() {
            StringBuilder builder = new StringBuilder();
            builder.append("只允许 ");
            if (commodityType == 1) {
                builder.append(rangeItemPackageCategory).append("  课程包");
            } else if (commodityType == 0) {
                builder.append(itemOneName).append(" — ").append(itemTwoName).append(" 课程");
            }
            return builder.toString();
        }

        /**
         * Works like getOneTypeDescMy but adds classTypeName as a third level for commodityType 0.
         * For example, "A", "B" and "C" give "只允许 A — B — C 课程".
         */
        private String getTwoTypeDescMy() {
            StringBuilder builder = new StringBuilder();
            builder.append("只允许 ");
            if (commodityType == 1) {
                builder.append(rangeItemPackageCategory).append(" 课程包");
            } else if (commodityType == 0) {
                builder.append(itemOneName).append(" — ").append(itemTwoName).append(" — ").append(getClassTypeName()).append(" 课程");
            }
            return builder.toString();
        }

    }

}
