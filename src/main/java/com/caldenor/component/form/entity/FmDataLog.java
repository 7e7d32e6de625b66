/*
 * Log record of one operation on a form instance, created through Lombok's builder.
 */
package com.caldenor.component.form.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * 表单数据日志
 **/
@Getter
@Setter
@Builder
public class FmDataLog {

    private Long id;

    private Long formId;

    private Integer formVersion;

    private Long formInstanceId;

    private String operateType;

    private Long operateUser;

    /**
     * fastjson writes this time as year-month-day hours:minutes:seconds text.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date operateTime;
}
