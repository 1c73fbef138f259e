/*
 * Plain holder for a company's id, domain and short name, with a full and an empty constructor.
 * All fields are nullable and stored as given.
 */
package com.dravadex.yunduoketang.database.bean;

/**
 * 当前机构。
 */
public class Company {

    private Long id;
    /**
     * The domain is stored as given, with no check of its form.
     */
    private String domain;
    private String companyNameShort;

    public Company(Long id, String domain, String companyNameShort) {
        this.id = id;
        this.domain = domain;
        this.companyNameShort = companyNameShort;
    }

    public Company() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCompanyNameShort() {
        return companyNameShort;
    }

    public void setCompanyNameShort(String companyNameShort) {
        this.companyNameShort = companyNameShort;
    }
}
