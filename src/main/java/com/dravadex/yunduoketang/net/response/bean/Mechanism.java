package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.School;

import java.util.List;

/**
 * The company (online school operator) with its schools.
 */
public class Mechanism {

    private Company company;
    private long schoolId;
    private School defaultSchool;
    private List<School> school;

    public Company getCompany() {
        return company;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public School getDefaultSchool() {
        return defaultSchool;
    }

    public List<School> getSchool() {
        return school;
    }

    public void setSchool(List<School> school) {
        this.school = school;
    }

    /**
     * The school with the given id, or null when the list holds none.
     */
    public School getSchool(int id) {
        if (school == null) {
            return null;
        }
        for (School item : school) {
            if (item != null && item.getId() != null && item.getId() == id) {
                return item;
            }
        }
        return null;
    }
}
