/*
 * Holds one user's profile as plain fields with getters and setters, so it can be serialized or
 * shallow-copied as a whole. Instance fields carry the per-user data, while token and accid are
 * static and so are shared by every instance and by the class itself. clone relies on Object.clone
 * to copy every instance field, so a copy can be edited without touching the original's fields.
 */
package com.calvonex.app.bean.user;

import java.io.Serializable;

public class UserInfoBean implements Serializable, Cloneable {
    /**
     * Fixed version number for the serialized form; changing it makes earlier serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String uid; //用户编号
    private String img; //头像
    private String mobile;//手机
    private String nick;//昵称
    private String name;//姓名
    private String identification; //身份证号
    private String contract; //合同号
    private String registrationDate; //报名时间
    /**
     * Kept as text, so no arithmetic or rounding is done on it here.
     */
    private String cost;//费用
    private String className;//班型
    private String distributionType;//引流方式
    /**
     * Plain int with no range check in the setter; it reads 0 until set.
     */
    private int progress;//进度
    private int schoolId;//驾校ID
    private String sectionTwoCoach;//科二教练
    private String sectionTwoCoachId;//科二教练ID
    private String sectionThreeCoach;//科三教练
    private String sectionThreeCoachId;//科三教练ID
    private String classId;//班型ID
    /**
     * Static, so one value serves all instances; it is not written by serialization, not copied by
     * clone, and is separate from UserContext.token.
     */
    public static String token;
    /**
     * Reads 0 until set, which is outside the 1 and 2 of the code list.
     */
    private int certification;//认证1.未认证 2.已认证
    /**
     * Static like token: shared by all instances and left out of serialization and clone.
     */
    public static String accid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSectionTwoCoach() {
        return sectionTwoCoach;
    }

    public void setSectionTwoCoach(String sectionTwoCoach) {
        this.sectionTwoCoach = sectionTwoCoach;
    }

    public String getSectionTwoCoachId() {
        return sectionTwoCoachId;
    }

    public void setSectionTwoCoachId(String sectionTwoCoachId) {
        this.sectionTwoCoachId = sectionTwoCoachId;
    }

    public String getSectionThreeCoach() {
        return sectionThreeCoach;
    }

    public void setSectionThreeCoach(String sectionThreeCoach) {
        this.sectionThreeCoach = sectionThreeCoach;
    }

    public String getSectionThreeCoachId() {
        return sectionThreeCoachId;
    }

    public void setSectionThreeCoachId(String sectionThreeCoachId) {
        this.sectionThreeCoachId = sectionThreeCoachId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    /**
     * Static accessors act on the shared field, so setting it through any path changes what every
     * caller reads.
     */
    public static String getAccid() {
        return accid;
    }

    public static void setAccid(String accid) {
        UserInfoBean.accid = accid;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        UserInfoBean.token = token;
    }

    @Override
    public Object clone() {
        // Because the class implements Cloneable, super.clone succeeds and returns a shallow copy.
        // Ints are copied by value and Strings are immutable and shared, so changing a field on
        // the copy leaves the original intact. If it did throw, the trace would be printed and
        // null returned.
        UserInfoBean userInfoBean = null;
        try {
            userInfoBean = (UserInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return userInfoBean;
    }
}
