/*
 * Holds the profile of one person as a flat set of String fields covering identity, contact
 * details, employment status, organisation and team ownership, blacklist and departure records,
 * and audit fields for creation and last change. Every accessor only reads or writes its own
 * field: no value is checked, converted or derived from another, and unset fields read as null. It
 * extends FinancialId and overrides getPid and setPid, so the pid it reports is the one stored
 * here.
 */
package com.calrato.standardwealth.vo.request.domain.second;

/**
 * Instances can be passed wherever a FinancialId is expected, and pid calls through such a
 * reference reach the overrides below.
 */
public class PersonList extends FinancialId{
    //理财经理ID
    private String oid;
    //身份证号
    private String pid;
    //姓名
    private String psnname;
    //性别
    private String sex;
    //出生日期
    private String birthday;
    //国籍
    private String nationno;
    //职业
    private String pro_fessional;
    //婚姻状况
    private String marry_state;
    //从业标记
    private String flag;
    //人力资源系统状态
    private String status;
    //操作人员
    private String operatorid;
    //操作人员姓名
    private String operator_name;
    //创建时间
    private String operator_time;
    //所属机构号
    private String operator_dept_id;
    //所属机构名称
    private String operator_dept_name;
    //进行最后修改人员
    private String  last_modify_operatorid;
    //进行最后修改人员姓名
    private String  last_modify_operator_name;
    //最后修改时间
    private String  last_modify_operator_time;
    //最后修改人员所属机构号
    private String  last_modify_operator_dept_id;
    //最后修改人员所属机构名称
    private String  last_modify_operator_dept_name;
    //证件类型,未知类型
    private String  id_type;
    //证件号码
    private String  id_number;
    //所属机构id
    private String  owner_orgid;
    //所属团队id
    private String  owner_teamid;
    //执业资格
    private String  profession_level;
    //学历
    private String  degree;
    //移动电话
    private String  mobile_number;
    //家庭电话
    private String  home_tel_number;
    //电子邮箱
    private String  mail;
    //渠道类型
    private String  owner_channel_type;
    //入职时间
    private String  employment_date;
    //推荐人Pid
    private String  referee_psn;
    //是否为OA虚拟用户标识
    private String  is_virtual;
    //是否为新员工标识
    private String  is_newman;
    //是否为二级分支机构负责人标识
    private String  is_second;
    //工资类型（0：底薪岗、1：提成岗、2：固收岗）
    private String  basic_wage;
    //户籍地址
    private String  household_add;
    //现住地址
    private String  present_add;
    //离职时间
    private String  turnover_date;
    //离职类型
    private String  turnover_type;
    //离职原因
    private String  turnover_reason;
    //黑名单列入时间
    private String  black_date;
    //黑名单列入记分卡地址
    private String  black_add;
    //黑名单列入审核结果
    private String  black_result;
    //黑名单列入审核备注
    private String  black_remark;
    //用户中间层id
    private String  cust_id;
    //离职操作人员账号
    private String  turnover_operatorid;
    //加入黑名单操作人员
    private String  black_operatorid;
    //所属机构名称
    private String  owner_orgname;
    //所属团队名称
    private String  owner_teamname;
    //试用标记（1：试用人员 2非试用人员）
    private String  tryout_flag;
    //所属区域id
    private String  owner_areaid;
    //所属区域名称
    private String  owner_areaname;
    //是否可以免费开店标识（0：可以参与神器1：不可以参与神器）
    private String  can_open_shop;
    //金融宝标识
    private String  is_financial_express;
    //推荐原因
    private String  recommended_reason;
    //证书
    private String  certificate;

    /**
     * oid and pid are separate fields, and setting one never changes the other, so a caller must
     * set both when a record needs both identifiers.
     */
    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * Returns this class's own pid field rather than calling super.getPid, so any pid value held
     * by the superclass is not read here, and a FinancialId reference to this object reports this
     * value.
     */
    @Override
    public String getPid() {
        return pid;
    }

    /**
     * Writes only this class's pid field and does not call super.setPid, so state kept by the
     * superclass for pid stays unchanged.
     */
    @Override
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * JavaBeans introspection names this property psnname, taken from the getter name as written,
     * so renaming the accessor changes the property name any bean-based mapping would see.
     */
    public String getPsnname() {
        return psnname;
    }

