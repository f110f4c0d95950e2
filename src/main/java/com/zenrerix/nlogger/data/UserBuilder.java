/*
 * Collects optional user profile values through chained setters and turns them into a string map
 * under the fixed keys uid, sex, age, locale, grade and attr1 to attr5. Every field starts with a
 * value, so build can be called with no setters at all. The assembled map is passed through
 * MapUtils.filterEmptyOut before it is returned.
 */
package com.zenrerix.nlogger.data;

import com.zenrerix.nlogger.commons.utils.MapUtils;

import java.util.HashMap;
import java.util.Map;

/***
 * builder 패턴으로 유저 정보 map 을 생성하는 클래스
 */
public class UserBuilder {

    // uid - 유저 아이디
    private String id;
    // 성별
    private String sex;
    // 나이
    private Integer age;
    // 로케일
    private String locale;
    // 사용자등급
    private String grade;
    private String attr1;
    private String attr2;
    private String attr3;
    private String attr4;
    private String attr5;



    /**
     * Each string field starts as an empty string and age starts as 0, so an unset field reaches
     * build as a value rather than null.
     */
    public UserBuilder(){


         id = "";
         sex = "";
         age = 0;
         locale = "";
         grade = "";
         attr1 = "";
         attr2 = "";
         attr3 = "";
         attr4 = "";
         attr5 = "";


    }

    public Map<String, String> build(){

        HashMap<String, String> userMap = new HashMap<>();

        userMap.put("uid",id);
        userMap.put("sex",sex);
        // age is the only boxed field: a null passed to age(...) becomes an empty string here,
        // while the default 0 becomes "0".
        userMap.put("age",age == null ? "" : Integer.toString(age));
        userMap.put("locale",locale);
        userMap.put("grade",grade);
        userMap.put("attr1",attr1);
        userMap.put("attr2",attr2);
        userMap.put("attr3",attr3);
        userMap.put("attr4",attr4);
        userMap.put("attr5",attr5);

        return MapUtils.filterEmptyOut(userMap);

    }

    /**
     * Each setter overwrites one field and returns this, so calls chain, e.g. new
     * UserBuilder().id("u1").age(30).build().
     */
    public UserBuilder age(Integer age) {
        this.age = age;
        return this;
    }

    public UserBuilder attr1(String attr1) {
        this.attr1 = attr1;
        return this;
    }

    public UserBuilder attr2(String attr2) {
        this.attr2 = attr2;
        return this;
    }

    public UserBuilder attr3(String attr3) {
        this.attr3 = attr3;
        return this;
    }

    public UserBuilder attr4(String attr4) {
        this.attr4 = attr4;
        return this;
    }

    public UserBuilder attr5(String attr5) {
        this.attr5 = attr5;
        return this;
    }

    public UserBuilder grade(String grade) {
        this.grade = grade;
        return this;
    }

    public UserBuilder id(String id) {
        this.id = id;
        return this;
    }

    public UserBuilder locale(String locale) {
        this.locale = locale;
        return this;
    }

    public UserBuilder sex(String sex) {
        this.sex = sex;
        return this;
    }
}
