package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * Reply of vip/vipArea: the school's membership levels, how members are made, and the user's own
 * level.
 */
public class VipAreabBean {

    private int isVip;
    private int memberId;
    private CompanyMemberConfig companyMemberConfig;
    private List<CompanyMemberLevelAndLevelDetial> companyMemberLevelAndLevelDetials;

    public int getIsVip() {
        return isVip;
    }

    public int getMemberId() {
        return memberId;
    }

    public CompanyMemberConfig getCompanyMemberConfig() {
        return companyMemberConfig;
    }

    public List<CompanyMemberLevelAndLevelDetial> getCompanyMemberLevelAndLevelDetials() {
        return companyMemberLevelAndLevelDetials;
    }

    /**
     * becomeMember 1: membership comes with accumulated spending.
     */
    public static class CompanyMemberConfig {

        private int becomeMember;

        public int getBecomeMember() {
            return becomeMember;
        }
    }

    /**
     * A membership level with its discount and the ways to buy it (cmld).
     */
    public static class CompanyMemberLevelAndLevelDetial {

        private int id;
        private String vipName;
        private String ico;
        private double discount;
        private int openWay;
        private double consumption;
        private List<Cmld> cmld;

        public int getId() {
            return id;
        }

        public String getVipName() {
            return vipName;
        }

        public String getIco() {
            return ico;
        }

        public double getDiscount() {
            return discount;
        }

        public int getOpenWay() {
            return openWay;
        }

        public double getConsumption() {
            return consumption;
        }

        public List<Cmld> getCmld() {
            return cmld;
        }
    }

    /**
     * A purchase option of a membership level.
     */
    public static class Cmld {

        private int id;
        private String name;
        private double price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
