package com.caldenor.component.form.entity;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 表单: one version of a form definition; versions of one form share formDefineId
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class FmBase {

    private Long id;

    private Long formDefineId;

    private String name;

    private Integer version;

    private Long typeId;

    private String tag;

    /**
     * The table that holds this form's data.
     */
    private String tableName;

    private Date createTime;

    private Date updateTime;

    private List<FmItem> fmItems;
}
