/*
 * Holds one answer option: whether it is checked, whether it is enabled, and its description text.
 */
package com.soldemex.trafficsound.modle;

/*
 * 问答选项 bean
 * */
public class QuestionOptionBean {
    /**
     * Both flags are boxed Boolean, so after the no-arg constructor they are null, and using
     * getChecked() or getEnabled() in an if statement would throw NullPointerException on
     * unboxing.
     */
    private Boolean isChecked;//是否被选中

    public Boolean getEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        isEnabled = enabled;
    }

    private Boolean isEnabled;//是否可用

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    private String description;//描述

    public QuestionOptionBean() {
    }

    public QuestionOptionBean(Boolean isChecked, String description, Boolean isEnabled) {
        this.isChecked = isChecked;
        this.description = description;
        this.isEnabled = isEnabled;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Only isChecked and description appear in the output; isEnabled is left out.
        return "QuestionOptionBean{" +
                "isChecked='" + isChecked + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
