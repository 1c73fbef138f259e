/*
 * Holds the payment-page data for one order. It covers whether coupons, integral and recharge
 * balance may be used, with their limits and balances, and the coupons split into usable and
 * unusable lists. It also holds the supported pay types and nested details of the commodity, the
 * company's bank and personal account details, the order and a class package stage. Every member
 * is a plain getter or setter with no checks or derived values, so any rule linking these numbers
 * lives in the code that reads them. The nested types are non-static inner classes, so an instance
 * can only be created through an enclosing AppPayNewBean.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.net.response.bean.OrderBean;

import java.io.Serializable;
import java.util.List;

public class AppPayNewBean {
    /**
     * The three Boolean flags are wrappers and stay null when never set. Unboxing one into a
     * boolean then throws NullPointerException, so readers must handle null.
     */
    Boolean couponsOpenFlag;
    /**
     * couponsUseWay is an int code with no meaning defined in this class; when unset it reads as
     * 0.
     */
    int couponsUseWay;

    Boolean integralUseFlag;
    /**
     * The three integral limits are stored exactly as given; nothing in this class converts
     * between them or applies them to integralNum.
     */
    int integralMaxUse;
    int integralExScae;
    int integralMaxUseScale;

    Boolean rechargeUseFlag;

    /**
     * Balances are doubles that default to 0 when never set, which cannot be told apart from a
     * real zero balance.
     */
    double integralNum;
    double rechargeNum;

    /**
     * The two coupon lists are kept separate, and an unset list is null rather than empty.
     */
    List<MyCouponBean.DataBean> allowUsedCoupons;
    List<MyCouponBean.DataBean> deniedUsedCoupons;
    /**
     * Supported pay types are plain strings; this class defines no set of allowed values.
     */
    List<String> payTypeSupportList;

    Commodity commodity;
    CompanyPayConfig companyPayConfig;
    /**
     * The order reuses OrderBean from the network response beans.
     */
    OrderBean payOrder;
    ClassPackageStage classPackageStage;
    String wechatOpenPlatformAppId;
    String wechatMiniOriginId;

    public void setAllowUsedCoupons(List<MyCouponBean.DataBean> allowUsedCoupons) {
        this.allowUsedCoupons = allowUsedCoupons;
    }

    public void setClassPackageStage(ClassPackageStage classPackageStage) {
        this.classPackageStage = classPackageStage;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    public void setCompanyPayConfig(CompanyPayConfig companyPayConfig) {
        this.companyPayConfig = companyPayConfig;
    }

    public void setCouponsOpenFlag(Boolean couponsOpenFlag) {
        this.couponsOpenFlag = couponsOpenFlag;
    }

    public void setCouponsUseWay(int couponsUseWay) {
        this.couponsUseWay = couponsUseWay;
    }

    public void setDeniedUsedCoupons(List<MyCouponBean.DataBean> deniedUsedCoupons) {
        this.deniedUsedCoupons = deniedUsedCoupons;
    }

    public void setIntegralExScae(int integralExScae) {
        this.integralExScae = integralExScae;
    }

    public void setIntegralMaxUse(int integralMaxUse) {
        this.integralMaxUse = integralMaxUse;
    }

    public void setIntegralMaxUseScale(int integralMaxUseScale) {
        this.integralMaxUseScale = integralMaxUseScale;
    }

    public void setIntegralNum(double integralNum) {
        this.integralNum = integralNum;
    }

    public void setIntegralUseFlag(Boolean integralUseFlag) {
        this.integralUseFlag = integralUseFlag;
    }

    public void setPayOrder(OrderBean payOrder) {
        this.payOrder = payOrder;
    }

    public void setPayTypeSupportList(List<String> payTypeSupportList) {
        this.payTypeSupportList = payTypeSupportList;
    }

    public void setRechargeNum(double rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public void setRechargeUseFlag(Boolean rechargeUseFlag) {
        this.rechargeUseFlag = rechargeUseFlag;
    }

    public void setWechatMiniOriginId(String wechatMiniOriginId) {
        this.wechatMiniOriginId = wechatMiniOriginId;
    }

    public void setWechatOpenPlatformAppId(String wechatOpenPlatformAppId) {
        this.wechatOpenPlatformAppId = wechatOpenPlatformAppId;
    }

    public double getIntegralNum() {
        return integralNum;
    }

    public Boolean getIntegralUseFlag() {
        return integralUseFlag;
    }

    public int getIntegralMaxUse() {
        return integralMaxUse;
    }

    public int getIntegralExScae() {
        return integralExScae;
    }

    public int getIntegralMaxUseScale() {
        return integralMaxUseScale;
    }

    public Boolean getRechargeUseFlag() {
        return rechargeUseFlag;
    }

    public double getRechargeNum() {
        return rechargeNum;
    }

    public Boolean getCouponsOpenFlag() {
        return couponsOpenFlag;
    }

    public int getCouponsUseWay() {
        return couponsUseWay;
    }

    public List<MyCouponBean.DataBean> getAllowUsedCoupons() {
        return allowUsedCoupons;
    }

    public List<MyCouponBean.DataBean> getDeniedUsedCoupons() {
        return deniedUsedCoupons;
    }

    public List<String> getPayTypeSupportList() {
        return payTypeSupportList;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    public CompanyPayConfig getCompanyPayConfig() {
        return companyPayConfig;
    }

    public OrderBean getPayOrder() {
        return payOrder;
    }

    public ClassPackageStage getClassPackageStage() {
        return classPackageStage;
    }

    public String getWechatOpenPlatformAppId() {
        return wechatOpenPlatformAppId;
    }

    public String getWechatMiniOriginId() {
        return wechatMiniOriginId;
    }

    /**
     * Account details for paying the company: a bank account name, number and company name, plus a
     * person's name with Zfb and Wx accounts and URLs.
     */
    public class CompanyPayConfig implements Serializable {
        String bankAccountName;
        String bankAccountNumber;
        String bankCompanyName;

        String personName;
        String personZfbAccount;
        String personZfbUrl;
        String personWxAccount;
        String personWxUrl;

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public void setBankCompanyName(String bankCompanyName) {
            this.bankCompanyName = bankCompanyName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setPersonWxAccount(String personWxAccount) {
            this.personWxAccount = personWxAccount;
        }

        public void setPersonWxUrl(String personWxUrl) {
            this.personWxUrl = personWxUrl;
        }

        public void setPersonZfbAccount(String personZfbAccount) {
            this.personZfbAccount = personZfbAccount;
        }

        public void setPersonZfbUrl(String personZfbUrl) {
            this.personZfbUrl = personZfbUrl;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getBankCompanyName() {
            return bankCompanyName;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPersonZfbAccount() {
            return personZfbAccount;
        }

        public String getPersonZfbUrl() {
            return personZfbUrl;
        }

        public String getPersonWxAccount() {
            return personWxAccount;
        }

        public String getPersonWxUrl() {
            return personWxUrl;
        }
    }

    /**
     * Commodity display data; isHideOriginalPrice and sellType are int codes whose values are not
     * interpreted here.
     */
    public class Commodity {
        String coverUrl;
        int isHideOriginalPrice;
        int sellType;

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setIsHideOriginalPrice(int isHideOriginalPrice) {
            this.isHideOriginalPrice = isHideOriginalPrice;
        }

        public void setSellType(int sellType) {
            this.sellType = sellType;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getSellType() {
            return sellType;
        }

        public int getIsHideOriginalPrice() {
            return isHideOriginalPrice;
        }
    }

    /**
     * Carries only a title string.
     */
    public class ClassPackageStage {
        String title;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
