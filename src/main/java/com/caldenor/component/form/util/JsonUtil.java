/*
 * Turns any object into a JSON string with fastjson's default settings.
 */
package com.caldenor.component.form.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON helpers on fastjson.
 */
public class JsonUtil {

    public static String objectToJson(Object object) {
        return JSON.toJSONString(object);
    }
}
