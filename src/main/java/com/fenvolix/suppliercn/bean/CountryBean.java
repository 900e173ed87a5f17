/*
 * Holds one area or country entry for a picker. It mixes snake_case area fields, camelCase fields
 * for parent and request data, and a checkBox selection flag. The two-argument constructor fills
 * only area_name and id, and every other field, including areaName, keeps its default until a
 * setter runs.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class CountryBean extends BaseBean {

    private String area_name;
    private String area_code;
    private String area_parent_id;
    private String id;
    private String area_level;
    private String firstParentName;//一级标题名称
    private String firstParentCode;//一级标题code字段
    private String requestCode;
    /**
     * This field is separate from area_name: getAreaName and getArea_name read different fields,
     * and the two-argument constructor sets only area_name.
     */
    private String areaName;
    private boolean checkBox;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Named getCheckBox rather than isCheckBox, and it returns false until setCheckBox(true) is
     * called.
     */
    public boolean getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public CountryBean(){}

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * The code argument is stored in id, not area_code. For example, new CountryBean(name, "86")
     * leaves getArea_code() returning null.
     */
    public CountryBean(String areaName, String code) {
        this.area_name = areaName;
        this.id = code;
    }

    public String getFirstParentName() {
        return firstParentName;
    }

    public void setFirstParentName(String firstParentName) {
        this.firstParentName = firstParentName;
    }

    public String getFirstParentCode() {
        return firstParentCode;
    }

    public void setFirstParentCode(String firstParentCode) {
        this.firstParentCode = firstParentCode;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_parent_id() {
        return area_parent_id;
    }

    public void setArea_parent_id(String area_parent_id) {
        this.area_parent_id = area_parent_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_level() {
        return area_level;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }
}
