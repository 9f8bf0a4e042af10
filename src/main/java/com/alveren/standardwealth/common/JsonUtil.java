package com.alveren.standardwealth.common;

import com.alibaba.fastjson.JSON;

/**
 * 使用阿里巴巴的fastjson进行json解析
 */
public class JsonUtil {
    /**
     * 序列化 JavaObject to JSON的工具方法
     * @param object
     * @return
     */
    public static String getJson(Object object){
        // Returns null when serialization throws; the exception is discarded.
        String json = null;
        try{
            json = JSON.toJSONString(object);
        }catch(Exception e){
        }
        return json;
    }
    
    /**
     * JSON to JavaObject的工具方法
     * @param <T>
     * @param jsonData
     * @param clz
     * @return
     */
    public static <T> T readValue(String jsonData, Class<T> clz){
        // Returns null when jsonData cannot be parsed into clz; the stack trace is printed.
        T obj = null;
        try {
            obj = JSON.parseObject(jsonData, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