    public void setPsnname(String psnname) {
        this.psnname = psnname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Birthday is free text with no date format or calendar check, and string comparison would
     * order values by characters rather than by date.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNationno() {
        return nationno;
    }

    public void setNationno(String nationno) {
        this.nationno = nationno;
    }

    /**
     * The property name derived from this accessor is pro_fessional, underscore included, matching
     * the field.
     */
    public String getPro_fessional() {
        return pro_fessional;
    }

    public void setPro_fessional(String pro_fessional) {
        this.pro_fessional = pro_fessional;
    }

    public String getMarry_state() {
        return marry_state;
    }

    public void setMarry_state(String marry_state) {
        this.marry_state = marry_state;
    }

    /**
     * flag and status are independent: changing one leaves the other as it was, and no combination
     * of the two is rejected.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The creation audit fields operatorid, operator_name, operator_time and the two department
     * fields are never filled automatically. Each must be set explicitly, and they are not checked
     * against each other.
     */
    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_time() {
        return operator_time;
    }

    public void setOperator_time(String operator_time) {
        this.operator_time = operator_time;
    }

    public String getOperator_dept_id() {
        return operator_dept_id;
    }

    public void setOperator_dept_id(String operator_dept_id) {
        this.operator_dept_id = operator_dept_id;
    }

    public String getOperator_dept_name() {
        return operator_dept_name;
    }

    public void setOperator_dept_name(String operator_dept_name) {
        this.operator_dept_name = operator_dept_name;
    }

    /**
     * Setting any other field does not update the last-modify fields, so a caller that changes a
     * record must set these five itself for them to reflect the change.
     */
    public String getLast_modify_operatorid() {
        return last_modify_operatorid;
    }

    public void setLast_modify_operatorid(String last_modify_operatorid) {
        this.last_modify_operatorid = last_modify_operatorid;
    }

    public String getLast_modify_operator_name() {
        return last_modify_operator_name;
    }

    public void setLast_modify_operator_name(String last_modify_operator_name) {
        this.last_modify_operator_name = last_modify_operator_name;
    }

    /**
     * Like the other times here, this is stored as text with no parsing, so an empty string and
     * null are both accepted and stay distinct.
     */
    public String getLast_modify_operator_time() {
        return last_modify_operator_time;
    }

    public void setLast_modify_operator_time(String last_modify_operator_time) {
        this.last_modify_operator_time = last_modify_operator_time;
    }

    public String getLast_modify_operator_dept_id() {
        return last_modify_operator_dept_id;
    }

    public void setLast_modify_operator_dept_id(String last_modify_operator_dept_id) {
        this.last_modify_operator_dept_id = last_modify_operator_dept_id;
    }

    public String getLast_modify_operator_dept_name() {
        return last_modify_operator_dept_name;
    }

    public void setLast_modify_operator_dept_name(String last_modify_operator_dept_name) {
        this.last_modify_operator_dept_name = last_modify_operator_dept_name;
    }

    /**
     * id_type and id_number are stored apart from pid. Setting id_number does not copy into pid or
     * the reverse, so the two may disagree.
     */
    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    /**
     * Organisation and team ids are not linked to owner_orgname or owner_teamname, so changing an
     * id here leaves the matching name unchanged.
     */
    public String getOwner_orgid() {
        return owner_orgid;
    }

    public void setOwner_orgid(String owner_orgid) {
        this.owner_orgid = owner_orgid;
    }

    public String getOwner_teamid() {
        return owner_teamid;
    }

    public void setOwner_teamid(String owner_teamid) {
        this.owner_teamid = owner_teamid;
    }

    public String getProfession_level() {
        return profession_level;
    }

    public void setProfession_level(String profession_level) {
        this.profession_level = profession_level;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    /**
     * Contact values are not trimmed or checked for format or length, and whatever string is
     * given, including null, is stored and returned unchanged.
     */
    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getHome_tel_number() {
        return home_tel_number;
    }

    public void setHome_tel_number(String home_tel_number) {
        this.home_tel_number = home_tel_number;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getOwner_channel_type() {
        return owner_channel_type;
    }

    public void setOwner_channel_type(String owner_channel_type) {
        this.owner_channel_type = owner_channel_type;
    }

    /**
     * employment_date and turnover_date are separate text fields with no ordering check, so a
     * departure date earlier than the start date is accepted.
     */
    public String getEmployment_date() {
        return employment_date;
    }

    public void setEmployment_date(String employment_date) {
        this.employment_date = employment_date;
    }

    /**
     * referee_psn is a plain string, and no lookup checks that it refers to an existing person.
     */
    public String getReferee_psn() {
        return referee_psn;
    }

    public void setReferee_psn(String referee_psn) {
        this.referee_psn = referee_psn;
    }

    /**
     * The is_ flags are Strings, not booleans, so any value is accepted and the getters return
     * null until set. Callers comparing them must handle null.
     */
    public String getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    public String getIs_newman() {
        return is_newman;
    }

    public void setIs_newman(String is_newman) {
        this.is_newman = is_newman;
    }

    public String getIs_second() {
        return is_second;
    }

    public void setIs_second(String is_second) {
        this.is_second = is_second;
    }

    /**
     * basic_wage takes the codes listed on its field, but the setter does not enforce them: a
     * value outside 0, 1 and 2 is stored as given.
     */
    public String getBasic_wage() {
        return basic_wage;
    }

    public void setBasic_wage(String basic_wage) {
        this.basic_wage = basic_wage;
    }

    public String getHousehold_add() {
        return household_add;
    }

    public void setHousehold_add(String household_add) {
        this.household_add = household_add;
    }

    public String getPresent_add() {
        return present_add;
    }

    public void setPresent_add(String present_add) {
        this.present_add = present_add;
    }

    public String getTurnover_date() {
        return turnover_date;
    }

    public void setTurnover_date(String turnover_date) {
        this.turnover_date = turnover_date;
    }

    public String getTurnover_type() {
        return turnover_type;
    }

    public void setTurnover_type(String turnover_type) {
        this.turnover_type = turnover_type;
    }

    public String getTurnover_reason() {
        return turnover_reason;
    }

    public void setTurnover_reason(String turnover_reason) {
        this.turnover_reason = turnover_reason;
    }

    /**
     * The blacklist fields are independent, and setting black_result neither requires nor fills
     * black_date, black_add or black_operatorid.
     */
    public String getBlack_date() {
        return black_date;
    }

    public void setBlack_date(String black_date) {
        this.black_date = black_date;
    }

    public String getBlack_add() {
        return black_add;
    }

    public void setBlack_add(String black_add) {
        this.black_add = black_add;
    }

    public String getBlack_result() {
        return black_result;
    }

    public void setBlack_result(String black_result) {
        this.black_result = black_result;
    }

    public String getBlack_remark() {
        return black_remark;
    }

    public void setBlack_remark(String black_remark) {
        this.black_remark = black_remark;
    }

    /**
     * cust_id is unrelated to oid and pid in this class, and each is set and read on its own.
     */
    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getTurnover_operatorid() {
        return turnover_operatorid;
    }

    public void setTurnover_operatorid(String turnover_operatorid) {
        this.turnover_operatorid = turnover_operatorid;
    }

    public String getBlack_operatorid() {
        return black_operatorid;
    }

    public void setBlack_operatorid(String black_operatorid) {
        this.black_operatorid = black_operatorid;
    }

    public String getOwner_orgname() {
        return owner_orgname;
    }

    public void setOwner_orgname(String owner_orgname) {
        this.owner_orgname = owner_orgname;
    }

    public String getOwner_teamname() {
        return owner_teamname;
    }

    public void setOwner_teamname(String owner_teamname) {
        this.owner_teamname = owner_teamname;
    }

    /**
     * tryout_flag is held as text, and its documented codes 1 and 2 are not checked, so any other
     * string is kept as given.
     */
    public String getTryout_flag() {
        return tryout_flag;
    }

    public void setTryout_flag(String tryout_flag) {
        this.tryout_flag = tryout_flag;
    }

    /**
     * The area id and area name, like the org and team pairs, are set separately and can drift
     * apart.
     */
    public String getOwner_areaid() {
        return owner_areaid;
    }

    public void setOwner_areaid(String owner_areaid) {
        this.owner_areaid = owner_areaid;
    }

    public String getOwner_areaname() {
        return owner_areaname;
    }

    public void setOwner_areaname(String owner_areaname) {
        this.owner_areaname = owner_areaname;
    }

    /**
     * Like the other code fields, can_open_shop stores any string, so the 0 and 1 codes on the
     * field are a convention, not a check.
     */
    public String getCan_open_shop() {
        return can_open_shop;
    }

    public void setCan_open_shop(String can_open_shop) {
        this.can_open_shop = can_open_shop;
    }

    public String getIs_financial_express() {
        return is_financial_express;
    }

    public void setIs_financial_express(String is_financial_express) {
        this.is_financial_express = is_financial_express;
    }

    public String getRecommended_reason() {
        return recommended_reason;
    }

    public void setRecommended_reason(String recommended_reason) {
        this.recommended_reason = recommended_reason;
    }

    /**
     * certificate and profession_level are separate fields, and neither is derived from the other.
     */
    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
}
